/*
 * Runs a flashcard screen over the word list that Data supplies, keeping the current card index in
 * mCurr. Each call to reveal either turns the shown card over to its native-language meaning, or
 * moves to the next card, wrapping at the end. A tap on the next button or each tick of the auto
 * Timer calls reveal, so auto mode alternates between meaning and next card at the chosen speed.
 * The settings panel is a view inside this layout, not a system dialog, and its checkboxes write
 * back into the auto and read-aloud flags.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActivityFlashCard extends Activity implements View.OnClickListener {
	
	private ArrayList<WordObject> mData = new ArrayList<WordObject>();
	private int mCurr = 0;
	/**
	 * Only mReadWord has an initializer, so the other three flags start false. mAuto and isAuto
	 * are always assigned together.
	 */
	private boolean mAuto,isAuto,mShowingDialog,mReadWord = true;
	/**
	 * Auto period in milliseconds; changeSpeed cycles it through 2000, 4000, 6000, 8000 and 10000.
	 */
	private int mSpeed = 2000; // 2s
	
	private TextView mTv_1,mTv_2,mTv_3;
	private LinearLayout mLL_1;
	
	LinearLayout mLL_next;
	private LinearLayout mLL_pronun;
	private LinearLayout mLL_setting;
	private LinearLayout mLL_auto;
	private LinearLayout mLL_tv_speed;
	
	private TextView mTv_speed; // 2,4,6,8,10s
	
	private ImageView mImv_auto;
	
	private LinearLayout mLL_customDialog,mLL_customDialogView,mCustomDialog_llClose,mCustomDialog_llCheck;
	private CheckBox mCustomDialog_cbOption1,mCustomDialog_cbOption2;
	
	/** Animation Object to make view animation **/
	private AnimationObject mAnimationObj;

	/**
	 * The first card's title and sentence go into the front views here, while the meaning view
	 * starts hidden. A device without speech support only gets a Toast, and the screen still
	 * opens.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mAnimationObj = new AnimationObject(this);
		
		if (!Speaker.isActivityCallable(getApplicationContext())) {
			Toast.makeText(this, "Sorry, your device does not support pronunciation feature",Toast.LENGTH_LONG).show();
		}
		
		setContentView(R.layout.activity_flashcard);
		
		mData = Data.get(getApplicationContext()).getCurrentList();
		
		mTv_1 = (TextView) findViewById(R.id.acFlashCard_tv1);
		mTv_2 = (TextView) findViewById(R.id.acFlashCard_tv2);
		mLL_1 = (LinearLayout) findViewById(R.id.acFlashCard_ll1);
		mTv_3= (TextView) findViewById(R.id.acFlashCard_tv3);
		
		mTv_1.setTypeface(FontUtil.robotoLight(this));
		mTv_3.setTypeface(FontUtil.robotoLight(this));
		mTv_2.setTypeface(FontUtil.robotoLight(this));
		
		mLL_next = (LinearLayout) findViewById(R.id.acFlashcard_ll_ibNext);
		mLL_pronun = (LinearLayout) findViewById(R.id.acFlashcard_ll_ibPronun);
		mLL_setting = (LinearLayout) findViewById(R.id.acFlashcard_ll_ibSetting);
		mLL_auto = (LinearLayout) findViewById(R.id.acFlashcard_ll_ibAuto);
		mImv_auto = (ImageView) findViewById(R.id.imv_auto);
		mLL_tv_speed = (LinearLayout) findViewById(R.id.acFlashcard_ll_Speed);
		mTv_speed = (TextView) findViewById(R.id.tv_speed);
		
		mLL_tv_speed.setVisibility(View.INVISIBLE);
		// Shows whole seconds followed by a double quote, so 2000 displays as 2".
		mTv_speed.setText(mSpeed/1000+"\"");

		mLL_1.setVisibility(View.VISIBLE);
		mTv_2.setVisibility(View.INVISIBLE);
		mLL_customDialogView = (LinearLayout) findViewById(R.id.customDialogView);
		mLL_customDialog = (LinearLayout) findViewById(R.id.customDialogView_llDialog);
		LinearLayout mCustomDialog_llCheckbox1 = (LinearLayout) findViewById(R.id.customDialog_llOption1);
		LinearLayout mCustomDialog_llCheckbox2 = (LinearLayout) findViewById(R.id.customDialog_llOption2);
		LinearLayout mCustomDialog_llCheckbox3 = (LinearLayout) findViewById(R.id.customDialog_llOption3);
		TextView mCustomDialog_tvTittle = (TextView) findViewById(R.id.customDialog_tvTittle);
		TextView mCustomDialog_tvOption1 = (TextView) findViewById(R.id.customDialog_tvOption1);
		TextView mCustomDialog_tvOption2 = (TextView) findViewById(R.id.customDialog_tvOption2);
		TextView mCustomDialog_tvOption3 = (TextView) findViewById(R.id.customDialog_tvOption3);
		mCustomDialog_cbOption1 = (CheckBox) findViewById(R.id.checkBox1);
		mCustomDialog_cbOption2 = (CheckBox) findViewById(R.id.checkBox2);
		CheckBox mCustomDialog_cbOption3 = (CheckBox) findViewById(R.id.checkBox3);
		mCustomDialog_llClose = (LinearLayout) findViewById(R.id.customDialog_llClose);
		mCustomDialog_llCheck = (LinearLayout) findViewById(R.id.customDialog_llCheck);
		
		mLL_customDialogView.setVisibility(View.INVISIBLE);
		mLL_customDialog.setVisibility(View.INVISIBLE);
		
		mCustomDialog_llClose.setOnClickListener(this);
		mCustomDialog_llCheck.setOnClickListener(this);
		mCustomDialog_cbOption1.setOnClickListener(this);
		mCustomDialog_cbOption2.setOnClickListener(this);
		mCustomDialog_cbOption3.setOnClickListener(this);
		mLL_next.setOnClickListener(this);
		mLL_pronun.setOnClickListener(this);
		mLL_setting.setOnClickListener(this);
		mLL_auto.setOnClickListener(this);
		mLL_tv_speed.setOnClickListener(this);
				
		// The guard leaves the front empty when the list has no cards.
		if (mCurr < mData.size()) {
			mTv_1.setText(mData.get(mCurr).mTittle);
			if (mData.get(mCurr).mSentence !=null) {
				mTv_3.setText(mData.get(mCurr).mSentence);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acFlashcard_ll_ibPronun:
			// Starts as an empty string so the null check below only skips a card whose title is
			// null.
			String text = "";
			if (mCurr < mData.size()) {
				text = mData.get(mCurr).mTittle;
			}
			if (text !=null) {
				readVocabulary(text);
			}
			break;
		case R.id.acFlashcard_ll_ibNext:
			reveal();
			break;
		case R.id.acFlashcard_ll_Speed:
			changeSpeed();
			break;
		case R.id.acFlashcard_ll_ibAuto:
			switchAutoSetting(true,false);
			break;
		case R.id.acFlashcard_ll_ibSetting:
			showCustomDialog();
			break;
		case R.id.customDialog_llClose:
			// The button is tinted at once, and its action waits 500 ms, so the press colour stays
			// visible before the panel animates away.
			mCustomDialog_llClose.setBackgroundColor(getResources().getColor(R.color.sound_flashcard));
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					mCustomDialog_llClose.setBackgroundColor(getResources().getColor(R.color.circleButtonColor5));
					closeCustomDialog();
				}
			}, 500);
			break;
		case R.id.customDialog_llCheck:
			mCustomDialog_llCheck.setBackgroundColor(getResources().getColor(R.color.sound_flashcard));
			handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					mCustomDialog_llCheck.setBackgroundColor(getResources().getColor(R.color.circleButtonColor5));
					updateDialogSetting();
				}
			}, 500);
			break;
		default:
			// Do nothing
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		// The auto timer would go on revealing cards and speaking after the screen is gone.
		destroyTimer_Auto();
		super.onDestroy();
	}
	
	/**
	 * Switch the Auto setting, either toggling it or setting it from the dialog
	 * @param isChanged true to toggle Auto, false to set it to the given value
	 * @param active the Auto value to use when not toggling
	 */
	@SuppressWarnings("deprecation")
	private void switchAutoSetting(boolean isChanged,boolean active) {
		// Both branches do the same work and differ only in how the new value is chosen. In the
		// first it is the inverse of the current one; in the second it is the passed value.
		if (isChanged) {
			isAuto = !isAuto;
			mAuto = isAuto;
			if (isAuto) {
				// This starts or restarts the Timer with the current period, and the speed
				// selector slides in only while auto is on.
				startTimer_Auto(mSpeed);
				mAnimationObj.animateView_slideInFromBottomVibrate(mLL_tv_speed, 500);
			} else {
				destroyTimer_Auto();
				mAnimationObj.animateView_slideOutToBottomFast(mLL_tv_speed, 0);
			}
			mImv_auto.setBackgroundDrawable(getResources().getDrawable(isAuto?R.drawable.ic_repeat:R.drawable.ic_repeat_off));
		} else {
			isAuto = active;
			mAuto = isAuto;
			if (isAuto) {
				startTimer_Auto(mSpeed);
				mAnimationObj.animateView_slideInFromBottomVibrate(mLL_tv_speed, 500);
			} else {
				destroyTimer_Auto();
				mAnimationObj.animateView_slideOutToBottomFast(mLL_tv_speed, 0);
			}
			mImv_auto.setBackgroundDrawable(getResources().getDrawable(isAuto?R.drawable.ic_repeat:R.drawable.ic_repeat_off));
		}
	}
	
	/**
	 * Change speed of auto function
	 */
	private void changeSpeed() {
		// Any value other than the five listed is left unchanged.
		switch (mSpeed) {
		case 2000:
			mSpeed = 4000;
			break;
		case 4000:
			mSpeed = 6000;
			break;
		case 6000:
			mSpeed = 8000;
			break;
		case 8000:
			mSpeed = 10000;
			break;
		case 10000:
			mSpeed = 2000;
			break;
		default:
			// Do nothing
			break;
		}
		// The Timer is restarted so the new period applies at once; the first tick comes 100 ms
		// later. Example: 8000 becomes 10000 and the label reads 10".
		startTimer_Auto(mSpeed);
		mTv_speed.setText(mSpeed/1000+"\"");
	}
	
	/**
	 * Update Dialog Setting from what checked by user
	 */
	private void updateDialogSetting() {
		// The third checkbox has no field and is not read here.
		mAuto = mCustomDialog_cbOption1.isChecked();
		mReadWord = mCustomDialog_cbOption2.isChecked();
		// mAuto is passed as the value, not toggled, so the Timer and icon match the checkbox.
		switchAutoSetting(false,mAuto);
		closeCustomDialog();
	}
	
	/**
	 * Close Custom Dialog
	 */
	private void closeCustomDialog() {
		// This reverses the opening order: the panel slides out first, and the backdrop fades 250
		// ms later.
		mAnimationObj.slideOutToRightVibrate(mLL_customDialog);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				mAnimationObj.animateView_fadeOutSlow(mLL_customDialogView);
				mShowingDialog = false;
			}
		}, 250L);
	}
	
	/**
	 * Reveal the Phrasal_Verb Meaning or going to Next word card depend - on the current state of 2 text - view
	 */
	private void reveal() {
		// A visible front group means the card is face up. The front slides out, the meaning text
		// is filled in, and then the meaning slides in.
		if (mLL_1.getVisibility() == View.VISIBLE) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom_crazy);
			final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top_vibrate);
			anim.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
					// Do nothing
				}

				public void onAnimationRepeat(Animation animation) {
					// Do nothing
				}

				public void onAnimationEnd(Animation animation) {
					mLL_1.setVisibility(View.INVISIBLE);
					// The meaning is looked up only after the slide-out ends, using mCurr at that
					// moment.
					mTv_2.setText(mData.get(mCurr).getNativeLanguage(getApplicationContext()));
					mTv_2.startAnimation(anim2);
				}
			});
			anim2.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
					// Do nothing
				}

				public void onAnimationRepeat(Animation animation) {
					// Do nothing
				}

				public void onAnimationEnd(Animation animation) {
					mTv_2.setVisibility(View.VISIBLE);
				}
			});
			mLL_1.startAnimation(anim);
		} else {
			// The meaning is face up here. It slides out, mCurr advances, and the front slides
			// back in with the new title.
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_bottom_crazy);
			final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_top_vibrate);
			anim.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
					// Do nothing
				}

				public void onAnimationRepeat(Animation animation) {
					// Do nothing
				}

				public void onAnimationEnd(Animation animation) {
					mTv_2.setVisibility(View.INVISIBLE);
					mLL_1.startAnimation(anim2);
					// Wraps to the first card. With three cards, index 2 becomes 3, which is reset
					// to 0.
					mCurr = mCurr + 1;
					if (mCurr >= mData.size()) {
						mCurr = 0;
					}
					mTv_1.setText(mData.get(mCurr).mTittle);
					if (mData.get(mCurr).mSentence !=null) {
						mTv_3.setText(mData.get(mCurr).mSentence);
					}
					// The next meaning is loaded now, while its view is hidden, so the following
					// reveal can show it.
					mTv_2.setText(mData.get(mCurr).getNativeLanguage(getApplicationContext()));
				}
			});
			anim2.setAnimationListener(new Animation.AnimationListener() {

				public void onAnimationStart(Animation animation) {
					// Do nothing
				}

				public void onAnimationRepeat(Animation animation) {
					// Do nothing
				}

				public void onAnimationEnd(Animation animation) {
					// Speaking waits until the front is fully shown, and happens only when the
					// read-word setting is on.
					mLL_1.setVisibility(View.VISIBLE);
					// Read
					if (mReadWord) {
						readVocabulary(mData.get(mCurr).mTittle);
					}
				}
			});
			mTv_2.startAnimation(anim);
		}
	}
	
	/**
	 * Show Custom Dialog
	 */
	private void showCustomDialog() {
		// The checkboxes are loaded from the current flags each time, so a closed panel that was
		// not confirmed leaves no edits behind.
		mShowingDialog = true;
		mCustomDialog_cbOption1.setChecked(mAuto);
		mCustomDialog_cbOption2.setChecked(mReadWord);
		// The backdrop fades in first, and the panel slides in 250 ms later.
		mAnimationObj.animateView_fadeInSlow(mLL_customDialogView);
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				mAnimationObj.slideInFromRightVibrate(mLL_customDialog);
			}
		}, 250L);
	}
	
	/**
	 * Read Vocabulary
	 * @param text is the String of Vocabulary that we need to read
	 */
	private void readVocabulary(String text) {
		// Speech is enabled before every call, so each pronunciation request is allowed to speak.
		Speaker.getSpeaker(getApplicationContext()).allow(true);
		Speaker.getSpeaker(getApplicationContext()).speak(text);
	}
	
	/** Auto Timer that reveals cards periodically **/
	private Timer mTimer_Auto;
	
	/**
	 * Start the Auto Timer
	 * @param rage is the period between reveals in milliseconds
	 */
	protected void startTimer_Auto(int rage) {
		// The old Timer is cancelled first so two timers never drive reveal at once.
		if (mTimer_Auto != null) {
			mTimer_Auto.cancel();
		}
		// A new Timer is built each time because a cancelled Timer cannot schedule tasks again.
		mTimer_Auto = new Timer();
		// The first run is after 100 ms and then every rage ms. Example: rage 4000 gives runs near
		// 0.1 s, 4.1 s and 8.1 s.
		mTimer_Auto.schedule(new TimerTask() {
			@Override
			public void run() {
				Runnable runable = new Runnable() {
					public void run() {
						reveal();
					}
				};
				// TimerTask runs on the Timer's own thread, and the views can only be changed on
				// the UI thread, so reveal is posted there.
				runOnUiThread(runable);
			}
		}, 100, rage);
	}

	/**
	 * Destroy the Auto Timer
	 */
	protected void destroyTimer_Auto() {
		// The field is cleared after cancelling, so later calls do nothing and startTimer_Auto
		// skips its own cancel.
		if (mTimer_Auto != null) {
			mTimer_Auto.cancel();
			mTimer_Auto = null;
		}
	}

}
