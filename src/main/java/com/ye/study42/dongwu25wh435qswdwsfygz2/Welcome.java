/*
 * Runs a timed splash screen: onCreate slides seven images in, loads a logo sound and adds a GIF
 * view, then after one second a worker thread sends numbered messages to the handler field. The
 * handler runs on the main thread, slides images out one by one, starts the sound on the first
 * message and opens Main on message 5, closing this screen. onDestroy releases the player.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ye.study.dongwu.gifview.GIFView;

public class Welcome extends Activity {
	private TextView text_hello;
	MediaPlayer mediaPlayer;
	Animation mAnimationEnter;
	Animation mAnimationExit;
	Animation mAnimationRight;
	ImageView welcome1, welcome2, welcome3, welcome4, welcome5, welcome6,
			welcome7;
	RelativeLayout mGifView;
	GIFView gifview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		// 播放音乐
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.release();
		// MediaPlayer.create returns an already prepared player, so the handler can call start()
		// with no prepare step; the player built above is released and replaced here.
		mediaPlayer = MediaPlayer.create(Welcome.this, R.raw.logo);
		// 动画
		mAnimationEnter = AnimationUtils.loadAnimation(this,
				R.anim.umeng_share_popup_enter);
		mAnimationExit = AnimationUtils.loadAnimation(this,
				R.anim.umeng_share_popup_exit);
		mAnimationRight = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_right);
		welcome1 = (ImageView) findViewById(R.id.welcome1);
		welcome2 = (ImageView) findViewById(R.id.welcome2);
		welcome3 = (ImageView) findViewById(R.id.welcome3);
		welcome4 = (ImageView) findViewById(R.id.welcome4);
		welcome5 = (ImageView) findViewById(R.id.welcome5);
		welcome6 = (ImageView) findViewById(R.id.welcome6);
		welcome7 = (ImageView) findViewById(R.id.welcome7);
		welcome1.startAnimation(mAnimationRight);
		welcome2.startAnimation(mAnimationRight);
		welcome3.startAnimation(mAnimationRight);
		welcome4.startAnimation(mAnimationRight);
		welcome5.startAnimation(mAnimationRight);
		welcome6.startAnimation(mAnimationRight);
		welcome7.startAnimation(mAnimationRight);
		mGifView = (RelativeLayout) findViewById(R.id.gifView);
		gifview = new GIFView(this);

		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		gifview.setLayoutParams(layoutParams);
		mGifView.addView(gifview);
		
		Handler delayHandler = new Handler();  
		// This runnable runs on the main thread after 1000 ms and only spawns a worker thread, so
		// the sleeps below never block the UI.
		delayHandler.postDelayed(new Runnable() {  
		            @Override  
		            public void run() {
		            	new Thread(new Runnable() {
		        			@Override
		        			public void run() {
		        				// Each message is sent after its sleep: 500 ms before each of 0 to
		        				// 4, 2000 ms before 5 and 500 ms before 6. With the 1000 ms delay,
		        				// images leave at about 1.5, 2.0, 2.5, 3.0 and 3.5 s, and Main
		        				// opens near 5.5 s.
		        				for (int i = 0; i < 7; i++) {
		        					try {
		        						if (i == 5) {
		        							Thread.sleep(2000);
		        						} else {
		        							Thread.sleep(500);
		        						}
		        					} catch (InterruptedException e) {
		        						e.printStackTrace();
		        					}
		        					// An interrupted sleep is only logged, so the message is still
		        					// sent, just earlier.
		        					handler.sendEmptyMessage(i);
		        				}
		        			}
		        		}).start();
		            }  
		        }, 1000);

	}

	/**
	 * Created as a field, so it binds to the thread constructing the activity; each msg.what from
	 * 0 to 4 slides out one welcome image in order. Once the user has left the screen the rest
	 * of the timeline is ignored.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (isFinishing()) return;
			Intent intent = null;
			switch (msg.what) {
			case 0:
				welcome1.startAnimation(mAnimationExit);
				mediaPlayer.start();
				break;
			case 1:
				welcome2.startAnimation(mAnimationExit);
				break;
			case 2:
				welcome3.startAnimation(mAnimationExit);
				break;
			case 3:
				welcome4.startAnimation(mAnimationExit);
				break;
			case 4:
				welcome5.startAnimation(mAnimationExit);
				break;
			// Message 6, the last one sent, has no case; it arrives after finish() and the
			// isFinishing check drops it.
			case 5:
				intent = new Intent(Welcome.this, Main.class);
				startActivity(intent);
				// Sets the transition for this switch; it follows startActivity so that it applies
				// to the new activity.
				overridePendingTransition(R.anim.popup_enter,R.anim.popup_exit);//启用动画切换
				finish();
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a failed MediaPlayer.create, which returns null instead of a
		// player.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
