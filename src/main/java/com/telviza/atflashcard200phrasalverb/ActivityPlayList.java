/*
 * Shows the current word list and controls a TTSService that reads it aloud. On creation it speaks
 * a welcome and starts the service in the foreground. While the activity is started, local
 * broadcasts on COPA_RESULT carry the current index and the play and repeat flags, which rebuild
 * the list at that index and refresh the icons. Taps pass play, repeat, shuffle and the chosen
 * word to the service when TTSService.get() returns an instance. A separate Timer path can read
 * words itself every two seconds through read, and onPause cancels it.
 */
package com.telviza.atflashcard200phrasalverb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.Timer;
import java.util.TimerTask;

public class ActivityPlayList extends Activity implements View.OnClickListener
{
	
	private CustomAdapterForSoundFlashCardWordList	mAdapter;
	private ListView								mLv;
	/**
	 * Index of the current word; set by broadcasts, item taps and read.
	 */
	private int										mStt;
	private Timer									mTimerAuto;
	private LinearLayout							mLL_btnPlay;
	private LinearLayout							mLL_btnRepeat;
	private LinearLayout							mLL_btnShuffle;
	private ImageView								mImv_btnPlay;
	private ImageView								mImv_btnShuffle;
	private ImageView								mImv_btnRepeat;
	private boolean									mIsShuffle;
	private boolean									mIsPlaying = true;
	private boolean									mIsRepeat = true;
	private BroadcastReceiver						receiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_playlist);
		mStt = 0;
		
		receiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent intent)
			{
				// Each broadcast replaces the adapter rather than updating it, passing mStt as the
				// adapter's position and then scrolling the list to it.
				mStt = intent.getIntExtra(ConstantUtil.STT_STATE, 0);
				mAdapter = new CustomAdapterForSoundFlashCardWordList(Data.get(ActivityPlayList.this.getApplicationContext()).getCurrentList(), mStt, ActivityPlayList.this.getApplicationContext(), 2);
				mLv.setAdapter(mAdapter);
				mLv.setSelection(mStt);
				
				
				// A missing extra reads as false, unlike the true values these fields start with.
				mIsPlaying = intent.getBooleanExtra(ConstantUtil.PLAY_STATE, false);
				mIsRepeat = intent.getBooleanExtra(ConstantUtil.REPEAT_STATE, false);
				mImv_btnPlay.setBackgroundDrawable(getResources().getDrawable(mIsPlaying? R.drawable.icon_pause : R.drawable.icon_play));
				mImv_btnRepeat.setBackgroundDrawable(getResources().getDrawable(mIsRepeat ? R.drawable.icon_repeat : R.drawable.ic_repeat_gray));
			}
		};
		
		mLv = (ListView) findViewById(R.id.activityPlayList_lv);
		mLL_btnPlay = (LinearLayout) findViewById(R.id.acPlayList_ll_btnPlay);
		mImv_btnPlay = (ImageView) findViewById(R.id.acPlayList_imv_btnPlay);
		mImv_btnShuffle = (ImageView) findViewById(R.id.acPlayList_imv_btnShuffle);
		mImv_btnRepeat = (ImageView) findViewById(R.id.acPlayList_imv_btnRepeat);
		mLL_btnRepeat = (LinearLayout) findViewById(R.id.acPlayList_ll_btnRepeat);
		mLL_btnShuffle = (LinearLayout) findViewById(R.id.acPlayList_ll_btnShuffle);
		
		mAdapter = new CustomAdapterForSoundFlashCardWordList(Data.get(ActivityPlayList.this.getApplicationContext()).getCurrentList(), 0, getApplicationContext(), 2);
		mLv.setAdapter(mAdapter);
		mLv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				mStt = position;
				// When TTSService.get() returns null, the tap only changes mStt locally.
				if (TTSService.get() != null)
					TTSService.get().setNextIndex(position);
			}
		});
		mLL_btnPlay.setOnClickListener(this);
		mLL_btnShuffle.setOnClickListener(this);
		mLL_btnRepeat.setOnClickListener(this);
		
		Speaker.getSpeaker(this.getApplicationContext()).speak("Welcome to pronunciation play list");
		startService(true);
		
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		// Registered in onStart and removed in onStop, so updates arrive only while the activity
		// is started.
		LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter(ConstantUtil.COPA_RESULT));
		
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		destroyTimer();
		
	}
	
	@Override
	protected void onStop()
	{
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onStop();
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.acPlayList_ll_btnPlay:
				// With a service present, the state it returns becomes mIsPlaying; without one,
				// the tap starts the service instead.
				if(TTSService.get() != null)
					mIsPlaying = TTSService.get().switchPlayState();
				else
					startService(true);
				break;
			case R.id.acPlayList_ll_btnRepeat:
				if(TTSService.get() != null)
					TTSService.get().switchRepeatState();
				break;
				
			case R.id.acPlayList_ll_btnShuffle:
				// Turning shuffle on also turns repeat on, in the service and in the local flag and
				// icon. Turning it off leaves repeat unchanged.
				mIsShuffle ^= true;
				mImv_btnShuffle.setBackgroundDrawable(getResources().getDrawable(mIsShuffle ? R.drawable.icon_shuffle : R.drawable.ic_shuffle_gray));
				if (TTSService.get() != null)
					TTSService.get().setShuffle(mIsShuffle);
				if (mIsShuffle)
				{
					// switchRepeatState is called only when mIsRepeat reads off, so the toggle
					// turns repeat on; this relies on mIsRepeat matching the service as the last
					// broadcast set it.
					if (!mIsRepeat && TTSService.get() != null)
						TTSService.get().switchRepeatState();
					mIsRepeat = true;
					mImv_btnRepeat.setBackgroundDrawable(getResources().getDrawable(mIsRepeat ? R.drawable.icon_repeat : R.drawable.ic_repeat_gray));
				}
				break;
			
			default:
				break;
		}
	}
	
	protected void startTimer()
	{
		if (mTimerAuto != null)
			mTimerAuto.cancel();
		
		mTimerAuto = new Timer();
		
		// First run after 100 ms, then every 2000 ms. The TimerTask runs on the Timer's own
		// thread, so read is posted to the UI thread because it touches views.
		mTimerAuto.schedule(new TimerTask()
		{
			
			@Override
			public void run()
			{
				
				Runnable to_execute = new Runnable()
				{
					@Override
					public void run()
					{
						read();
					}
				};
				runOnUiThread(to_execute);
			}
		}, 100, 2000);
	}
	
	/**
	 * Speaks the word at mStt, then advances to the next index, or to RandUtils.randInt(0, size -
	 * 1) when shuffling. Example with 5 words: at mStt 4 it speaks word 4, moves to 5 and wraps to
	 * 0; with repeat off it also stops the timer and shows the play icon.
	 */
	private void read()
	{
		mAdapter = new CustomAdapterForSoundFlashCardWordList(Data.get(ActivityPlayList.this.getApplicationContext()).getCurrentList(), mStt, getApplicationContext(), 2);
		mLv.setAdapter(mAdapter);
		mLv.setSelection(mStt);
		
		WordObject word = mAdapter.getItem(mStt);
		Speaker.getSpeaker(this.getApplicationContext()).speak(word.mTittle);
		if (!mIsShuffle)
			mStt++;
		else
			mStt = RandUtils.randInt(0, mAdapter.size() - 1);
		if (mStt >= mAdapter.size())
		{
			mStt = 0;
			if (!mIsRepeat)
			{
				destroyTimer();
				mIsPlaying = false;
				mImv_btnPlay.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_play));
			}
			
		}
		
	}
	
	/**
	 * The field is nulled after cancelling, so repeated calls and a later startTimer find no timer
	 * left over.
	 */
	protected void destroyTimer()
	{
		if (mTimerAuto != null)
		{
			mTimerAuto.cancel();
			mTimerAuto = null;
		}
		
	}
	
	/**
	 * true sends STARTFOREGROUND_ACTION with task id 1 to TTSService; false asks the running
	 * instance to stop itself. The inner startService(intent) call resolves to the framework's
	 * Context method, not to this overload.
	 */
	private void startService(boolean isStartClick)
	{
		Intent notificationIntent = new Intent(this, TTSService.class);
		if (isStartClick)
		{
			notificationIntent.putExtra(ConstantUtil.EXTRA_TASK_ID, 1);
			notificationIntent.setAction(ConstantUtil.ACTION.STARTFOREGROUND_ACTION);
			startService(notificationIntent);
		}
		else
			TTSService.get().stopItSelf();
		
	}
}
