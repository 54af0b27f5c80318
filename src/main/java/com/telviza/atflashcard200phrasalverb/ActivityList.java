/*
 * Shows a grid of words from the shared Data store and lets the user search it, delete words, add
 * their own words, cycle a word's usage mark, switch item style and pick which list is shown.
 * Which list appears comes from a list setting saved in the default SharedPreferences, and the
 * colours come from a saved theme setting. Every change rebuilds the adapter: updateList reads the
 * setting, or a lesson is chosen from the popup menu, then a fresh CustomAdapterWordList is filled
 * and set on the grid. onCreate must run updateList before setCurrentWordListView and before any
 * search text arrives, since both read mCustomAdapter. The adapter calls back into this activity
 * for label clicks and delete icons, and those callbacks write the change to Data before the grid
 * is refreshed.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telviza.atflashcard200phrasalverb.interfaces.ClickIconDeleteInterface;
import com.telviza.atflashcard200phrasalverb.interfaces.ClickLabelInterface;
import com.twotoasters.jazzylistview.JazzyGridView;

import java.util.ArrayList;

/**
 * The activity is passed into each adapter it builds and is registered as its label listener, so
 * delete-icon and label clicks in the grid arrive at clickCloseIcon and click here.
 */
public class ActivityList extends AppCompatActivity implements View.OnClickListener, ClickIconDeleteInterface, ClickLabelInterface {

