/*
 * Shows the medal board. After a one-second delay the header, divider, back button and medal list
 * animate in, and the list is built from the stored current rank and the medals from
 * AccomplishmentsOutbox. Tapping a medal slides the list out and a detail panel in, and back from
 * that panel reverses the slide. Back from the list, or the back button, animates everything out
 * and finishes the activity. mState records which screen is showing and steers onBackPressed.
 * Either save label captures the whole window to a JPEG, adds it to the gallery and offers it
 * through a share chooser.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class ActivityMedalBoard extends Activity implements View.OnClickListener
{
	private ImageView						trophy_imv_achievementMedal;
	private ImageView						trophy_imv_achievementMedal1;
	private ImageView						trophy_imv_achievementMedal2;
	private ImageView						trophy_imv_achievementMedal3;
	private RelativeLayout					trophy_rl_detail;
	private RelativeLayout					trophy_rl_detail2;
	private LinearLayout					trophy_ll_btn_back;
	private TextView						trophy_tv_achievement;
	private TextView						trophy_tv_achievementScore;
	private TextView						trophy_tv_achievementScoreDescribe;
	private TextView						trophy_tv_achievementScore2;
	private TextView						trophy_tv_achievementScoreDescribe2;
	private TextView						trophy_tv_achievementScoreSave;
	private TextView						trophy_tv_achievementScoreSave2;
	private View							trophy_v;
	private LinearLayout					trophy_rl_imvs;
	private ListView						mListView;
	private CustomAdapterMedalBoard			adapter;
	private AnimationObject					mAnimationObject;
	
	/**
	 * Screens that onBackPressed tells apart; only TROPHY and TROPHY_DETAIL2 are ever assigned in
	 * this class.
	 */
	enum STATE
	{
		
		TROPHY_DETAIL, TROPHY_DETAIL2, TROPHY
	}
	
	/**
	 * Null until the delayed runnable in showTrophyView sets it to TROPHY; showTrophyDetailView2
	 * and hideTrophyDetailView2 switch it between TROPHY_DETAIL2 and TROPHY.
	 */
	private STATE							mState;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_medal_board);
		mAnimationObject = new AnimationObject(this);
		trophy_tv_achievement = (TextView) findViewById(R.id.trophy_tv_achievement);
		trophy_v = findViewById(R.id.trophy_v);
		trophy_ll_btn_back = (LinearLayout) findViewById(R.id.trophy_ll_BtnBack);
		trophy_rl_detail = (RelativeLayout) findViewById(R.id.trophy_rl_detail);
		trophy_tv_achievementScore = (TextView) findViewById(R.id.trophy_tv_achievementScore);
		trophy_tv_achievementScoreDescribe = (TextView) findViewById(R.id.trophy_tv_achievementScoreDescription);
		trophy_tv_achievementScoreSave = (TextView) findViewById(R.id.trophy_tv_achievementSave);
		
		// Hidden here so these views first appear through the entry animations in showTrophyView
		// rather than sitting at their final place during the delay.
		trophy_tv_achievement.setVisibility(View.INVISIBLE);
		trophy_v.setVisibility(View.INVISIBLE);
		trophy_ll_btn_back.setVisibility(View.INVISIBLE);
		trophy_rl_detail.setVisibility(View.INVISIBLE);
		
		trophy_tv_achievement.setTypeface(FontUtil.robotoLight(this));
		trophy_ll_btn_back.setOnClickListener(this);
		trophy_tv_achievementScoreSave.setOnClickListener(this);
		
		trophy_tv_achievementScore.setTypeface(FontUtil.robotoLight(this));
		trophy_tv_achievementScoreDescribe.setTypeface(FontUtil.robotoLight(this));
		
		trophy_rl_detail2 = (RelativeLayout) findViewById(R.id.trophy_rl_detail2);
		trophy_imv_achievementMedal = (ImageView) findViewById(R.id.trophy_imv_achievementScore);
		trophy_tv_achievementScore2 = (TextView) findViewById(R.id.trophy_tv_achievementScore2);
		trophy_tv_achievementScoreDescribe2 = (TextView) findViewById(R.id.trophy_tv_achievementScoreDescription2);
		trophy_tv_achievementScore2.setTypeface(FontUtil.robotoLight(this));
		trophy_tv_achievementScoreDescribe2.setTypeface(FontUtil.robotoLight(this));
		trophy_tv_achievementScoreSave2 = (TextView) findViewById(R.id.trophy_tv_achievementSave2);
		trophy_tv_achievementScoreSave2.setOnClickListener(this);
		trophy_rl_detail2.setVisibility(View.INVISIBLE);
		
		trophy_rl_imvs = (LinearLayout) findViewById(R.id.trophy_ll_achievementScoreImvs);
		trophy_imv_achievementMedal1 = (ImageView) findViewById(R.id.trophy_imv_achievementScore1);
		trophy_imv_achievementMedal2 = (ImageView) findViewById(R.id.trophy_imv_achievementScore2);
		trophy_imv_achievementMedal3 = (ImageView) findViewById(R.id.trophy_imv_achievementScore3);
		
		mListView = (ListView) findViewById(R.id.acMedal_listView);
		mListView.setVisibility(View.INVISIBLE);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View lview, int position, long id)
			{
				// Always passes size 12, which makes showTrophyDetailView2 show only the single
				// large medal image; text2 is turned into a String by the concatenation. adapter
				// is only set once the delayed show has run.
				showTrophyDetailView2(adapter.getItem(position).getRank(), adapter.getItem(position).getText1(), adapter.getItem(position).getText2() + "", 12, adapter.getItem(position).getImage());
				
			}
		});
		// The 1000 ms delay also postpones building the adapter, so adapter and mState stay null
		// until the runnable runs.
		showTrophyView(1000);
	}
	
	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		switch (id)
		{
			
			case R.id.trophy_ll_BtnBack:
				hideTrophyView(0);
				break;
			case R.id.trophy_tv_achievementSave:
			case R.id.trophy_tv_achievementSave2:
				takeScreenShotAndAsk();
				break;
			
			default:
				break;
		}
	}
	
	@Override
	public void onBackPressed()
	{
		// mState is only set once the delayed show has run
		if (mState == null)
		{
			hideTrophyView(0);
			return;
		}
		switch (mState)
		{
			
			case TROPHY_DETAIL2:
				hideTrophyDetailView2();
				break;
			
			default:
				hideTrophyView(0);
				break;
		}
	}
	
	private void showTrophyView(int delayMillis)
	{
		// new Handler() binds to the calling thread's looper, here the main thread, so the
		// runnable may touch views.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				mState = STATE.TROPHY;
				// The list is built here, not in onCreate, so the saved rank is read at the moment
				// the board appears.
				updateTrophyListView();
				mAnimationObject.animateView_slideInFromTopVibrate(trophy_tv_achievement, 0);
				mAnimationObject.animateView_appear_stretchOut(trophy_v);
				mAnimationObject.animateView_slideInFromLeftVibrateFast(trophy_ll_btn_back, 0);
				mAnimationObject.animateView_slideInFromBottomVibrate(mListView, 0);
			}
		}, delayMillis);
	}
	
	private void hideTrophyView(int delayMillis)
	{
		mAnimationObject.animateView_slideOutToTopCrazy(trophy_tv_achievement, 0);
		mAnimationObject.animateView_disappear_stretchIn(trophy_v);
		mAnimationObject.animateView_slideOutToLeftCrazy(trophy_ll_btn_back);
		mAnimationObject.animateView_slideOutToBottomFast(mListView, 0);
		
		// finish runs a fixed 500 ms after the exit animations start, so they can play before the
		// activity closes.
		new Handler().postDelayed(new Runnable()
		{
			public void run()
			{
				ActivityMedalBoard.this.finish();
				// Called right after finish so this close uses the slide-in-from-left and
				// slide-out-to-right activity animations.
				ActivityMedalBoard.this.overridePendingTransition(R.anim.slide_in_from_left_activity, R.anim.slide_out_to_right_activity);
			}
		}, 500);
		
	}
	
	/**
	 * Replaces any earlier adapter with one built from the rank saved under PREF_KEY_CURRENT_RANK
	 * (0 when absent) and the current medal list.
	 */
	private void updateTrophyListView()
	{
		
		int rank = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_CURRENT_RANK, this, 0);
		adapter = new CustomAdapterMedalBoard(rank, AccomplishmentsOutbox.getMedals(this), this);
		mListView.setAdapter(adapter);
	}
	
	/**
	 * Fills and reveals the second detail panel for one medal. index is compared with the saved
	 * rank to choose the picture, size chooses which image views show, and res is the picture used
	 * once that rank is reached. The list slides out first. When that ends the list is hidden and
	 * the panel's entry starts, and the panel becomes VISIBLE when the entry ends.
	 */
	protected void showTrophyDetailView2(int index, String title, String detail, int size, int res)
	{
		// Set before the animations start, so a back press during them already routes to
		// hideTrophyDetailView2.
		mState = STATE.TROPHY_DETAIL2;
		trophy_tv_achievementScore2.setText(title.toUpperCase());
		trophy_tv_achievementScoreDescribe2.setText(detail);
		// All four images start hidden so the size switch only turns on what it needs; a size not
		// matched by the switch leaves all four hidden.
		trophy_imv_achievementMedal1.setVisibility(View.GONE);
		trophy_imv_achievementMedal2.setVisibility(View.GONE);
		trophy_imv_achievementMedal3.setVisibility(View.GONE);
		trophy_imv_achievementMedal.setVisibility(View.GONE);
		
		int curIndex = SharedPreferencesUtils.getIntPref(ConstantUtil.PREF_KEY_CURRENT_RANK, this, 0);
		// Example: saved rank 4 and medal rank 5 gives 4 < 5, so the uncover picture shows; a
		// medal rank of 4 or lower shows res.
		if (curIndex < index)
		{
			
			trophy_imv_achievementMedal.setBackgroundResource(R.drawable.uncover);
		}
		else
		{
			
			trophy_imv_achievementMedal.setBackgroundResource(res);
		}
		
		// Sizes 3, 6 and 9 show one, two or three of the small images; 12 shows only the large
		// medal.
		switch (size)
		{
			case 3:
				
				trophy_imv_achievementMedal1.setVisibility(View.VISIBLE);
				
				break;
			case 6:
				
				trophy_imv_achievementMedal1.setVisibility(View.VISIBLE);
				trophy_imv_achievementMedal2.setVisibility(View.VISIBLE);
				
				break;
			case 9:
				
				trophy_imv_achievementMedal1.setVisibility(View.VISIBLE);
				trophy_imv_achievementMedal2.setVisibility(View.VISIBLE);
				trophy_imv_achievementMedal3.setVisibility(View.VISIBLE);
				
				break;
			case 12:
				
				trophy_imv_achievementMedal1.setVisibility(View.GONE);
				trophy_imv_achievementMedal2.setVisibility(View.GONE);
				trophy_imv_achievementMedal3.setVisibility(View.GONE);
				trophy_imv_achievementMedal.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		
		final Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_left_crazy);
		final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.appear_from_right_vibrate_fast);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Runs when the list's slide-out ends. Only then is the list hidden and the
				// panel's entry started, so the two never animate at the same time.
				mListView.setVisibility(View.INVISIBLE);
				trophy_rl_detail2.startAnimation(anim2);
				
			}
		});
		
		anim2.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				trophy_rl_detail2.setVisibility(View.VISIBLE);
				
			}
		});
		
		mListView.startAnimation(anim);
		
	}
	
	/**
	 * Reverses showTrophyDetailView2. The panel slides out to the right, is then hidden while the
	 * list plays its entry from the left, and the list becomes VISIBLE when that ends. mState
	 * returns to TROPHY at once, so another back press during the animations goes to
	 * hideTrophyView.
	 */
	protected void hideTrophyDetailView2()
	{
		mState = STATE.TROPHY;
		final Animation anim = AnimationUtils.loadAnimation(this, R.anim.slide_out_to_right_crazy);
		final Animation anim2 = AnimationUtils.loadAnimation(this, R.anim.appear_from_left_vibrate_fast);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				trophy_rl_detail2.setVisibility(View.INVISIBLE);
				mListView.startAnimation(anim2);
				
			}
		});
		
		anim2.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
				
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				mListView.setVisibility(View.VISIBLE);
				
			}
		});
		
		trophy_rl_detail2.startAnimation(anim);
	}
	
	/**
	 * Captures the window's root view as a bitmap and writes it as a JPEG at quality 100 to a file
	 * in the external storage root named by the current time. It then registers a copy with
	 * MediaStore and hands the file to sendScreenShot. Any Throwable along the way is printed and
	 * a toast is shown instead of sharing.
	 */
	private void takeScreenShotAndAsk()
	{
		Date now = new Date();
		// The file name holds no spaces or colons, which storage may refuse.
		CharSequence date = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
		
		try
		{
			// create bitmap screen capture
			View v1 = getWindow().getDecorView().getRootView();
			v1.setDrawingCacheEnabled(true);
			// The cache is copied before it is turned off, because disabling the drawing cache
			// releases the cached bitmap.
			Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);
			
			String sdir = Environment.getExternalStorageDirectory().toString() + "/" + date + ".jpg";
			File imageFile = new File(sdir);
			
			FileOutputStream fout = new FileOutputStream(imageFile);
			try
			{
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
				fout.flush();
			}
			finally
			{
				// Closed in finally so the stream is released even if compress or flush throws;
				// the exception still reaches the outer catch.
				fout.close();
			}
			MediaStore.Images.Media.insertImage(getContentResolver(), imageFile.getAbsolutePath(), imageFile.getName(), imageFile.getName());
			sendScreenShot(imageFile);
			
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			Toast.makeText(this, "Some thing wrong in sharing.", Toast.LENGTH_LONG).show();
		}
	}
	
	private void sendScreenShot(File file)
	{
		String title = getResources().getString(R.string.ACTION_SEND_SUBJECT);
		String text = getResources().getString(R.string.ACTION_SEND_TEXT);
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		Uri.fromFile(file);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		share.putExtra(Intent.EXTRA_SUBJECT, title);
		share.putExtra(Intent.EXTRA_TEXT, text);
		startActivity(Intent.createChooser(share, "Choose your way to ask"));
	}
}
