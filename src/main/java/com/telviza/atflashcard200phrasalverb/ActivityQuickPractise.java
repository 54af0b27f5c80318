/*
 * Runs a two-choice meaning quiz and a searchable word list over words that Data groups by lesson.
 * onCreate builds the views and listeners, then waits for Data to call back before start() reads
 * the intent extra and slides in either the search panel or the quiz board. Each question takes
 * the lesson word with the lowest mUse count and puts its meaning in one of the two options at
 * random. The other option gets a different meaning from the same lesson. A right tap raises mUse,
 * saves it, redraws the eight dots and shows the next question after one second, while the lesson
 * dialog swaps mData and level and stores the choice in preferences.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telviza.atflashcard200phrasalverb.adapters.CustomRecyclerViewAdapterWordList;
import com.telviza.atflashcard200phrasalverb.interfaces.CustomActionListener;
import com.telviza.atflashcard200phrasalverb.interfaces.CustomAnimationListener;
import com.telviza.atflashcard200phrasalverb.utils.DrawableUtils;
import com.telviza.atflashcard200phrasalverb.utils.FavoriteHelper;
import com.telviza.atflashcard200phrasalverb.utils.GoogleTranslateUtils;
import com.telviza.atflashcard200phrasalverb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ActivityQuickPractise extends Activity implements View.OnClickListener {

    /**
     * Holds the most recently created instance. get() returns it and is null until onCreate has
     * run and again once that instance is destroyed.
     */
    private static ActivityQuickPractise sAc;

    /**
     * Quiz board. iniView sets it INVISIBLE, actionShowQuickPractice slides it in, and
     * onBackPressed uses its visibility to tell which panel is open.
     */
    private LinearLayout mLL_board;
    private TextView mTv_word;
    private TextView mTv_sentence;
    /**
     * Option text views, indexed 0 and 1 in the same order as mImvOption and mLLOption; onClick
     * maps the Option1 layout to index 0 and Option2 to index 1.
     */
    private TextView mTvOption[];
    private ImageView mImvOption[];
    private View mV_dim;
    /**
     * Word of the question on screen. It stays null until the first actionShowQuestion, and the
     * translate and favorite listeners read it.
     */
    private WordObject mWord;
    /**
     * Words of the current lesson. Both the question word and the wrong answers are drawn from
     * this list.
     */
    private ArrayList<WordObject> mData;
    private View mLLOption[];
    /**
     * Index into the option arrays of the option that holds the right meaning; actionCheckOption
     * compares the tapped index against it.
     */
    private int randRightOption;
    /** Set by a right answer, so further taps wait for the next question. */
    private boolean mAnswered;
    private AnimationObject mAnimationObj;
    /**
     * Index into Data's list of lessons, read from PREF_KEY_CURRENT_LESSON_INT or set by the
     * lesson dialog.
     */
    private int level;
    private Sound mSound;
    /**
     * The eight progress dots, coloured by updatePotView from mWord.mUse.
     */
    private ImageView[] mPots;
    /**
     * Kept so that a row click inside SimpleAdapter can cancel the lesson dialog.
     */
    private AlertDialog dialog;
    /**
     * Replaced on each iniList call; the search TextWatcher filters whichever adapter is current.
     */
    private CustomRecyclerViewAdapterWordList adapter;
    private RecyclerView recyclerView;
    /**
     * Toggled by the heart-list icon; it starts false, so iniView paints that icon gray.
     */
    private boolean showFavoriteList;

    public static ActivityQuickPractise get(){
        return sAc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAnimationObj = new AnimationObject(this);

        // Assigned after super.onCreate, so get() returns this instance from here on.
        sAc = this;

        // Android requires window features to be requested before setContentView, which is why
        // this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_quick_practise);

        iniView();
        iniListener();

        mSound = new Sound(this);

        // start() runs only from this callback. The views, listeners and mSound are created above
        // it because start() and what it triggers use them.
        Data.get(this, new CustomActionListener() {
            @Override
            public void takeAction() {
                start();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static only if it still points here, so a newer instance that replaced sAc is
        // not wiped.
        if (sAc == this) sAc = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnClose:
                actionHideTabAndFinish();
                break;

            case R.id.btnCloseSearch:
                actionHideSearchViewAndFinish();
                break;

            case R.id.acQuickTest_llOption1:
                actionCheckOption(0);
                break;

            case R.id.acQuickTest_llOption2:
                actionCheckOption(1);
                break;

            case R.id.acQuickTest_llIconSetting:
                openDialogToLesson();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes whichever panel is showing. If neither the board nor the search panel is
        // visible, the press does nothing and the activity stays.
        if (mLL_board.getVisibility() == View.VISIBLE){
            actionHideTabAndFinish();
        }else {
            if (findViewById(R.id.layoutSearch).getVisibility() == View.VISIBLE){
                actionHideSearchViewAndFinish();
            }
        }
    }

    private void actionShowSearchView(){
        // Slides the search panel up from the bottom; the list inside was built by iniList just
        // before.
        mAnimationObj.animation(true, findViewById(R.id.layoutSearch), R.anim.slide_in_from_bottom, 0,300, null);
    }

    private void actionShowQuickPractice(){
        mAnimationObj.animation(true, mV_dim, R.anim.fade_in_normal, 0,300, null);
        // Reads the lesson only once the board's slide-in ends, so the first question is drawn on
        // a board already in view. With no lessons loaded, the board appears without a question.
        mAnimationObj.animation(true, mLL_board, R.anim.slide_in_from_bottom, 0,300, new CustomAnimationListener() {
            @Override
            public void onAnimationEnd() {
                // Defaults to 0, the first lesson, when no lesson was saved.
                level = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_CURRENT_LESSON_INT, getApplicationContext(),0);

                if (!Data.get(getApplicationContext()).getListOfListAsLevel().isEmpty()) {
                    mData = Data.get(getApplicationContext()).getListOfListAsLevel().get(level);

                    actionShowQuestion();
                }
            }
        });
    }

    private void iniView() {
        mLL_board = (LinearLayout) findViewById(R.id.acAlert_llAlertTab);
        // Hidden at first so the slide-in animation reveals it.
        mLL_board.setVisibility(View.INVISIBLE);
        mV_dim = findViewById(R.id.acQuickTest_dimBk);

        mTv_word = (TextView) findViewById(R.id.acAlert_tvTittle);
        mTv_sentence = (TextView) findViewById(R.id.acAlert_tvSentence);

        TextView tvOption1 = (TextView) findViewById(R.id.acQuickTest_tvOption1);
        TextView tvOption2 = (TextView) findViewById(R.id.acQuickTest_tvOption2);

        ImageView imvOption1 = (ImageView) findViewById(R.id.acQuickTest_imvOption1);
        ImageView imvOption2 = (ImageView) findViewById(R.id.acQuickTest_imvOption2);

        recyclerView = (RecyclerView) findViewById(R.id.item_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // The search panel also starts hidden; only start() with the "search" action shows it.
        findViewById(R.id.layoutSearch).setVisibility(View.INVISIBLE);
        ((EditText)findViewById(R.id.edtSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again on each edit, using the adapter from the latest iniList call.
                adapter.filter(s.toString(), getApplicationContext());
            }
        });

        ImageView pot1 = (ImageView) findViewById(R.id.pot1);
        ImageView pot2 = (ImageView) findViewById(R.id.pot2);
        ImageView pot3 = (ImageView) findViewById(R.id.pot3);
        ImageView pot4 = (ImageView) findViewById(R.id.pot4);
        ImageView pot5 = (ImageView) findViewById(R.id.pot5);
        ImageView pot6 = (ImageView) findViewById(R.id.pot6);
        ImageView pot7 = (ImageView) findViewById(R.id.pot7);
        ImageView pot8 = (ImageView) findViewById(R.id.pot8);
        // Array order fixes the option indices that onClick, randRightOption and the backgrounds
        // all rely on.
        mTvOption = new TextView[]{tvOption1, tvOption2};
        mImvOption = new ImageView[]{imvOption1, imvOption2};
        mPots = new ImageView[]{pot1, pot2, pot3, pot4, pot5, pot6, pot7, pot8};

        View llOption1 = findViewById(R.id.acQuickTest_llOption1);
        View llOption2 = findViewById(R.id.acQuickTest_llOption2);
        mLLOption = new View[]{llOption1, llOption2};

        // Paints the list heart from showFavoriteList before any toggle.
        findViewById(R.id.iconFavoriteListImg).setBackgroundResource(showFavoriteList ? R.drawable.ic_heart_red_96 : R.drawable.ic_heart_gray_96);
    }

    private void iniListener() {
        findViewById(R.id.acQuickTest_llIconSetting).setOnClickListener(this);

        findViewById(R.id.acQuickTest_llOption1).setOnClickListener(this);
        findViewById(R.id.acQuickTest_llOption2).setOnClickListener(this);
        findViewById(R.id.btnClose).setOnClickListener(this);
        findViewById(R.id.btnCloseSearch).setOnClickListener(this);
        findViewById(R.id.iconTranslate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spells out the short forms before sending, e.g. "put sthg off" becomes "put
                // something off", then adds the example sentence on a new line.
                String text = mWord.getNativeLanguage(ActivityQuickPractise.this).replace("sthg","something").replace("sby", "somebody") + "\n" + mWord.getSentence();
                GoogleTranslateUtils.actionSendLessonText(getActivity(), text);
            }
        });
        findViewById(R.id.iconFavorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current favorite state so the helper can flip it, then reads the
                // state again to paint the heart.
                FavoriteHelper.switchFavoriteState(getActivity(), FavoriteHelper.isFavorite(getActivity(), mWord), mWord);
                findViewById(R.id.iconFavoriteImg).setBackgroundResource(FavoriteHelper.isFavorite(getActivity(), mWord) ? R.drawable.ic_heart_red_96 : R.drawable.ic_heart_gray_96);
            }
        });
        findViewById(R.id.iconFavoriteList).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between the full list and favorites and builds a new adapter for the
                // chosen set.
                showFavoriteList = !showFavoriteList;
                iniList(showFavoriteList);

                findViewById(R.id.iconFavoriteListImg).setBackgroundResource(showFavoriteList ? R.drawable.ic_heart_red_96 : R.drawable.ic_heart_gray_96);
            }
        });
    }

    public void start() {
        // The extra decides which panel opens: "search" shows the full word list and "start" shows
        // the quiz; any other value opens neither.
        String action = getIntent().getStringExtra(ConstantUtil.INTENT_EXTRA_ACTION_QUICK_PRACTICE);
        if (action.equals("search")){
            iniList(false);
            actionShowSearchView();
        }
        if (action.equals("start")){
            actionShowQuickPractice();
        }
    }

    public void actionHideTabAndFinish() {
        // Both views animate out at once. finish runs 500 ms later so the animations can play, and
        // overridePendingTransition right after finish sets the fade used on exit.
        mAnimationObj.animateView_slideOutToBottomFast( mLL_board, 0);
        mAnimationObj.animateView_fadeOut( mV_dim, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(R.anim.fade_in_normal, R.anim.fade_out_normal);
            }
        }, 500);
    }

    private void actionHideSearchViewAndFinish(){
        // Same closing sequence as actionHideTabAndFinish, but applied to the search panel instead
        // of the board.
        mAnimationObj.animateView_slideOutToBottomFast( findViewById(R.id.layoutSearch), 0);
        mAnimationObj.animateView_fadeOut( mV_dim, 0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(R.anim.fade_in_normal, R.anim.fade_out_normal);
            }
        }, 500);
    }

    private void actionShowQuestion() {
        // getStt picks the word to ask. Because a right answer raises its mUse, the
        // least-practised words come up first.
        int stt = getStt();
        mWord = mData.get(stt);

        mTv_word.setText(mWord.mTittle.trim());
        mTv_sentence.setText(mWord.getSentence().trim());

        // Re-rolled on each question, so the right meaning moves between the two slots.
        randRightOption = RandUtils.randInt(0,1);
        // Reopens taps, which the last right answer had blocked.
        mAnswered = false;

        mTvOption[randRightOption].setText(mWord.getNativeLanguage(this));

        // Hides both result icons left from the last answer and fills only the slot that is not
        // the right one.
        for (int i = 0; i < mTvOption.length; i++) {
            mImvOption[i].setVisibility(View.INVISIBLE);
            if (i != randRightOption) {
                String randWrongMeaning = getRandomWrongText(mWord.getNativeLanguage(this)).toLowerCase();
                mTvOption[i].setText(randWrongMeaning);
            }
        }

        // Resets both backgrounds, which the answer animation had turned green or red.
        mLLOption[0].setBackground(getResources().getDrawable(R.drawable.rounded_button_light_gray));
        mLLOption[1].setBackground(getResources().getDrawable(R.drawable.rounded_button_light_gray));

        // Shows the dots for the new word's mUse, not the previous word's.
        updatePotView();

        String hintText = "";
        hintText += "* sby = somebody; sthg = something";
        ((TextView)findViewById(R.id.tvHint)).setText(hintText);

        // Sets the heart to the new word's favorite state.
        findViewById(R.id.iconFavoriteImg).setBackgroundResource(FavoriteHelper.isFavorite(getActivity(), mWord) ? R.drawable.ic_heart_red_96 : R.drawable.ic_heart_gray_96);
    }

    /**
     * A wrong tap leaves mAnswered false, so the user may still tap the other option. A right tap
     * sets it, and further taps are ignored until the delayed actionShowQuestion clears it.
     * Example: randRightOption is 1 and the user taps 0, so a red mark and shake appear; tapping 1
     * then shows green and mUse goes from 2 to 3.
     */
    private void actionCheckOption(int checkedOptionIH) {
        if (mAnswered) return;
        mImvOption[checkedOptionIH].setVisibility(View.VISIBLE);

        if (checkedOptionIH == randRightOption) {
            mAnswered = true;

            // Raises the count and saves it through Data, so the next getStt call sees the new
            // value.
            mWord.mUse++;
            Data.get(this).updateVocabulary(mWord);

            mImvOption[checkedOptionIH].setBackgroundResource(R.drawable.ic_correct_green);
            // Redraws the dots with the raised count during the one-second pause.
            updatePotView();

            mAnimationObj.animateView_vibrate(this, mLLOption[checkedOptionIH]);
            DrawableUtils.animateBackground(mLLOption[checkedOptionIH], 1000, getResources().getDrawable(R.drawable.rounded_button_light_gray), getResources().getDrawable(R.drawable.rounded_button_correct));

            // The one-second delay matches the 1000 ms background animation, so the green state is
            // seen before the next question.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    actionShowQuestion();
                }
            },1000);

            mSound.play(this, 1, false);

        } else {

            mImvOption[checkedOptionIH].setBackgroundResource(R.drawable.ic_incorrect_red);

            mAnimationObj.animateView_vibrate(this, mLLOption[checkedOptionIH]);
            DrawableUtils.animateBackground(mLLOption[checkedOptionIH], 1000, getResources().getDrawable(R.drawable.rounded_button_light_gray), getResources().getDrawable(R.drawable.rounded_button_incorrect));

        }
    }

    /**
     * A count of 1 fills one dot, and each count from 2 to 7 fills count + 1 dots, so a count of 7
     * fills all eight. Filled dots are coloured in pairs of dark gray, yellow, red and blue, and
     * the rest are white. Example: mUse 4 gives gray, gray, yellow, yellow, red, then three white
     * dots. A count above 7 or below 0 matches no case and leaves the dots as last drawn.
     */
    private void updatePotView() {
        switch (mWord.mUse) {
            case 0:
                for (ImageView imv : mPots) {
                    imv.setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 1:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                for (int i = 1; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 2:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                for (int i = 3; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 3:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
                for (int i = 4; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 4:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
                for (int i = 5; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 5:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
                mPots[5].setBackgroundResource(R.drawable.circle_red_dark);
                for (int i = 6; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 6:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
                mPots[5].setBackgroundResource(R.drawable.circle_red_dark);
                mPots[6].setBackgroundResource(R.drawable.circle_blue_dark);
                for (int i = 7; i < mPots.length; i++) {
                    mPots[i].setBackgroundResource(R.drawable.circle_gray_white);
                }
                break;
            case 7:
                mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
                mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
                mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
                mPots[5].setBackgroundResource(R.drawable.circle_red_dark);
                mPots[6].setBackgroundResource(R.drawable.circle_blue_dark);
                mPots[7].setBackgroundResource(R.drawable.circle_blue_dark);
                break;
        }
    }

    private void openDialogToLesson() {

        // One entry per lesson is built in a single loop, so both lists have the same size; the
        // label is "Lesson n" for lesson index n - 1.
        final ArrayList<Item> listAdapter = new ArrayList<>();
        final ArrayList<String> listString = new ArrayList<>();
        for (int i = 0; i < Data.get(this).getListOfListAsLevel().size(); i++) {

            listAdapter.add(new Item("Lesson " + (i + 1), i));
            listString.add("Lesson " + (i+1));
        }

        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.custom_dialog_2, null);

        ListView listView = (ListView) dialogLayout.findViewById(R.id.custom_dialog_2_listview);


        ((TextView) dialogLayout.findViewById(R.id.custom_dialog_2_textview_tittle)).setVisibility(View.GONE);
        // The saved label, defaulting to "Lesson 1". SimpleAdapter checks the radio of the row
        // whose label matches it, ignoring case.
        final String current = SharedPreferencesUtils.getStringPref(ConstantUtil.PREF_KEY_CURRENT_LESSON, this, "Lesson 1");

        SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), listAdapter, listString, 1, current);

        listView.setAdapter(simpleAdapter);

        builder.setView(dialogLayout).
                setTitle("Select lesson");

        // Stored in the field so a row click can cancel it.
        dialog = builder.create();
        dialog.show();
    }

    private void iniList(boolean showFavoriteOnly){
        // Either every word or only the words whose IDs the favorites helper lists. A new adapter
        // is built each time.
        ArrayList<WordObject> data = !showFavoriteOnly ? Data.get(getApplicationContext()).getBigList_Word() :
                Data.get(getApplicationContext()).getWordListByIDList(FavoriteHelper.getFavoriteIDList(getApplicationContext()));

        adapter = new CustomRecyclerViewAdapterWordList(data, this, new CustomRecyclerViewAdapterWordList.AdapterClient() {
            @Override
            public void actionClickIconTranslate(WordObject word) {
                // Same short-form expansion as the board's translate icon, applied to the tapped
                // row's word.
                String text = word.getNativeLanguage(ActivityQuickPractise.this).replace("sthg", "something").replace("sby", "somebody") + "\n" + word.getSentence();
                GoogleTranslateUtils.actionSendLessonText(getActivity(), text);
            }
        });

        recyclerView.setAdapter(adapter);
    }

    /**
     * Collects the meanings of all lesson words that differ from the right one, ignoring case, and
     * returns one at random. Repeated meanings stay in the list, so a meaning shared by several
     * words is more likely to be picked. Example: 10 words with one match leave 9 candidates and
     * an index from randInt(0, 8).
     */
    private String getRandomWrongText(String presentText) {

        ArrayList<String> listWrongString = new ArrayList<>();
        for (WordObject me : mData) {
            if (!me.getNativeLanguage(this).equalsIgnoreCase(presentText)) {
                listWrongString.add(me.getNativeLanguage(this));
            }
        }

        int rand = RandUtils.randInt(0, listWrongString.size() - 1);
        return listWrongString.get(rand);
    }

    /**
     * Pairs a row label with its lesson index. The label is matched against the saved lesson, and
     * the index becomes level on click.
     */
    private class Item {

        private final String text;
        private final int level;

        Item(String title, int level) {
            this.text = title;
            this.level = level;
        }
    }

    /**
     * Returns the index of the first word with the strictly lowest mUse, so ties go to the
     * earliest word; mData must hold at least one word. Example: counts [3, 1, 2, 1] give index 1.
     */
    private int getStt() {
        int lowestUse = mData.get(0).mUse;
        int stt = 0;

        for (int i = 1; i < mData.size(); i++) {
            if (mData.get(i).mUse < lowestUse) {
                lowestUse = mData.get(i).mUse;
                stt = i;
            }
        }

        return stt;
    }

    /**
     * Lets the anonymous listeners get the activity, since this inside them refers to the listener
     * itself.
     */
    private Activity getActivity(){
        return this;
    }

    /**
     * Lesson rows for the dialog, each with a label, a radio button and a lock icon.
     */
    private class SimpleAdapter extends ArrayAdapter<String> {

        ArrayList<Item> mAdapterData;
        private String current = "";
        private int mode = 0;

        List<TextView> mTextViewList = new ArrayList<>();
        List<View> mViewList = new ArrayList<>();

        SimpleAdapter(Context context, ArrayList<Item> adapterData, ArrayList<String> stringlist, int aMode, String aCurrent) {
            super(context, 0, stringlist);
            mAdapterData = adapterData;
            current = aCurrent;
            mode = aMode;
        }

        @Override
        public int getCount() {
            // Counts the Item list rather than the string list passed to super; openDialogToLesson
            // builds both to the same size.
            return mAdapterData.size();
        }

        @NonNull
        @Override
        public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
            // Reuses a recycled row if the list gives one and inflates a new one otherwise.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.custom_listview_item_textview_radio_btn, parent, false);
            }

            final TextView textView = (TextView) convertView.findViewById(R.id.custom_listviewitem_textview_collection);
            final RadioButton radioButton = (RadioButton) convertView.findViewById(R.id.custom_listviewitem_radiobutton);
            convertView.findViewById(R.id.imv_lock).setVisibility(isUnLocked(position) ? View.INVISIBLE : View.VISIBLE);

            mViewList.add(convertView);
            mTextViewList.add(textView);
            final String str = mAdapterData.get(position).text;
            textView.setText(str);

            // The radio state comes from current, which is fixed when the adapter is built.
            if (str.equalsIgnoreCase(current)) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A locked row shows a toast and keeps the dialog open.
                    if (!isUnLocked(position)) {
                        ToastUtil.toast("This lesson is locked", false, ActivityQuickPractise.this);
                        return;
                    }

                    radioButton.setChecked(true);

                    // Switches the lesson, reloads its words and shows a question. Then it saves
                    // both the label, which the dialog checks next time, and the index, which
                    // actionShowQuickPractice reads on the next start.
                    level = mAdapterData.get(position).level;
                    if (!Data.get(getApplicationContext()).getListOfListAsLevel().isEmpty()) {
                        mData = Data.get(getApplicationContext()).getListOfListAsLevel().get(level);
                        actionShowQuestion();
                        SharedPreferencesUtils.setStringPref(str, ActivityQuickPractise.this, ConstantUtil.PREF_KEY_CURRENT_LESSON);
                        SharedPreferencesUtils.setIntPref(level, ActivityQuickPractise.this, ConstantUtil.PREF_KEY_CURRENT_LESSON_INT);
                    }
                    // Closes the dialog even when no lessons are loaded.
                    dialog.cancel();
                }

            });

            return convertView;
        }

        /**
         * Decides both the lock icon in getView and the guard in the row's click listener.
         */
        private boolean isUnLocked(int position) {
            return true;
        }


    }
}
