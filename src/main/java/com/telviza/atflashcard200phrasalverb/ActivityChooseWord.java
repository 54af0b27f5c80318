/*
 * Shows a checkable list of words from Data so the user can pick which ones go into the custom
 * list. Each tap or select-all run writes the changed word back through Data.updateVocabulary.
 * After each change the status text is rebuilt from the full word list and saved to the default
 * shared preferences. The options menu swaps the adapter to show words by starting letter,
 * user-created words or word kind. On back, the status text is returned to the caller as the
 * result, and the saved theme preference picks the colors for the bars and check icons.
 */
package com.telviza.atflashcard200phrasalverb;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ActivityChooseWord extends AppCompatActivity {

    private CustomAdapterChooseWord mAdapter;
    private ListView mLv;
    /**
     * Set only by setBackgroundColor from the saved theme preference.
     */
    private THEME mTheme;
    private RelativeLayout mRL_big;
    private TextView mTv_CheckStatus;
    private RelativeLayout mLL_bottom;
    private LinearLayout mLL_btnCheckAll;
    /**
     * Starts false and is flipped after each select-all run finishes, so a run checks every shown
     * word when it is false and unchecks them when it is true. The menu does not reset it when it
     * swaps in a new adapter.
     */
    private boolean allCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_word);

        mLv = (ListView) findViewById(R.id.acChooseWord_lv);
        mRL_big = (RelativeLayout) findViewById(R.id.acChooseWord_rl);
        mTv_CheckStatus = (TextView) findViewById(R.id.acChooseWord_tv);
        mLL_bottom = (RelativeLayout) findViewById(R.id.acChooseWord_ll);
        mLL_btnCheckAll = (LinearLayout) findViewById(R.id.acChooseWord_ll_btnSelectAll);

        // The list first shows every word that Data holds, before any menu filter is applied.
        mAdapter = new CustomAdapterChooseWord(getApplicationContext(),
                Data.get(getApplicationContext()).getBigList_Word());

        mLv.setAdapter(mAdapter);

        // actionbar
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            // A white default that setBackgroundColor below replaces with the theme color.
            mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.White)));
        }
        setBackgroundColor(mActionBar);

        mLL_btnCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh task is needed on each click, since an AsyncTask instance can be
                // executed only once.
                new BackgroundThreadSelectAll().execute();

            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The check views belong to the tapped row, so only that row's icon is redrawn and
                // the adapter is not refreshed.
                ImageView mImg = (ImageView) view.findViewById(R.id.img_check);
                LinearLayout LL_round = (LinearLayout) view.findViewById(R.id.ll_check);
                // The word is flipped before it is saved and before its new state is read for the
                // icon, so all three steps see the same value.
                mAdapter.getItem(position).switchIsChecked();
                Data.get(getApplicationContext()).updateVocabulary(mAdapter.getItem(position));
                switchIconCheck(LL_round, mImg, mAdapter.getItem(position).isCheck());
                // The count comes from the full word list, so words checked under another filter
                // still count.
                updateStatusText();
            }
        });
        updateStatusText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Each letter's position in this array becomes its menu item id and order.
        // onOptionsItemSelected keeps a copy of this array and must use the same order.
        String s[] = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "x", "y", "z", "w"};

        for (int i = 0; i < s.length; i++) {
            // Letters get ids 0 to 25 in group 1, and each title is the resource prefix followed
            // by the upper-case letter in quotes.
            menu.add(1, i, i, getResources().getString(R.string.TITTLE_show_words_started_with) + " " + "\"" + s[i].toUpperCase() + "\"");
        }

        // The five category items take ids 26 to 30, right after the letters.
        menu.add(1, s.length, s.length, ConstantUtil.USER_CREATED);
        menu.add(1, s.length + 1, s.length + 1, ConstantUtil.VERB);
        menu.add(1, s.length + 2, s.length + 2, ConstantUtil.NOUN);
        menu.add(1, s.length + 3, s.length + 3, ConstantUtil.ADJECTIVE);
        menu.add(1, s.length + 4, s.length + 4, ConstantUtil.ADVERB);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu item ids are indexes into this array. The first 26 entries must match the letters
        // array in onCreateOptionsMenu, and the five labels must follow in the order they were
        // added there. For example, "Verb" was added with id s.length + 1 = 27, and s[27] is
        // "Verb".
        String s[] = {"a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t", "u", "v", "x", "y", "z", "w", ConstantUtil.USER_CREATED, ConstantUtil.VERB, ConstantUtil.NOUN, ConstantUtil.ADJECTIVE, ConstantUtil.ADVERB};
        // The labels are tested first, and any id whose entry matches none of them is treated as a
        // letter. For example, id 3 gives "d", which matches no label, so the list becomes
        // getWordsStartedByChar("d").
        ArrayList<WordObject> list = s[item.getItemId()].equalsIgnoreCase(ConstantUtil.USER_CREATED) ? Data.get(this).getUserCreatedWordsList() : s[item.getItemId()].equalsIgnoreCase(ConstantUtil.VERB) ? Data.get(this).getWordsAsWordKind(WORD_KIND.VERB) : s[item.getItemId()].equalsIgnoreCase(ConstantUtil.NOUN) ? Data.get(this).getWordsAsWordKind(WORD_KIND.NOUN) : s[item.getItemId()].equalsIgnoreCase(ConstantUtil.ADJECTIVE) ? Data.get(this).getWordsAsWordKind(WORD_KIND.ADJ) : s[item.getItemId()].equalsIgnoreCase(ConstantUtil.ADVERB) ? Data.get(this).getWordsAsWordKind(WORD_KIND.ADV) : Data.get(getApplicationContext()).getWordsStartedByChar(s[item.getItemId()]);
        // Replacing the adapter means select-all and row taps now act only on the filtered words.
        mAdapter = new CustomAdapterChooseWord(getApplicationContext(), list);
        mLv.setAdapter(mAdapter);
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The caller receives the same summary text that updateStatusText last showed and saved.
        data.putExtra(ConstantUtil.INTENT_EXTRA_CUSTOM_LIST_DESCRIPTION, mTv_CheckStatus.getText().toString());
        // The result is set before super.onBackPressed() finishes the activity.
        setResult(RESULT_OK, data);
        super.onBackPressed();
        finish();
        // Slides the closing screen out to the right.
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    class BackgroundThreadSelectAll extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before the background loop starts, so the progress bar shows
            // while the words are saved.
            findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // toggles between checking and unchecking every shown word
            for (WordObject w : mAdapter.getData()) {
                // Each word's check state is stored as an int: 1 when checking and 0 when
                // unchecking.
                w.mIsChecked = !allCheck ? 1 : 0;
                // Each word is saved on its own, one call per word.
                Data.get(getApplicationContext()).updateVocabulary(w);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after the loop, so the summary and the rows are redrawn from
            // the saved states.
            updateStatusText();
            mAdapter.notifyDataSetChanged();
            findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
            // The flag flips only here, so a second click made before the first run ends uses the
            // same direction again.
            allCheck = !allCheck;
        }
    }

    /**
     * Counts every checked word in Data's full list and keeps the first three titles for the
     * summary. With four checked words A, B, C and D, the text is "4 words in custom list."
     * followed by a new line and "(A, B, C,... )". With one word it is "1 word in custom list.", a
     * new line and "(A, )". With none it is "0 word", because the plural is used only above 1.
     */
    private void updateStatusText() {
        ArrayList<WordObject> mTmpList = new ArrayList<>();

        int checkedWord = 0;
        for (WordObject w : Data.get(getApplicationContext()).getBigList_Word()) {
            if (w.isCheck()) {
                checkedWord++;
                mTmpList.add(w);
            }
        }

        // update check status and header.
        mTv_CheckStatus.setText(checkedWord + " " + ((checkedWord > 1) ? "words" : "word") + " in custom list."
                + "\n(" + ((mTmpList.size() > 0) ? (mTmpList.get(0).mTittle + ", ") : "")
                + ((mTmpList.size() > 1) ? (mTmpList.get(1).mTittle + ", ") : "")
                + ((mTmpList.size() > 2) ? (mTmpList.get(2).mTittle + ((mTmpList.size() > 3) ? "," : "")) : "")
                + ((mTmpList.size() > 3) ? "... " : "") + ")");
        // Saving with apply() writes in the background, so the summary stays available after this
        // screen closes.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString(getResources().getString(R.string.PREFERENCE_KEY_CURRICULUM_DETAIL), mTv_CheckStatus.getText().toString())
                .apply();
    }

    /**
     * Reads the theme preference on every call, with purple as the default, and redraws one row's
     * round check background and tick to match isCheck.
     */
    private void switchIconCheck(LinearLayout ll, ImageView mImg, boolean isCheck) {

        String key = getResources().getString(R.string.PREFERENCE_KEY_THEME);
        String value = PreferenceManager.getDefaultSharedPreferences(this).getString(key, getResources().getString(R.string.THEME_PURPLE));

        String THEME_PURPLE = getResources().getString(R.string.THEME_PURPLE);
        String THEME_DEEPBLUE = getResources().getString(R.string.THEME_DEEPBLUE);
        String THEME_CHOCOLATE = getResources().getString(R.string.THEME_CHOCOLATE);
        String THEME_DEEPGREEN = getResources().getString(R.string.THEME_DEEPGREEN);
        String THEME_WHITE = getResources().getString(R.string.THEME_WHITE);

        // The checks are separate ifs, not else-ifs, so a later match would overwrite an earlier
        // one.
        THEME theme = null;
        if (value.equalsIgnoreCase(THEME_PURPLE)) {
            theme = THEME.PURPLE;
        }
        if (value.equalsIgnoreCase(THEME_DEEPBLUE)) {
            theme = THEME.DEEPBLUE;
        }
        if (value.equalsIgnoreCase(THEME_CHOCOLATE)) {
            theme = THEME.CHOCOLATE;
        }
        if (value.equalsIgnoreCase(THEME_DEEPGREEN)) {
            theme = THEME.DEEPGREEN;
        }
        if (value.equalsIgnoreCase(THEME_WHITE)) {
            theme = THEME.WHITE;
        }

        switch (theme) {
            case PURPLE:
                // For every theme, the drawable ending in _1 marks a checked row and the one
                // ending in _2 an unchecked row.
                ll.setBackgroundDrawable(isCheck ?
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_purple) :
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_purple));
                break;
            case WHITE:
                ll.setBackgroundDrawable(isCheck ?
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_1) :
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_2));
                break;
            case DEEPBLUE:
                ll.setBackgroundDrawable(isCheck ?
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepblue) :
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepblue));
                break;
            case CHOCOLATE:
                ll.setBackgroundDrawable(isCheck ?
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_chocolate) :
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_chocolate));
                break;
            case DEEPGREEN:
                ll.setBackgroundDrawable(isCheck ?
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_1_deepgreen) :
                        getResources().getDrawable(R.drawable.round_button_custom_check_icon_2_deepgreen));
                break;
        }

        if (isCheck) {
            mImg.setVisibility(View.VISIBLE);
            mImg.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_check));
        } else {
            // INVISIBLE keeps the tick's space in the row, so the row layout does not shift when
            // the word is unchecked.
            mImg.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Closes the screen with the same slide animation used by onBackPressed.
     */
    private void finishAnim() {
        finish();
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
    }

    /**
     * Uses the same theme lookup as switchIconCheck but keeps the result in mTheme. It then colors
     * the bottom bar and the action bar, and the action bar is colored only when it exists.
     */
    private void setBackgroundColor(ActionBar mActionBar) {
        String value = PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.PREFERENCE_KEY_THEME), getResources().getString(R.string.THEME_PURPLE));
        String THEME_PURPLE = getResources().getString(R.string.THEME_PURPLE);
        String THEME_DEEPBLUE = getResources().getString(R.string.THEME_DEEPBLUE);
        String THEME_CHOCOLATE = getResources().getString(R.string.THEME_CHOCOLATE);
        String THEME_DEEPGREEN = getResources().getString(R.string.THEME_DEEPGREEN);
        String THEME_WHITE = getResources().getString(R.string.THEME_WHITE);

        if (value.equalsIgnoreCase(THEME_PURPLE)) {
            mTheme = THEME.PURPLE;
        }
        if (value.equalsIgnoreCase(THEME_DEEPBLUE)) {
            mTheme = THEME.DEEPBLUE;
        }
        if (value.equalsIgnoreCase(THEME_CHOCOLATE)) {
            mTheme = THEME.CHOCOLATE;
        }
        if (value.equalsIgnoreCase(THEME_DEEPGREEN)) {
            mTheme = THEME.DEEPGREEN;
        }
        if (value.equalsIgnoreCase(THEME_WHITE)) {
            mTheme = THEME.WHITE;
        }

        switch (mTheme) {
            case PURPLE:
                mLL_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_purple));
                if (mActionBar != null) {
                    mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_purple)));
                }
                break;
            case WHITE:
                mLL_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_orange));
                if (mActionBar != null) {
                    mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.circleButtonColor4)));
                }
                break;
            case DEEPBLUE:
                mLL_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_deepBlue));
                if (mActionBar != null) {
                    mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepBlue)));
                }
                break;
            case CHOCOLATE:
                mLL_bottom.setBackgroundColor(getResources().getColor(R.color.transparent_brandColor_chocolate));
                if (mActionBar != null) {
                    mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_chocolate)));
                }
                break;
            case DEEPGREEN:
                // Deep green is the only theme that gives the bottom bar a drawable instead of a
                // plain color.
                mLL_bottom.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_deepgreen));
                if (mActionBar != null) {
                    mActionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.brandingColor_deepGreen)));
                }
                break;
        }
    }
}
