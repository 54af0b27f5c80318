/*
 * Runs a listening quiz: it speaks a word, then shows three text options, and the player taps the
 * one that was heard. onResume calls showStuff, which advances the shared index mCurr, speaks that
 * word and, 1.5 s later, calls showOption to lay out the answer and two random titles from mData.
 * A tap goes through onClick to check, which marks the result and, after another 1.5 s, calls
 * showStuff again, so the loop keeps running. The static mCurr is shared with setCurrent and the
 * word-list screen opened from the menu, and mData must hold at least one word.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class ActivityFlashCardSound extends Activity implements View.OnClickListener {


    /**
     * Replaced in onCreate by the current list from Data; showStuff and showOption index into it.
     */
    private ArrayList<WordObject> mData = new ArrayList<WordObject>();
    private ImageView mIv_soundPronun;
    LinearLayout mLL_next;
    private LinearLayout mLL_answer;
    private WordObject mVocabulary;
    private TextView mTv_1,mTv_2, mTv_3;
    /**
     * At construction the three fields are still null, so this array holds nulls until onCreate
     * rebuilds it after the view lookups.
     */
    private TextView[] mTvArr = {mTv_1, mTv_2, mTv_3};
    /**
     * Scratch list that showOption refills on each call, so that the answer's slot can be removed
     * from it.
     */
    private ArrayList<TextView> mTvs = new ArrayList<TextView>();
    private AnimationObject mAnimationObj;
    private final int CHECK_CODE = 1;
    private LinearLayout mLL_setting;
    private ImageView mLL_iconSound;
    private LinearLayout mLL_1, mLL_2, mLL_3;
    private ImageView mIv1, mIv2, mIv3;
    /**
     * The three options, in order, each pairing its text with its result circle and icon, so that
     * check can mark every option.
     */
    private ArrayList<InnerOptionModel> mOptions;
    /** Set by the first option tapped for a word, so later taps wait for the next word. */
    private boolean mAnswered;
    /**
     * Static, so the position outlives this activity and setCurrent can set it before the screen
     * resumes.
     */
    private static int mCurr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAnimationObj = new AnimationObject(this);

        // Only a toast is shown here; the screen still loads and still calls the speaker.
        if (!Speaker.isActivityCallable(getApplicationContext())) {
            Toast.makeText(this, "Sorry, your device does not support pronunciation feature", Toast.LENGTH_LONG).show();
        }

        setContentView(R.layout.activity_flashcard_sound);
        mData = Data.get(getApplicationContext()).getCurrentList();

        mIv_soundPronun = (ImageView) findViewById(R.id.iv_pronun);
        mLL_answer = (LinearLayout) findViewById(R.id.acFlashCardSound_llAnswer);
        mLL_iconSound = (ImageView) findViewById(R.id.acFlashCardSound_ll_iconSound);

        mTv_1 = (TextView) findViewById(R.id.acFlashCardSound_tv1);
        mTv_2 = (TextView) findViewById(R.id.acFlashCardSound_tv2);
        mTv_3 = (TextView) findViewById(R.id.acFlashCardSound_tv3);
        mLL_1 = (LinearLayout) findViewById(R.id.acFlashCard_ll_iv1);
        mLL_2 = (LinearLayout) findViewById(R.id.acFlashCard_ll_iv2);
        mLL_3 = (LinearLayout) findViewById(R.id.acFlashCard_ll_iv3);
        mIv1 = (ImageView) findViewById(R.id.acFlashCard_iv1);
        mIv2 = (ImageView) findViewById(R.id.acFlashCard_iv2);
        mIv3 = (ImageView) findViewById(R.id.acFlashCard_iv3);
        // Rebuilt here because the field initializer captured the fields before findViewById set
        // them; showOption copies this array.
        mTvArr = new TextView[] {mTv_1 , mTv_2 , mTv_3};

        mLL_setting = (LinearLayout)findViewById(R.id.ll_setting);
        mLL_setting.setOnClickListener(this);
        mLL_next = (LinearLayout) findViewById(R.id.acFlashcard_ll_ibNext);

        mIv_soundPronun.setOnClickListener(this);
        mLL_next.setOnClickListener(this);


        mTv_1.setOnClickListener(this);
        mTv_2.setOnClickListener(this);
        mTv_3.setOnClickListener(this);

        // The option texts start hidden, and showOption fades them in once the word has been
        // spoken.
        mLL_answer.setVisibility(View.VISIBLE);
        mTv_1.setVisibility(View.INVISIBLE);
        mTv_2.setVisibility(View.INVISIBLE);
        mTv_3.setVisibility(View.INVISIBLE);


        mOptions = new ArrayList<>();
        mOptions.add(new InnerOptionModel(mTv_1, mLL_1, mIv1));
        mOptions.add(new InnerOptionModel(mTv_2, mLL_2, mIv2));
        mOptions.add(new InnerOptionModel(mTv_3, mLL_3, mIv3));


        // onResume calls showStuff, so the first word is asked there.
        startRippleEffect();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including a return from the word list, so each resume moves
        // on to the next word, or to the word given to setCurrent.
        showStuff();
    }

    private void startRippleEffect() {
        final RippleBackground rippleBackground=(RippleBackground)findViewById(R.id.content);
        final ImageView imageView=(ImageView)findViewById(R.id.centerImage);
        // A tap on the center image restarts the ripple, speaks the current word again and plays
        // the vibrate animation.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rippleBackground.startRippleAnimation();
                playPronun();
                mAnimationObj.animateView_vibrate5(imageView);
            }
        });
        rippleBackground.startRippleAnimation();
    }

    @Override
    public void onClick(View view) {
        // Option taps are routed to check with that option's own circle and icon. The next button
        // calls showOption, which redraws the choices for the same word without advancing mCurr.
        switch(view.getId()){
            case R.id.ll_setting:
                showPopUpMenu(mLL_setting);
                break;
            case R.id.acFlashCardSound_tv1 :
                check(mTv_1, mLL_1, mIv1);
                break;
            case R.id.acFlashCardSound_tv2 :
                check(mTv_2, mLL_2, mIv2);
                break;
            case R.id.acFlashCardSound_tv3 :
                check(mTv_3, mLL_3, mIv3);
                break;
            case R.id.acFlashcard_ll_ibNext :
                showOption();
                break;
            case R.id.iv_pronun :
                playPronun();
                break;

            default :
                break;
        }
    }

    private void showPopUpMenu(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.menu1, menu.getMenu());
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the list item is handled, and it passes mCurr so that the list can start at
                // the current word. Every item returns true, so every click counts as consumed.
                if (item.getItemId() == R.id.item_list) {
                    Intent i = new Intent(getApplicationContext(), ActivitySoundFlashCardWordList.class);
                    i.putExtra(ConstantUtil.INTENT_EXTRA_CURRENT_WORD, mCurr);
                    startActivity(i);
                    overridePendingTransition(R.anim.slide_in_from_right_activity, R.anim.slide_out_to_left_activity);
                }
                return true;
            }
        });
        menu.show();
    }

    /**
     * Marks the tapped option green with a check or red with a cross. It also marks every option
     * whose text matches the answer as green, so a wrong tap still shows the correct one. After
     * 1.5 s it moves on to the next word; further taps before then are ignored.
     */
    private void check(TextView tv, LinearLayout ll, ImageView iv) {
        if (mAnswered) return;
        mAnswered = true;
        // The comparison ignores case and uses the text the option shows, not its position.
        if(tv.getText().toString().equalsIgnoreCase(mVocabulary.mTittle)) {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_button_correct));
            iv.setBackgroundResource(R.drawable.ic_check);
        } else {
            ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_button_incorrect));
            iv.setBackgroundResource(R.drawable.ic_close);
        }
        for(InnerOptionModel model : mOptions) {
            if(model.tv.getText().toString().equalsIgnoreCase(mVocabulary.mTittle)) {
                model.ll.setBackgroundDrawable(getResources().getDrawable(R.drawable.circle_button_correct));
                model.iv.setBackgroundResource(R.drawable.ic_check);
                mAnimationObj.animateView_appearFromHellLikeDotsGame(model.ll, 0);
            }
        }
        mAnimationObj.animateView_appearFromHellLikeDotsGame(ll, 0);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showStuff();
            }
        }, 1500);
    }

    /**
     * The icon animation and the fade-outs start before the word changes, and the result circles
     * are hidden so the previous answer's marks disappear.
     */
    private void showStuff() {
        animate();
        mAnimationObj.animateView_fadeOutSlow(mTv_1);
        mAnimationObj.animateView_fadeOutSlow(mTv_2);
        mAnimationObj.animateView_fadeOutSlow(mTv_3);
        mLL_1.setVisibility(View.INVISIBLE);
        mLL_2.setVisibility(View.INVISIBLE);
        mLL_3.setVisibility(View.INVISIBLE);
        // The index moves forward before use and wraps to 0 at the end. With 200 words, 199
        // becomes 0, and setCurrent(n) makes word n the next one shown.
        mCurr++;
        if (mCurr >= mData.size())
            mCurr = 0;
        mVocabulary = mData.get(mCurr);
        // Cleared only once the new word is set, so taps made during the 1.5 s pause in check stay
        // ignored.
        mAnswered = false;
        readVocabulary(mVocabulary.mTittle);

        // The options appear 1.5 s after speaking starts, so the word is heard before the choices
        // can be read.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showOption();
            }
        }, 1500);
    }

    private void animate() {
        // Loops for as long as the activity lives: at the end of each run the icon is hidden, and
        // 1 s later the same animation starts again from the listener.
        final Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.scale_up_fade_out);
        animation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLL_iconSound.setVisibility(View.INVISIBLE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLL_iconSound.startAnimation(animation1);
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLL_iconSound.startAnimation(animation1);
    }

    private void showOption(){
        mTv_1.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_frame));
        mTv_2.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_frame));
        mTv_3.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_frame));

        // Example: if index is 1, mTv_2 gets the answer and is removed, so the loop fills only
        // mTv_1 and mTv_3 with titles drawn at random from the whole list.
        mTvs.clear();
        Collections.addAll(mTvs, mTvArr);
        int index = randInt(0,mTvs.size() - 1);
        String correctAns = mVocabulary.mTittle;
        mTvs.get(index).setText(correctAns);
        mTvs.remove(index);
        for(TextView tv : mTvs){
            tv.setText(mData.get(randInt(0, mData.size()-1)).mTittle);
        }

        // animation
        mAnimationObj.animateView_fadeInSlow(mTv_1, 100);
        mAnimationObj.animateView_fadeInSlow(mTv_2, 200);
        mAnimationObj.animateView_fadeInSlow(mTv_3, 300);
    }

    private void playPronun() {
        readVocabulary(mVocabulary.mTittle);
    }
    private void readVocabulary(String txt) {
        // allow(true) is called each time before speak, on the speaker got from the application
        // context.
        Speaker.getSpeaker(getApplicationContext()).allow(true);
        Speaker.getSpeaker(getApplicationContext()).speak(txt);
    }
    /**
     * Returns a pseudo-random number between min and max, inclusive.
     * The difference between min and max can be at most
     * <code>Integer.MAX_VALUE - 1</code>.
     *
     * @param min Minimum value
     * @param max Maximum value.  Must be greater than min.
     * @return Integer between min and max, inclusive.
     * @see java.util.Random#nextInt(int)
     */
    int randInt(int min, int max) {

        // With min 0 and max 2 this calls nextInt(3), which yields 0, 1 or 2.
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;

        return randomNum;
    }
    public static void setCurrent(int current) {
        // showStuff moves on by one before it asks, so the given word is the next one asked.
        mCurr = current - 1;
    }

    /**
     * Holds one option's views together, so that check can loop over all three.
     */
    private class InnerOptionModel {
        private final TextView tv;
        private final ImageView iv;
        private final LinearLayout ll;

        public InnerOptionModel(TextView tv, LinearLayout ll, ImageView iv) {
            this.tv = tv;
            this.ll = ll;
            this.iv = iv;
        }
    }
}