    private static final String TAG = "ActivityList";
    /**
     * Replaced by a new instance on every rebuild and null until the first updateList in onCreate;
     * setCurrentWordListView and getNumberOfWords check for null, but the search watcher uses it
     * directly.
     */
    private CustomAdapterWordList mCustomAdapter;
    private JazzyGridView mJazzyListView;
    private TextView mTv_currentWordList;
    private EditText mEd_1, mEd_2;
    private TextView mTv_add;
    private RelativeLayout mRL_addWordView;
    private LinearLayout mLL_btnClose,
            mLL_ibAdd,// Them mot tu moi
            mLL_ibMenu,// iButton xuat hien menu lua chon bang tu
            mLL_ibSwitch,// chuyen ListView giua Style hien tai va style kia
            mLL_ibBack;//quay ve
    private RelativeLayout mLL_big, mRl_bottom;
    /**
     * Kept across rebuilds and flipped only when a rebuild is asked to change style; it is not
     * saved, so each new activity starts with NORMAL.
     */
    private ListItemStyle mListItemStyle = ListItemStyle.NORMAL;
    /**
     * Set by setBackgroundColor from the saved theme string, then used only by its switch.
     */
    private THEME mTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // May be null; the white background set here is replaced by a theme colour in
        // setBackgroundColor when a theme case runs.
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));

        // Must come before the findViewById calls below, which return views from this layout.
        setContentView(R.layout.activity_list);

        mRl_bottom = (RelativeLayout) findViewById(R.id.acList_rl_bottomBar);

        mLL_big = (RelativeLayout) findViewById(R.id.activity_list_ll_big);
        mLL_ibBack = (LinearLayout) findViewById(R.id.setting_ll_ib_back);
        mLL_ibMenu = (LinearLayout) findViewById(R.id.acList_llSetting);
        mLL_ibAdd = (LinearLayout) findViewById(R.id.acList_ll_btnAdd);
        mLL_ibSwitch = (LinearLayout) findViewById(R.id.acList_llSwitch);

        mJazzyListView = (JazzyGridView) findViewById(android.R.id.list);

        mTv_currentWordList = (TextView) findViewById(R.id.acList_tv);

        mRL_addWordView = (RelativeLayout) findViewById(R.id.acList_ll_addNewWord);
        mLL_btnClose = (LinearLayout) findViewById(R.id.acList_llClose);
        mTv_add = (TextView) findViewById(R.id.acList_tvAdd);
        mEd_1 = (EditText) findViewById(R.id.acList_ed_1);
        mEd_2 = (EditText) findViewById(R.id.acList_ed_2);

        // The add-word panel starts hidden; INVISIBLE keeps its space in the layout, unlike the
        // GONE used for the bottom bar.
        mRL_addWordView.setVisibility(View.INVISIBLE);

        mTv_add.setOnClickListener(this);
        mLL_btnClose.setOnClickListener(this);
        mLL_ibAdd.setOnClickListener(this);

        // Runs after the views are bound because it colours mLL_big and mRl_bottom.
        setBackgroundColor(actionBar);

        // Finishes without setting a result, while onBackPressed sets result code 100; both play
        // the same slide animation.
        mLL_ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
            }
        });

        mLL_ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingMenu(v);
            }
        });

        mLL_ibSwitch.setOnClickListener(this);

        // Passing false keeps the starting NORMAL style and only loads the list chosen in the
        // saved setting.
        updateList(false);// load list as current setting

        // After updateList, so the title is the setting name with the count of words.
        setCurrentWordListView();

        EditText inputSearch = (EditText) findViewById(R.id.edtSearch);

        // add search text change event
        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                String text = arg0.toString();
                mCustomAdapter.filter(text, getApplicationContext());
            }
        });
    }

    /**
     * Returns true without inflating any menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return true;
    }

    /**
     * The search item is consumed with no action; every other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.optionmenu01_item_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The caller receives result code 100 with a "result" extra of true when it started this
        // activity for a result.
        Intent returnIntent = new Intent();

        returnIntent.putExtra("result", true);

        setResult(100, returnIntent);

        finish();

        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    @Override
    public void onClick(View v) {

        // Only the add button, add text, close button and switch button use this listener; back
        // and menu have their own.
        switch (v.getId()) {
            case R.id.acList_ll_btnAdd:
                clickBtnAddWord();
                break;
            case R.id.acList_tvAdd:
                actionAddNewWord();
                break;
            case R.id.acList_llClose:
                btnCloseAddWordViewClick();
                break;
            case R.id.acList_llSwitch:
                switchListStyle();
                break;
        }
    }

    /**
     * Asks before deleting; Yes removes the word from Data and rebuilds the grid from the saved
     * list setting, so a lesson picked from the popup menu is replaced by that list.
     */
    @Override
    public void clickCloseIcon(final WordObject wordObj) {
        //dialog xac nhan
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        String msg = "Delete this word?";

        // Not cancelable, so back and taps outside do nothing and only Yes or No closes the
        // dialog.
        builder.setMessage(msg).setCancelable(false)//khong ban nao tat dc ngoai
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Data.get(ActivityList.this).deleteWord(wordObj);
                        updateList(false);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Moves mUse up to the next even step and wraps to 0, then returns the new value for the
     * caller to show. For example 1 becomes 2, 3 becomes 4, 5 becomes 6, and 6 or 8 becomes 0; any
     * value below 2, including a negative one, becomes 2.
     */
    @Override
    public int click(TextView tv, WordObject word) {

        //0-1 _0
        //2-3 _2
        //4-5 _4
        //6-8 _6

        if (word.mUse >= 6) {
            word.mUse = 0;
        } else if (word.mUse < 2) {
            word.mUse = 2;
        } else if (word.mUse < 4) {
            word.mUse = 4;
        } else if (word.mUse < 6) {
            word.mUse = 6;
        }

        // Saved to Data before the grid is redrawn, so the refreshed label reads the stored value.
        Data.get(this).updateVocabulary(word);

        mCustomAdapter.notifyDataSetChanged();

        return word.mUse;
    }

    //----------------WORK---------------

    private void setCurrentWordListView() {
        // Puts the saved list setting name and the adapter size in the title, for example "name
        // (200)"; with no adapter the title ends in a single space, and the text view is left
        // empty.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // With nothing saved, the all-words setting string is used, so a first run shows the
        // all-words list.
        String currentListSetting = prefs.getString(this.getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING),
                getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_1_ALL3000));

        String quantity = mCustomAdapter != null ? "(" + mCustomAdapter.getSize() + ")" : "";

        String info = currentListSetting + " " + quantity;

        mTv_currentWordList.setText("");

        setTitle(info);
    }

    private void actionAddNewWord() {

        // Only a zero-length field is rejected; a field holding spaces passes.
        if (mEd_1.getText().toString().isEmpty() || mEd_2.getText().toString().isEmpty()) {
            Toast.makeText(this, "You must give word tittle and meaning", Toast.LENGTH_SHORT).show();
            return;
        }

        final String tittleOfNewWord = mEd_1.getText().toString();

        // Only the title is checked for a duplicate, and a duplicate needs a Yes before it is
        // added.
        if (Data.get(this).isNewWordExisted(tittleOfNewWord)) {
            //dialog xac nhan
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            String msg = "The word " + "\"" + tittleOfNewWord + "\"" + " is existed.Do you want to add this word?";

            builder.setMessage(msg).setCancelable(false)//khong ban nao tat dc ngoai
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Read when Yes is tapped, which is the text left in the field while
                            // the dialog was open.
                            final String meaning = mEd_2.getText().toString();
                            WordObject word = new WordObject();
                            word.mTittle = tittleOfNewWord;
                            // Marked as user-created, which is the package the user-created list
                            // setting reads through Data.
                            word.mPackage = ConstantUtil.PACKAGE_USER_CREATE;
                            word.setNativeLanguageInCaseOfUserCreateWord(meaning);

                            Data.get(ActivityList.this).createNewWordData(word);

                            // Rebuilds from the saved setting before the fields are cleared, so
                            // the new word shows if the current list includes it.
                            updateList(false);

                            mEd_2.setText("");
                            mEd_1.setText("");

                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();

        } else {

            // Same steps as the Yes branch above, run at once because the title is new.
            final String meaning = mEd_2.getText().toString();
            WordObject word = new WordObject();
            word.mTittle = tittleOfNewWord;
            word.mPackage = ConstantUtil.PACKAGE_USER_CREATE;
            word.setNativeLanguageInCaseOfUserCreateWord(meaning);

            Data.get(ActivityList.this).createNewWordData(word);

            updateList(false);

            mEd_2.setText("");
            mEd_1.setText("");

        }
    }

    /**
     * Shows the add panel and removes the bottom bar, GONE, so the panel takes its place;
     * btnCloseAddWordViewClick undoes both.
     */
    private void clickBtnAddWord() {
        mRL_addWordView.setVisibility(View.VISIBLE);
        mRl_bottom.setVisibility(View.GONE);
    }

    private void btnCloseAddWordViewClick() {
        mRL_addWordView.setVisibility(View.INVISIBLE);
        mRl_bottom.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a popup from the list menu resource, then adds one "Lesson n" entry per level list.
     * The all-words entry saves that setting and reloads the grid; any other entry is taken as a
     * lesson, and its item id is used as the index into the level lists. A lesson choice is not
     * saved, so the next rebuild through updateList shows the saved setting again.
     */
    protected void showSettingMenu(View v) {

        // The editor is made once here and used later inside the click listener.
        final SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();


        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.list_setting_menu, popup.getMenu());

        Menu menu = popup.getMenu();

        String[] listAlphabet = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "x", "y", "z", "w"};

        // Item ids run from 0 to size minus 1 in step with the list indexes: with 3 levels the
        // entries are "Lesson 1" to "Lesson 3" with ids 0, 1 and 2.
        for (int i = 0; i < Data.get(ActivityList.this).getListOfListAsLevel().size(); i++) {
            //		(groupId, itemId, order, title)
            menu.add(1, i, i, "Lesson " + (i + 1));
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.item1_all3000) {

                    // apply writes to disk in the background, but the new value can be read at
                    // once, so the updateList call below sees it.
                    editor.putString(ActivityList.this.getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING)
                            , ActivityList.this.getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_1_ALL3000)).apply();

                    updateList(false);

                    mTv_currentWordList.setText("");

                    // Called after updateList so the count is the new adapter's; with 200 words
                    // the title is the setting name plus " (200 words)".
                    String newtitle = getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_1_ALL3000) + getNumberOfWords();

                    setTitle(newtitle);

                    return true;
                } else {

                    // Item id i selects the level list at index i, matching how the entries were
                    // added above.
                    ArrayList<WordObject> list = Data.get(getApplicationContext()).getListOfListAsLevel().get(item.getItemId());
                    updateListSortByFirstChar(list, false);
                    mTv_currentWordList.setText("");

                    // The title is "Lesson " plus the id plus one, the same label the menu entry
                    // shows.
                    String newtitle = "Lesson " + (item.getItemId() + 1);

                    setTitle(newtitle);
                }

                return false;
            }
        });

        popup.show();
    }

    private String getNumberOfWords() {
        // Gives " (n words)" with a leading space, or a single space when there is no adapter yet.
        String quantity = mCustomAdapter != null ? "(" + mCustomAdapter.getSize() + " words)" : "";

        return " " + quantity;
    }

    /**
     * Rebuilds the grid from the saved list setting, first flipping the item style when
     * changeStyle is true. The add button is hidden first and shown again only for the
     * user-created and the four word-kind settings. Settings are compared ignoring case, and each
     * check is separate, so a value matching none leaves the grid empty.
     */
    private void updateList(boolean changeStyle) {
        mJazzyListView.setTransitionEffect(2);

        mLL_ibAdd.setVisibility(View.INVISIBLE);

        if (changeStyle) {
            switch (mListItemStyle) {
                case NORMAL:
                    mListItemStyle = ListItemStyle.SHOW_IMAGE;
                    break;
                case SHOW_IMAGE:
                    mListItemStyle = ListItemStyle.NORMAL;
                    break;
            }
        }

        // The adapter starts with its own empty ArrayList and is filled through addData below, so
        // it is not given Data's list object.
        mCustomAdapter = new CustomAdapterWordList(this.getApplicationContext(), this, new ArrayList<WordObject>(), mListItemStyle);

        mCustomAdapter.setClickLabelInterface(this);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        String currentListSetting = prefs.getString(this.getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING),
                getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_1_ALL3000));

        // Stays empty when the saved setting matches none of the checks below.
        ArrayList<WordObject> currentList = new ArrayList<>();

        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_1_ALL3000))) {
            currentList = Data.get(getApplicationContext()).getBigList_Word();
        }
        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_2_DAGAP))) {
            // This setting reads the mUsedList_1 field of Data directly instead of through a
            // getter.
            currentList = Data.get(getApplicationContext()).mUsedList_1;
        }
        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_3_HIENTAI))) {
            currentList = Data.get(getApplicationContext()).getCurrentList();
        }
        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_4_USER_CREATED))) {
            currentList = Data.get(getApplicationContext()).getUserCreatedWordsList();

            mLL_ibAdd.setVisibility(View.VISIBLE);
        }
        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_5_NOUN))) {
            currentList = Data.get(getApplicationContext()).getWordsAsWordKind(WORD_KIND.NOUN);

            mLL_ibAdd.setVisibility(View.VISIBLE);
        }

        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_6_VERB))) {
            currentList = Data.get(getApplicationContext()).getWordsAsWordKind(WORD_KIND.VERB);

            mLL_ibAdd.setVisibility(View.VISIBLE);
        }

        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_7_ADJECTIVE))) {
            currentList = Data.get(getApplicationContext()).getWordsAsWordKind(WORD_KIND.ADJ);

            mLL_ibAdd.setVisibility(View.VISIBLE);
        }

        if (currentListSetting.equalsIgnoreCase(getResources().getString(R.string.PREFERENCE_KEY_LISTSETTING_8_ADVERB))) {
            currentList = Data.get(getApplicationContext()).getWordsAsWordKind(WORD_KIND.ADV);

            mLL_ibAdd.setVisibility(View.VISIBLE);
        }

        for (int i = 0; i < currentList.size(); i++) {
            mCustomAdapter.addData(currentList.get(i));
        }

        // Setting the new adapter replaces the old one and its items in the grid.
        mJazzyListView.setAdapter(mCustomAdapter);
    }

    /**
     * Same steps as updateList, but it shows the given list in the order it arrives, does not read
     * the saved setting and leaves the add button hidden.
     */
    private void updateListSortByFirstChar(ArrayList<WordObject> list, boolean changeStyle) {

        mJazzyListView.setTransitionEffect(2);

        mLL_ibAdd.setVisibility(View.INVISIBLE);

        if (changeStyle) {
            switch (mListItemStyle) {
                case NORMAL:
                    mListItemStyle = ListItemStyle.SHOW_IMAGE;
                    break;
                case SHOW_IMAGE:
                    mListItemStyle = ListItemStyle.NORMAL;
                    break;
            }
        }

        mCustomAdapter = new CustomAdapterWordList(this.getApplicationContext(), this, new ArrayList<WordObject>(), mListItemStyle);

        mCustomAdapter.setClickLabelInterface(this);

        for (int i = 0; i < list.size(); i++) {
            mCustomAdapter.addData(list.get(i));
        }

        mJazzyListView.setAdapter(mCustomAdapter);
    }

    /**
     * Flips between NORMAL and SHOW_IMAGE and rebuilds from the saved setting, so a lesson picked
     * from the popup is replaced as well.
     */
    private void switchListStyle() {

        updateList(true);

    }

    /**
     * Reads the saved theme, purple by default, matches it ignoring case against five theme
     * strings, and colours the background, bottom bar and action bar to suit. The saved value must
     * match one of the five; otherwise mTheme stays null and the switch throws a
     * NullPointerException.
     */
    private void setBackgroundColor(ActionBar actionBar) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        String currentTheme = prefs.getString(this.getResources().getString(R.string.PREFERENCE_KEY_THEME),
                getResources().getString(R.string.THEME_PURPLE));

        String THEME_PURPLE = getResources().getString(R.string.THEME_PURPLE);
        String THEME_DEEPBLUE = getResources().getString(R.string.THEME_DEEPBLUE);
        String THEME_CHOCOLATE = getResources().getString(R.string.THEME_CHOCOLATE);
        String THEME_DEEPGREEN = getResources().getString(R.string.THEME_DEEPGREEN);
        String THEME_WHITE = getResources().getString(R.string.THEME_WHITE);

        if (currentTheme.equalsIgnoreCase(THEME_PURPLE)) {
            mTheme = THEME.PURPLE;
        }
        if (currentTheme.equalsIgnoreCase(THEME_DEEPBLUE)) {
            mTheme = THEME.DEEPBLUE;
        }
        if (currentTheme.equalsIgnoreCase(THEME_CHOCOLATE)) {

            mTheme = THEME.CHOCOLATE;
        }
        if (currentTheme.equalsIgnoreCase(THEME_DEEPGREEN)) {
            mTheme = THEME.DEEPGREEN;
        }
        if (currentTheme.equalsIgnoreCase(THEME_WHITE)) {
            mTheme = THEME.WHITE;
        }

        switch (mTheme) {
            case PURPLE:

                mLL_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_purple));

                mRl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_purple));

                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_purple)));
                }

                break;

            case WHITE:

                // The white theme uses the orange transparent colour for the bottom bar and
                // circleButtonColor4 for the action bar.
                mLL_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_white_4));

                mRl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_orange));

                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.circleButtonColor4)));
                }

                break;
            case DEEPBLUE:

                mLL_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_deepblue));

                mRl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_deepBlue));

                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepBlue)));
                }

                break;
            case CHOCOLATE:

                mLL_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_chocolate));

                mRl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_chocolate));

                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_chocolate)));
                }

                break;
            case DEEPGREEN:

                // The order of these two calls makes no difference, since each sets a different
                // view.
                mRl_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_deepGreen));

                mLL_big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_deepgreen));
                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepGreen)));
                }

                break;

        }
    }
    //-------------------WORK-----------------------
}
