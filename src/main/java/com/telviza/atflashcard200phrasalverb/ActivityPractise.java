package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.telviza.atflashcard200phrasalverb.utils.DrawableUtils;
import com.telviza.atflashcard200phrasalverb.utils.FavoriteHelper;
import com.telviza.atflashcard200phrasalverb.utils.GoogleTranslateUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityPractise extends Activity implements View.OnClickListener {
	private static final String TAG = ActivityPractise.class.getSimpleName();

	/**
	 * Runs the vibrate and fade-in effects on the option rows and the after-answer panel.
	 */
	private AnimationObject mAnimationObj;
	private Sound mSound;

	private LinearLayout mLL_afterOption;
	private LinearLayout mLl_answerOption;
	private LinearLayout mLL_explain;

	private TextView mTv_statusLabel;
	private TextView mTv_wordBig;
	private TextView mTv_wordSmall;
	private TextView mTv_meaning;

	/**
	 * The three option labels, their tick or cross icons and their row backgrounds share an index,
	 * so option i is always mTvOption[i], mImvOption[i] and llArr[i].
	 */
	private TextView[] mTvOption;
	private ImageView[] mImvOption;
	private View[] llArr;

	/**
	 * Index, in the three options, of the one that holds mWord's own meaning; checkOption compares
	 * the tapped index against it.
	 */
	private int randRightOption;
	/** Set by a right answer, so further taps wait for the next question. */
	private boolean mAnswered;

	/**
	 * Words of the chosen level; the source of both the question and the wrong answers. mWord is
	 * the entry being asked, and changes to its mUse are saved through Data.
	 */
	private ArrayList<WordObject> mData;
	private WordObject mWord;

	private RelativeLayout mRl_wordBig;

	/**
	 * Eight dots that show mWord.mUse, one dot per counted step, in pairs of gray, yellow, red and
	 * blue.
	 */
	private ImageView[] mPots;

	private TextView mTv_IKnow;

	private InterstitialAd mInterstitialAd;

	private ProgressBar mProgressBar1;
	private ProgressBar mProgressBar2;
	private ProgressBar mProgressBar3;
	private TextView mTv_progress1;
	private TextView mTv_progress2;
	private TextView mTv_progress3;

	/**
	 * Bar values seen on the last updateProgressView call, kept to tell whether any bar has moved
	 * since.
	 */
	private int old1;
	private int old2;
	private int old3;

	/**
	 * Level index from the starting Intent, 0 when absent; it picks mData and is passed to every
	 * Data progress query.
	 */
	private int level;

	/**
	 * Root view whose background the timer animates.
	 */
	private View layout;
	private Timer mTimer;

	// animation backgroud
	private int[] mCurrentColors;

	/**
	 * Colors and orientation the last gradient step ended on, used as the start of the next step
	 * so the transitions chain.
	 */
	private GradientDrawable.Orientation mCurrentOrient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAnimationObj = new AnimationObject(this);

		setContentView(R.layout.activity_practise);

		initBannerAd();
		iniInterstitialAd();

		// A level with no list in Data makes the get below throw, so the caller must pass a valid
		// index.
		level = getIntent().getIntExtra(ConstantUtil.INTENT_EXTRA_LEVEL, 0);

		mData = Data.get(this).getListOfListAsLevel().get(level);


		mSound = new Sound(this);

		layout =  findViewById(R.id.layout);


		mTv_statusLabel = (TextView) findViewById(R.id.acPractise_tvStatusLabel);
		mTv_wordBig = (TextView) findViewById(R.id.acPractise_tvWord);
		mRl_wordBig = (RelativeLayout) findViewById(R.id.acPractise_rl_tvWord);

		TextView tvQuestion1 = (TextView) findViewById(R.id.acPractise_tvQuestion1);
		TextView tvQuestion2 = (TextView) findViewById(R.id.acPractise_tvQuestion2);
		TextView tvQuestion3 = (TextView) findViewById(R.id.acPractise_tvQuestion3);

		ImageView imvOption1 = (ImageView) findViewById(R.id.acPractise_imv_Option1);
		ImageView imvOption2 = (ImageView) findViewById(R.id.acPractise_imv_Option2);
		ImageView imvOption3 = (ImageView) findViewById(R.id.acPractise_imv_Option3);
		mLl_answerOption = (LinearLayout) findViewById(R.id.acPractise_answerOptionCombo);

		mPots = new ImageView[] { (ImageView) findViewById(R.id.pot1), (ImageView) findViewById(R.id.pot2),
				(ImageView) findViewById(R.id.pot3), (ImageView) findViewById(R.id.pot4),
				(ImageView) findViewById(R.id.pot5), (ImageView) findViewById(R.id.pot6),
				(ImageView) findViewById(R.id.pot7), (ImageView) findViewById(R.id.pot8) };

		// Tick and cross icons stay hidden until an option is tapped.
		imvOption1.setVisibility(View.INVISIBLE);
		imvOption2.setVisibility(View.INVISIBLE);
		imvOption3.setVisibility(View.INVISIBLE);

		mLL_explain = (LinearLayout) findViewById(R.id.acPractise_explainCombo);
		mTv_wordSmall = (TextView) findViewById(R.id.acPractise_tvWordSmall);
		mTv_meaning = (TextView) findViewById(R.id.acPractise_tvWordMeaning);
		TextView mTv_wordExample = (TextView) findViewById(R.id.acPractise_tvWordExample);
		// The example is already part of the meaning text that showMeaning builds, so the separate
		// example view stays hidden.
		mTv_wordExample.setVisibility(View.GONE);

		mLL_afterOption = (LinearLayout) findViewById(R.id.acPractise_afterOptionCombo);
		mTv_IKnow = (TextView) findViewById(R.id.acPractise_tv_IKnowThisWord);
		TextView tv_Next = (TextView) findViewById(R.id.acPractise_tv_Next);

		mTv_wordBig.setTypeface(FontUtil.robotoLight(this));
		mTv_wordSmall.setTypeface(FontUtil.robotoLight(this));
		mTv_statusLabel.setTypeface(FontUtil.robotoLight(this));
		mTv_meaning.setTypeface(FontUtil.robotoLight(this));
		mTv_wordExample.setTypeface(FontUtil.robotoLight(this));
		mTv_wordExample.setTypeface(FontUtil.robotoLight(this));
		tv_Next.setTypeface(FontUtil.robotoLight(this));
		mTv_IKnow.setTypeface(FontUtil.robotoLight(this));

		tvQuestion1.setTypeface(FontUtil.bookerReg(this));
		tvQuestion2.setTypeface(FontUtil.bookerReg(this));
		tvQuestion3.setTypeface(FontUtil.bookerReg(this));

		llArr = new View[] { findViewById(R.id.ll1), findViewById(R.id.ll2), findViewById(R.id.ll3) };

		// progress view
		mTv_progress1 = (TextView) findViewById(R.id.progressText1);
		mTv_progress2 = (TextView) findViewById(R.id.progressText2);
		mTv_progress3 = (TextView) findViewById(R.id.progressText3);

		mProgressBar1 = (ProgressBar) findViewById(R.id.acPracise_progressBar1);
		mProgressBar2 = (ProgressBar) findViewById(R.id.acPracise_progressBar2);
		mProgressBar3 = (ProgressBar) findViewById(R.id.acPracise_progressBar3);

		mProgressBar1.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_green));
		mProgressBar2.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_red));
		mProgressBar3.setProgressDrawable(getResources().getDrawable(R.drawable.progress_bar_blue));

		// Bars start full and are set to real values by the updateProgressView call at the end of
		// onCreate.
		mProgressBar1.setProgress(100);
		mProgressBar2.setProgress(100);
		mProgressBar3.setProgress(100);

		mTv_IKnow.setOnClickListener(this);
		tv_Next.setOnClickListener(this);

		tvQuestion1.setOnClickListener(this);
		tvQuestion2.setOnClickListener(this);
		tvQuestion3.setOnClickListener(this);

		mTvOption = new TextView[] { tvQuestion1, tvQuestion2, tvQuestion3 };
		mImvOption = new ImageView[] { imvOption1, imvOption2, imvOption3 };

		findViewById(R.id.iconTranslate).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Expands the "sthg" and "sby" abbreviations in the meaning, then sends it with
				// the example sentence, one per line, to the translate helper.
				GoogleTranslateUtils.actionSendLessonText(ActivityPractise.this,
						mWord.getNativeLanguage(ActivityPractise.this).replace("sthg", "something")
						.replace("sby", "somebody")
						+ "\n"
						+ mWord.getSentence());
			}
		});

		findViewById(R.id.iconFavorite).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the stored favorite state, then reads it back so the heart icon matches
				// what was saved.
				FavoriteHelper.switchFavoriteState(ActivityPractise.this,
						FavoriteHelper.isFavorite(ActivityPractise.this, mWord), mWord);
				findViewById(R.id.iconFavoriteImg).setBackgroundResource(
						FavoriteHelper.isFavorite(ActivityPractise.this, mWord) ? R.drawable.ic_heart_red_96
								: R.drawable.ic_heart_gray_96);

			}
		});

		// showQuestion must run first, because it sets mWord, which the click handlers and
		// updatePotView read. On this first updateProgressView call old1 to old3 are still zero,
		// so a level that already has progress plays the sound once.
		showQuestion();
		updateProgressView();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Gradient animation is only started on API 16 and above; on older devices no timer is
		// created and onPause has nothing to cancel.
		if (Build.VERSION.SDK_INT >= 16) {
			mCurrentColors = DrawableUtils.getRandomBackgroundFlatGradientCoupleColor(this, 0, false);
			startTimerAnimateBackground();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		destroyTimerAnimateBackground();
	}

	@Override
	public void onBackPressed() {
		// When an ad is ready, leaving waits for it: onAdClosed calls clickBackPress. Otherwise
		// the screen finishes at once.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			clickBackPress();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Next re-picks through getStt, so after only wrong taps mUse is unchanged and the same
		// word comes back.
		case R.id.acPractise_tv_Next: {
			showQuestion();
			break;
		}
		// The three option views map to indices 0 to 2, the same order as mTvOption.
		case R.id.acPractise_tvQuestion1: {
			checkOption(0);
			break;
		}
		case R.id.acPractise_tvQuestion2: {
			checkOption(1);
			break;
		}
		case R.id.acPractise_tvQuestion3: {
			checkOption(2);
			break;
		}
		case R.id.acPractise_tv_IKnowThisWord: {
			mSound.play(this, 1, false);
			// Raises the counter to the next even threshold, so it lands on a status boundary: 0
			// or 1 becomes 2, 3 becomes 4, 5 becomes 6. At 6 or more it is left as is.
			if (mWord.mUse < 2) {
				mWord.mUse = 2;

			} else if (mWord.mUse < 4) {
				mWord.mUse = 4;

			} else if (mWord.mUse < 6) {
				mWord.mUse = 6;

			}

			getStatusLabel(mTv_statusLabel, mWord.mUse);
			// The new counter is saved before the bars are recounted, since updateProgressView
			// reads its totals from Data.
			Data.get(this).updateVocabulary(mWord);

			updateProgressView();
			updatePotView();

			mTv_IKnow.setText(getTextIKnow(mWord.mUse));
			break;
		}
		}
	}

	private void initBannerAd() {
		String admobAppId = getResources().getString(R.string.admob_app_id);
		// The ads SDK is initialized with the app id from resources before the banner's first
		// request.
		MobileAds.initialize(getApplicationContext(), admobAppId);

		AdView mAdView = (AdView) findViewById(R.id.ad_view);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
	}

	private void iniInterstitialAd() {
		// Create an InterstitialAd instance.
		mInterstitialAd = new InterstitialAd(this);

		mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		// Closing the ad queues a fresh load for the next time and then leaves the screen.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
				clickBackPress();
			}
		});

		requestNewInterstitial();
	}

	/**
	 * Builds an ad request that also registers a test device id, and starts loading the
	 * interstitial.
	 */
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

		mInterstitialAd.loadAd(adRequest);
	}

	private void clickBackPress() {
		// Reports result code 100 with a "result" extra of true to the caller, then closes with a
		// slide-out transition.
		Intent returnIntent = new Intent();
		returnIntent.putExtra("result", true);
		setResult(100, returnIntent);
		finish();

		overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
	}

	private void updatePotView() {
		// Lights as many dots as the counter's value, from left to right. For example, 5 gives two
		// gray, two yellow and one red dot, and the last three stay light. A value outside 0 to 7
		// matches no case and leaves the dots as they were.
		switch (mWord.mUse) {
		case 0: {
			for (ImageView imageView : mPots) {
				imageView.setBackgroundResource(R.drawable.circle_gray_light);
			}

			break;
		}
		case 1: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);

			for (int i = 1; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 2: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);

			for (int i = 3; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 3: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);

			for (int i = 4; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 4: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[4].setBackgroundResource(R.drawable.circle_red_dark);

			for (int i = 5; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 5: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
			mPots[5].setBackgroundResource(R.drawable.circle_red_dark);

			for (int i = 6; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 6: {
			mPots[0].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[1].setBackgroundResource(R.drawable.circle_gray_dark);
			mPots[2].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[3].setBackgroundResource(R.drawable.circle_yellow_dark);
			mPots[4].setBackgroundResource(R.drawable.circle_red_dark);
			mPots[5].setBackgroundResource(R.drawable.circle_red_dark);
			mPots[6].setBackgroundResource(R.drawable.circle_blue_dark);

			for (int i = 7; i < mPots.length; i++) {
				mPots[i].setBackgroundResource(R.drawable.circle_gray_light);
			}
			break;
		}
		case 7: {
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
	}

	/**
	 * Question mode: word and options visible, explanation and after-answer buttons hidden but
	 * still taking space.
	 */
	void showQuestionView() {
		mRl_wordBig.setVisibility(View.VISIBLE);
		mLl_answerOption.setVisibility(View.VISIBLE);
		mLL_explain.setVisibility(View.INVISIBLE);
		mLL_afterOption.setVisibility(View.INVISIBLE);
	}

	void showAfterView() {
		Animation animFadeOut = AnimationUtils.loadAnimation(ActivityPractise.this, R.anim.fade_out_normal);
		Animation animFadeIn = AnimationUtils.loadAnimation(ActivityPractise.this, R.anim.fade_in_normal);

		mRl_wordBig.setVisibility(View.INVISIBLE);
		mLl_answerOption.setVisibility(View.INVISIBLE);
		mLL_explain.setVisibility(View.VISIBLE);

		mAnimationObj.animateView_fadeInSlow(mLL_afterOption, 300);
	}

	void showQuestion() {
		// Each call draws a fresh random slot for the right answer and clears mAnswered, so the
		// new question accepts taps again.
		int stt = getStt();
		mWord = mData.get(stt);

		mTv_wordBig.setText(mWord.mTittle.trim()); // cau hoi

		randRightOption = RandUtils.randInt(0, 2);
		mAnswered = false;

		// The right meaning keeps its case while wrong ones are lowercased. Each wrong option is
		// drawn on its own, so both can show the same text.
		mTvOption[randRightOption].setText(mWord.getNativeLanguage(this));
		for (int i = 0; i < mTvOption.length; i++) {
			mImvOption[i].setVisibility(View.INVISIBLE);
			if (i != randRightOption) {
				String meaning = getRandomWrongText(mWord.getNativeLanguage(this));
				mTvOption[i].setText(meaning.toLowerCase());
			}
		}

		// Row backgrounds are reset to neutral because checkOption leaves the correct or incorrect
		// color on them.
		for (View view : llArr) {
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_button_light_gray));
		}

		getStatusLabel(mTv_statusLabel, mWord.mUse);
		mTv_IKnow.setText(getTextIKnow(mWord.mUse));

		showQuestionView();
		updatePotView();

		// update favorite

		findViewById(R.id.iconFavoriteImg).setBackgroundResource(
				FavoriteHelper.isFavorite(ActivityPractise.this, mWord) ? R.drawable.ic_heart_red_96
						: R.drawable.ic_heart_gray_96);
	}

	// index of the first word with the lowest use count
	private int getStt() {
		// Strict less-than keeps the earliest of tied entries. Example: counters 3, 1, 2, 1 give
		// index 1. An empty list throws on the first get.
		int stt = 0;
		int maxUse = mData.get(0).mUse;

		for (int i = 1; i < mData.size(); i++) {
			if (mData.get(i).mUse < maxUse) {
				stt = i;
				maxUse = mData.get(i).mUse;
			}
		}

		return stt;
	}

	/**
	 * Maps the counter to a status band: below 2 new, 2 to 3 learned, 4 to 5 remembered, 6 and up
	 * mastered, each with its own text and colors.
	 */
	private void getStatusLabel(TextView tv, int Use) {
		if (Use < 2) {

			tv.setText(getResources().getString(R.string.tittle_new_word));

			tv.setTextColor(getResources().getColor(R.color.tvLabelGray));
			tv.setBackgroundColor(getResources().getColor(R.color.tvLabelBkGray));

		} else if (2 <= Use && Use < 4) {
			tv.setText(getResources().getString(R.string.tittle_learned));

			tv.setTextColor(getResources().getColor(R.color.tvLabelYellow));
			tv.setBackgroundColor(getResources().getColor(R.color.tvLabelBkYellow));

		} else if (4 <= Use && Use < 6) {
			tv.setText(getResources().getString(R.string.tittle_remember));

			tv.setTextColor(getResources().getColor(R.color.tvLabelRed));
			tv.setBackgroundColor(getResources().getColor(R.color.tvLabelBkRed));
		} else if (6 <= Use) {
			tv.setText(getResources().getString(R.string.tittle_master));

			tv.setTextColor(getResources().getColor(R.color.tvLabelBlue));
			tv.setBackgroundColor(getResources().getColor(R.color.tvLabelBkBlue));

		}
	}

	/**
	 * Button text follows the same bands but stops at three: from 4 upward the "master" wording is
	 * shown.
	 */
	private String getTextIKnow(int Use) {
		if (Use < 2) {
			return getResources().getString(R.string.tittle_i_know_this_word);
		} else if (2 <= Use && Use < 4) {
			return getResources().getString(R.string.tittle_i_remember_this_word);

		} else if (4 <= Use) {
			return getResources().getString(R.string.tittle_i_master_this_word);

		}

		return null;
	}

	/**
	 * Collects every meaning in the level that differs from the right one, ignoring case, and
	 * returns one at random. The level must hold at least one such meaning, or the list is empty
	 * and the draw has no valid index.
	 */
	private String getRandomWrongText(String txtRight) {
		ArrayList<String> strings = new ArrayList<String>();
		for (WordObject quesObj : mData) {
			if (!quesObj.getNativeLanguage(this).equalsIgnoreCase(txtRight)) {

				strings.add(quesObj.getNativeLanguage(this));
			}
		}

		String right = strings.get(RandUtils.randInt(0, strings.size() - 1));
		return right;
	}

	private void checkOption(final int pos) {
		// Only a right answer sets mAnswered; wrong taps leave it false, so several wrong options
		// can be marked before the right one.
		if (mAnswered) return;
		mImvOption[pos].setVisibility(View.VISIBLE);
		if (pos == randRightOption) {
			mAnswered = true;
			mSound.play(this, 1, false);
			mImvOption[pos].setBackgroundResource(R.drawable.ic_correct_green);
			mAnimationObj.animateView_vibrate(this, llArr[pos]);

			// The 1000 ms color change matches the delay below, so the explanation panel appears
			// only when the fade to green has ended.
			DrawableUtils.animateBackground(llArr[pos], 1000 /* ms */,
					getResources().getDrawable(R.drawable.rounded_button_light_gray),
					getResources().getDrawable(R.drawable.rounded_button_correct));

			// The counter has no upper bound here; past 7 updatePotView leaves the dots unchanged
			// while the label stays in the top band.
			mWord.mUse++;
			Data.get(this).updateVocabulary(mWord);

			new Handler().postDelayed(new Runnable() {
				public void run() {
					showMeaning();
				}
			}, 1000);

			updateProgressView();
			updatePotView();
		} else {
			mImvOption[pos].setBackgroundResource(R.drawable.ic_incorrect_red);
			mAnimationObj.animateView_vibrate(this, llArr[pos]);

			DrawableUtils.animateBackground(llArr[pos], 1000 /* ms */,
					getResources().getDrawable(R.drawable.rounded_button_light_gray),
					getResources().getDrawable(R.drawable.rounded_button_incorrect));
		}

	}

	private void updateProgressView() {
		// The three text lines show counts, and the three bars show the ...ProgressOfLevelR values
		// for the same level.
		mTv_progress1.setText(getResources().getString(R.string.tittle_you_learned) + ": "
				+ Data.get(this).getLearnNumberOfLevel(level));
		mTv_progress2.setText(getResources().getString(R.string.tittle_you_remembered) + ": "
				+ Data.get(this).getRememberNumberOfLevel(level));
		mTv_progress3.setText(getResources().getString(R.string.tittle_you_mastered) + ": "
				+ Data.get(this).getMasterNumberOfLevel(level));

		// The sound plays only when at least one bar value differs from the last call, so an
		// answer that moves no bar stays silent.
		if (old1 != Data.get(this).getLearnProgressOfLevelR(level)
				|| old2 != Data.get(this).getRememberProgressOfLevelR(level)
				|| old3 != Data.get(this).getMasterProgressOfLevelR(level)) {
			mSound.play(this, 1, false);

		}

		old1 = Data.get(this).getLearnProgressOfLevelR(level);
		old2 = Data.get(this).getRememberProgressOfLevelR(level);
		old3 = Data.get(this).getMasterProgressOfLevelR(level);

		final int n = Data.get(this).getLearnProgressOfLevelR(level);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mProgressBar1.setProgress(n);
			}
		});

		mProgressBar2.setProgress(Data.get(this).getRememberProgressOfLevelR(level));
		mProgressBar3.setProgress(Data.get(this).getMasterProgressOfLevelR(level));
	}

	private void showMeaning() {
		// Fills the explanation panel with the word and three labeled lines: meaning, kind and
		// example sentence.
		mTv_wordSmall.setText(mWord.mTittle);
		mTv_meaning.setText(
				"Meaning: " + mWord.getNativeLanguage(this) + "\nKind: " + mWord.getKindString().trim()
						+ "\nExample: " + mWord.getSentence());

		showAfterView();
	}

	void startTimerAnimateBackground() {
		Log.d(TAG, "startTimerAnimateBackground()");
		// Any running timer is cancelled first, so repeated onResume calls never stack two timers.
		destroyTimerAnimateBackground();

		mTimer = new Timer();
		// TimerTask runs on the Timer's own thread, so each step is posted to the UI thread before
		// it touches views. The first step comes after 100 ms, then one every 5 seconds.
		mTimer.schedule(new TimerTask() {

			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						animateBackgroundColors();
					}
				});
			}
		}, 100, 5000/* 5000milisec */);
	}

	void destroyTimerAnimateBackground() {
		// Cancelling and clearing the field lets startTimerAnimateBackground and onPause both call
		// this safely whether or not a timer is running.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	private void animateBackgroundColors() {
		// Fades the root background from the current colors to a new random pair over
		// ConstantUtil.BACKGROUND_TRANSITION. The colors and orientation returned are kept as the
		// start of the next step.
		DrawableUtils.CustomInfo1 customInfo = DrawableUtils.animateBackgroundGradient(layout, mCurrentColors,
				DrawableUtils.getRandomBackgroundFlatGradientCoupleColor(this, 0, false), ConstantUtil.BACKGROUND_TRANSITION, mCurrentOrient);
		mCurrentColors = customInfo.getColor();
		mCurrentOrient = customInfo.getOrient();
	}
}
