/*
 * Main menu activity whose screen is built in code: each MAIN_ITEM row in Paramter becomes an
 * ImageView, scaled from the 480x800 design space to the real display and stacked in a
 * RelativeLayout. Four of those images act as buttons: each plays a scale animation and a click
 * sound, then opens another screen with a popup transition. Background music starts in onCreate,
 * stops in onPause, is rebuilt and looped in onResume and is released in onDestroy. The back key
 * asks for confirmation before the activity finishes.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.umeng.analytics.MobclickAgent;
import com.ye.study.dongwu.memorygame.MemoryGame;

import java.io.IOException;

public class Main extends Activity	{
	
	private RelativeLayout rLayout;
	private ImageView img_redflag;
	private ImageView img_btfly;
	private ImageView img_chery;
	private ImageView img_cloud;
	private ImageView img_study, img_test, img_memory, img_more;

	private AnimationDrawable redflagAnimation;
	private AnimationDrawable btflyAnimation;
	private AnimationDrawable cheryAnimation;
	private AnimationDrawable cloudAnimation;

	/**
	 * One view per MAIN_ITEM row, in row order; initItems picks the buttons out by index, so
	 * reordering the table changes which image gets which click handler.
	 */
	private ImageView[] view;

	private Context mContext;

	MediaPlayer mediaPlayer_bg = null;
	MediaPlayer mediaPlayer1;
	protected Animation animation_button;

	@Override
	protected void onCreate(Bundle savedInstanceState)	{
        super.onCreate(savedInstanceState);
		mContext = this;

		AdView.setAppSid(this, Constants.AppSid);

		initItems();
		SetImgAnim();
	
		playbgMedia();
		// Writes 1 under the key "studyid" through SettingsValus each time this menu is created.
		SettingsValus.setValusInt(this, "studyid", 1);
    }
	
	private void SetImgAnim() {
		// Loaded once and shared by all four click listeners, which only read it when tapped.
		animation_button = AnimationUtils.loadAnimation(this, R.anim.my_scale_action_card);
	}
	
	private void initItems()	{
		setContentView(R.layout.main);
		rLayout = (RelativeLayout) findViewById(R.id.mainmenu_lay);
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		
		int number = Paramter.MAIN_ITEM.length;
		view = new ImageView[number];
		for(int i = 0; i < number; i++)	{
			view[i] = new ImageView(this);
			// Multiplying before dividing keeps integer precision; division truncates. Example,
			// menu_study row {40, 268, 204, 110} on a 720x1280 display: width 204*720/480 = 306,
			// height 110*1280/800 = 176, left 40*720/480 = 60, top 268*1280/800 = 428.
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(Paramter.MAIN_ITEM[i][2] * width / Paramter.DEFAULT_WIDTH,
					Paramter.MAIN_ITEM[i][3] * height / Paramter.DEFAULT_HEIGHT);
			mp.setMargins(Paramter.MAIN_ITEM[i][0] * width / Paramter.DEFAULT_WIDTH, 
					Paramter.MAIN_ITEM[i][1] * height / Paramter.DEFAULT_HEIGHT, 0, 0);	
			view[i].setBackgroundDrawable(getResources().getDrawable(Paramter.MAIN_ITEM[i][4]));
			// Wrapping the margin params keeps the scaled left and top margins, which place the
			// view relative to the layout's top-left corner.
			view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
			// Views are added in table order, so the full-screen background of row 0 lies under
			// every later row and the menu buttons of rows 8 to 11 lie on top.
			rLayout.addView(view[i]);
			// SelectID is a shared static; when the loop ends it holds the last row's id, 11.
			Paramter.SelectID = Paramter.MAIN_ITEM[i][5];
			view[i].setId(Paramter.SelectID);
		}
		
		img_redflag = view[4];
		img_btfly = view[5];
		img_chery = view[6];
		img_cloud = view[7];
		
		// Indices 8 to 11 match the menu_study, menu_test, menu_memory and menu_more rows.
		img_study = view[8];
		img_test = view[9];
		img_memory = view[10];
		img_more = view[11];
		
		img_study.setOnClickListener(new StudyAction());
		img_test.setOnClickListener(new TestAction());
		img_memory.setOnClickListener(new MemoryAction());
		img_more.setOnClickListener(new MoreAction());
	}

	/**
	 * 后台音乐
	 */
	private void playbgMedia() {
		mediaPlayer_bg = new MediaPlayer();
		mediaPlayer_bg.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
		mediaPlayer_bg.release();
		mediaPlayer_bg = MediaPlayer.create(this, R.raw.bgsong);
		mediaPlayer_bg.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
		// The first play runs once; onCompletion restarts it and turns on looping, so later passes
		// repeat with no gap.
		mediaPlayer_bg.start();
		mediaPlayer_bg.setOnCompletionListener( new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mediaPlayer_bg.start();
				mediaPlayer_bg.setLooping(true);
			}
		});
	}

	private void playClickMedia(){
		try {
			// The previous click player is released before a new one is made, so quick repeated
			// taps do not pile up undisposed players.
			if (mediaPlayer1 != null) {
				mediaPlayer1.release();
			}
			mediaPlayer1 = new MediaPlayer();
			mediaPlayer1.setAudioStreamType(android.media.AudioManager.STREAM_MUSIC);
			mediaPlayer1.release();
			mediaPlayer1 = MediaPlayer.create(this, R.raw.box_click);
			mediaPlayer1.prepare();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer1.start();
	}

	private void exitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确定要退出儿童认动物游戏？");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		})
				.setNegativeButton("取消", null)
				.create().show();
	}

	/**
	 * Back opens the exit dialog and reports the key unhandled by returning false; every other key
	 * goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)   {
		boolean back = false;
		switch (keyCode)	{
			case KeyEvent.KEYCODE_BACK:		// 退出
				exitDialog();
				break;
			default:
				back = super.onKeyDown(keyCode, event);
		}
		return back;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		if (mediaPlayer_bg != null) {
			// Only stopped, not released; a stopped MediaPlayer cannot start again without a new
			// prepare, which is why onResume releases it and creates a fresh one.
			mediaPlayer_bg.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Runs only if the music player was created in onCreate; it releases the old player,
		// creates a fresh one from the resource and plays it from the beginning, looping.
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.release();
			mediaPlayer_bg = MediaPlayer.create(this, R.raw.bgsong);
			mediaPlayer_bg.setLooping(true);
			mediaPlayer_bg.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mediaPlayer_bg != null) {
			mediaPlayer_bg.stop();
			mediaPlayer_bg.release();
		}
		if (mediaPlayer1 != null) {
			mediaPlayer1.stop();
			mediaPlayer1.release();
		}
	}

	/**
	 * 游戏时光
	 */
	class StudyAction implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// The animation and sound start just before the new activity opens; the other three
			// listeners repeat this pattern with a different target screen.
			view.startAnimation(animation_button);	// 设置动画
			playClickMedia();
			Intent localIntent = new Intent(Main.this, StudyMode.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
		}
	}

	/**
	 * 测试能手
	 */
	class TestAction implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			view.startAnimation(animation_button);	// 设置动画
			playClickMedia();
			Intent localIntent = new Intent(Main.this, Test.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
		}
	}

	/**
	 * 记忆大师
	 */
	class MemoryAction implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			view.startAnimation(animation_button);	// 设置动画
			playClickMedia();
			Intent localIntent = new Intent(Main.this, MemoryGame.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
		}
	}

	/**
	 * 百宝箱
	 */
	class MoreAction implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			view.startAnimation(animation_button);	// 设置动画
			playClickMedia();
			Intent localIntent = new Intent(Main.this, MoreProducts.class);
			startActivity(localIntent);
			overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
		}
	}
	
}
