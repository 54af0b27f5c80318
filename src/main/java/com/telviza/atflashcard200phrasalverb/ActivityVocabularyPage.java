/*
 * Shows one word, chosen by the VOCABULARY_ID extra, on a fullscreen themed page. The page has a
 * five-star usage rating, the stored meaning, a sentence, the last-used time, and buttons to edit
 * the meaning, hear the word and save. onCreate loads the WordObject from Data, fills the views
 * while they are still invisible, wires the buttons and, 500 ms later, fades the content in
 * through startAnimation. The edit dialog only changes the text on screen through currentContent.
 * clickOk is the one path that writes the meaning back to the word and to Data, and it closes the
 * page either way.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ActivityVocabularyPage extends AppCompatActivity{
    private static final String TAG = ActivityVocabularyPage.class.getSimpleName();

    private RelativeLayout mRL_Big;
    private TextView mTv_tittle;

    private LinearLayout mLLStatistic;
    private View line1;
    private TextView mTv_info1;
    private TextView mTv_info2;
    private TextView mTv_info3;
    private TextView mTv_info4;

    private ImageButton mIb_star1;
    private ImageButton mIb_star2;
    private ImageButton mIb_star3;
    private ImageButton mIb_star4;
    private ImageButton mIb_star5;

    private RelativeLayout mRLOk;
    private LinearLayout mLLStar;

    private LinearLayout mLLDef;
    private TextView mBt_definition;
    private LinearLayout mLL_IbEdit;
    private LinearLayout mLL_IbPronunciation;
    private TextView mTv_Pronunciation;
    private TextView mTv_recent;
    private TextView mTv_recentTime;

    /**
     * Intent extra key that callers use to pass the word id; a missing extra reads as -1.
     */
    public static final String VOCABULARY_ID="Vocabulary_id";
    private int mVocaID;

    private AnimationObject mAnimationObject;
    /**
     * Set by setColorTheme and used as the edit dialog's title background; it stays 0 when the
     * stored theme matches none of the five known names.
     */
    private int themeColor;
    /**
     * Loaded once in onCreate and shared by the click handlers and clickOk; it stays null when no
     * id was passed.
     */
    private WordObject wordObject;

    /**
     * Holds the text confirmed in the edit dialog until updateButtonMeaning puts it on screen.
     */
    String currentContent="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAnimationObject=new AnimationObject(this);

        //Quick Check - this device is able to speak or not
        if (!Speaker.isActivityCallable(getApplicationContext())) {

            Toast.makeText(ActivityVocabularyPage.this
                    , "Sorry, your device does not support pronunciation feature"
                    , Toast.LENGTH_LONG).show();
        }


        Intent intent_received=getIntent();
        mVocaID=intent_received.getIntExtra(VOCABULARY_ID, -1);

        Log.d(TAG, "onCreate ID: " + mVocaID);

        setContentView(R.layout.activity_vocabularypage);
        mRL_Big=(RelativeLayout)findViewById(R.id.activity_vocaPage_RL_big);
        // Has to run after mRL_Big is found, because it sets that layout's background.
        setColorTheme();

        //Hide the Status Bar and make activity completely fullscreen
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else {
            View decorView = getWindow().getDecorView();

            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

            ActionBar actionBar=getSupportActionBar();
            if(actionBar!=null)
                actionBar.hide();
        }

        mTv_tittle=(TextView)findViewById(R.id.activity_vocaPage_tv_vocabulary);
        mLLStatistic=(LinearLayout)findViewById(R.id.activity_vocaPage_llStatistic);
        mLLDef=(LinearLayout)findViewById(R.id.activity_vocaPage_ll_def);

        line1 = findViewById(R.id.activity_vocaPage_v_line1);
        mTv_info1=(TextView)findViewById(R.id.activity_vocaPage_tv_info1);
        mTv_info2=(TextView)findViewById(R.id.activity_vocaPage_tv_info2);
        mTv_info3=(TextView)findViewById(R.id.activity_vocaPage_tv_info3);
        mTv_info4=(TextView)findViewById(R.id.activity_vocaPage_tv_info4);
        mBt_definition=(TextView)findViewById(R.id.activity_vocaPage_squaryBtDefinition);

        mIb_star1 = (ImageButton)findViewById(R.id.activity_vocaPage_ibStar1);
        mIb_star2 = (ImageButton)findViewById(R.id.activity_vocaPage_ibStar2);
        mIb_star3 = (ImageButton)findViewById(R.id.activity_vocaPage_ibStar3);
        mIb_star4 = (ImageButton)findViewById(R.id.activity_vocaPage_ibStar4);
        mIb_star5 = (ImageButton)findViewById(R.id.activity_vocaPage_ibStar5);
        mRLOk = (RelativeLayout)findViewById(R.id.activity_vocaPage_rl_ok);
        mLLStar=(LinearLayout)findViewById(R.id.activity_vocaPage_ll_star);

        mLL_IbEdit=(LinearLayout)findViewById(R.id.activity_vocaPage_ll_ibEditMeaning);

        mLL_IbPronunciation=(LinearLayout)findViewById(R.id.activity_vocaPage_ll_ibPronun);
        mTv_Pronunciation = (TextView)findViewById(R.id.activity_vocaPage_tv_pronunciation);
        mTv_recentTime=(TextView)findViewById(R.id.activity_vocaPage_tvTime);

        // These views start invisible so that startAnimation can fade them in; the edit and
        // pronunciation buttons are not hidden here.
        mTv_tittle.setVisibility(View.INVISIBLE);
        mRLOk.setVisibility(View.INVISIBLE);
        mLLStar.setVisibility(View.INVISIBLE);
        mLLDef.setVisibility(View.INVISIBLE);
        mLLStatistic.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.INVISIBLE);



        // Without an id the page stops here: views stay invisible, no listeners are set and the
        // fade-in is never scheduled.
        if(mVocaID==-1){
            return;
        }

        wordObject=Data.get(getApplicationContext()).getWordObject(mVocaID);

        // Each star turns gold at a further 5 uses, e.g. mUse 12 lights stars one and two; stars
        // below their threshold keep the look from the layout.
        int mIs_used_in_school=wordObject.mUse;
        if(mIs_used_in_school>=5){
            mIb_star1.setBackgroundDrawable(getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(mIs_used_in_school>=10){
            mIb_star2.setBackgroundDrawable(getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(mIs_used_in_school>=15){
            mIb_star3.setBackgroundDrawable(getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(mIs_used_in_school>=20){
            mIb_star4.setBackgroundDrawable(getResources().getDrawable(R.drawable.is_star_gold_100));
        }
        if(mIs_used_in_school>=25){
            mIb_star5.setBackgroundDrawable(getResources().getDrawable(R.drawable.is_star_gold_100));
        }



        mTv_tittle.setText(wordObject.mTittle);
        mTv_info1.setText(wordObject.mUse + "");

        mTv_info2.setText("...");
        mTv_info3.setText("...");
        mTv_info4.setText("...");

        mTv_recentTime.setText(wordObject.getTimeString());


        if(wordObject.mSentence!=null) {
            mTv_Pronunciation.setText(wordObject.mSentence);
        }

        // Shows the stored meaning; clickOk later saves whatever this TextView holds.
        mBt_definition.setText(wordObject.getNativeLanguage(getApplicationContext()));


        mRLOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickOk();
            }
        });

        mLL_IbEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnimationObject.animateView_vibrate5(mLL_IbEdit);
                editContent(wordObject);
            }
        });

        mLL_IbPronunciation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnimationObject.animateView_vibrate5(mLL_IbPronunciation);
                readVocabulary(wordObject.mTittle);
            }
        });

        // A Handler created on the main thread runs the posted Runnable on that thread, so
        // startAnimation may touch views.
        Handler handler=new Handler();
        Runnable runnable=new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        };
        handler.postDelayed(runnable, 500);  //do the task 500ms later

    }

    @Override
    public void onBackPressed(){
        // The slides run opposite to the ones used when the page opened, so the page leaves to the
        // right.
        super.onBackPressed();

        //1 is new incoming activity , 2 is existing outgoing activity
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);

    }

    private void setColorTheme()
    {
        //get current theme from SharedPreferences
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // With no saved preference, purple is the default.
        String url = sharedPref.getString(
                getResources().getString(R.string.PREFERENCE_KEY_THEME), getResources().getString(R.string.THEME_PURPLE));

        String PURPLE = getResources().getString(R.string.THEME_PURPLE);
        String DEEPBLUE = getResources().getString(R.string.THEME_DEEPBLUE);
        String CHOCOLATE = getResources().getString(R.string.THEME_CHOCOLATE);
        String DEEPGREEN = getResources().getString(R.string.THEME_DEEPGREEN);
        String WHITE = getResources().getString(R.string.THEME_WHITE);


        // The stored name is compared case-insensitively with each theme name twice, once to pick
        // themeColor and once to pick the page background.
        if(url.equalsIgnoreCase(PURPLE)) {
            themeColor = getResources().getColor(R.color.brandingColor_purple);
        }

        if(url.equalsIgnoreCase(DEEPBLUE)) {
            themeColor = getResources().getColor(R.color.brandingColor_deepBlue);
        }

        if(url.equalsIgnoreCase(CHOCOLATE)) {
            themeColor = getResources().getColor(R.color.brandingColor_chocolate);
        }

        if(url.equalsIgnoreCase(DEEPGREEN)) {
            themeColor = getResources().getColor(R.color.brandingColor_deepGreen);
        }

        if(url.equalsIgnoreCase(WHITE)) {
            themeColor = getResources().getColor(R.color.circleButtonColor4);
        }

        //set color theme for background
        if(url.equalsIgnoreCase(PURPLE)) {
            mRL_Big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_purple));
        }

        if(url.equalsIgnoreCase(DEEPBLUE)) {
            mRL_Big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_deepblue));
        }

        if(url.equalsIgnoreCase(CHOCOLATE)) {
            mRL_Big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_chocolate));
        }

        if(url.equalsIgnoreCase(DEEPGREEN)) {
            mRL_Big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_deepgreen));
        }

        if(url.equalsIgnoreCase(WHITE)) {
            mRL_Big.setBackgroundDrawable(getResources().getDrawable(R.drawable.background_white_4));
        }
    }

    private void clickOk(){
        // An empty meaning is not saved; in both branches the page still finishes.
        if(mBt_definition.getText().toString().length()==0){
            Toast.makeText(this, "Invalid vocabulary meaning!", Toast.LENGTH_LONG).show();
        }
        else{
            Toast.makeText(this, "Save vocabulary meaning!", Toast.LENGTH_LONG).show();
            // The meaning is written to the word object first, so updateVocabulary stores the new
            // text.
            wordObject.setNativeLanguage(mBt_definition.getText().toString(),getApplicationContext());
            Data.get(getApplicationContext()).updateVocabulary(wordObject);
        }
        finish();

        //1 is new incoming activity , 2 is existing outgoing activity
        overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);

    }

    private void startAnimation(){
        mAnimationObject.animateView_fadeInSlow(mTv_tittle);
        mAnimationObject.animateView_appear_stretchOut(line1);

        mAnimationObject.animateView_fadeInSlow(mLLStar);
        mAnimationObject.animateView_fadeInSlow(mLL_IbPronunciation);
        mAnimationObject.animateView_fadeInSlow(mLLStatistic);
        mAnimationObject.animateView_fadeInSlow(mLLDef);

        Handler handler_ok = new Handler();
        Runnable runnable_ok = new Runnable() {
            @Override
            public void run() {
                // The OK button fades in 100 ms after the rest, about 600 ms after onCreate.
                mAnimationObject.animateView_fadeInSlow(mRLOk);
            }
        };
        handler_ok.postDelayed(runnable_ok, 100); //do the task 100ms later

    }

    public void editContent(WordObject word) {
        AlertDialog.Builder dialog =new AlertDialog.Builder(this);

        final View customView=this.getLayoutInflater().inflate(R.layout.custom_dialog_1,null);
        dialog.setView(customView);

        final TextView tittle=(TextView)customView.findViewById(R.id.custom_dialog_1_textview_tittle);
        final EditText content_edittext=(EditText)customView.findViewById(R.id.custom_dialog_1_edittext);

        tittle.setText("Edit word's meaning");
        tittle.setBackgroundColor(themeColor);

        // The field is filled from the stored word, not from mBt_definition, so an earlier unsaved
        // edit is not shown when the dialog reopens.
        content_edittext.setText(word.getNativeLanguage(getApplicationContext()));

        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                // The text only reaches mBt_definition here; nothing is stored until clickOk.
                currentContent = content_edittext.getText().toString();
                updateButtonMeaning();
            }
        });
        // Cancel discards the typed text; the dialog closes and the meaning on screen is
        // unchanged.
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {

            }
        });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    private void updateButtonMeaning() {
        mBt_definition.setText(currentContent);
    }


    private void readVocabulary(String text){
        Log.d(TAG, "readVocabulary");
        // The Speaker instance is fetched through the application context, and allow(true) is
        // called on it before speak.
        Speaker.getSpeaker(getApplicationContext()).allow(true);
        Speaker.getSpeaker(getApplicationContext()).speak(text);
    }


}
