/*
 * Shows one picture card at a time from one of eight study sets and plays audio for it. onCreate
 * reads the saved "studyid" setting once, which fixes the card count, the classpath folder for
 * card images and the asset folder for sounds. initItems then builds every on-screen control from
 * the Paramter tables, and the other setup steps rely on the view fields it fills. Arrow buttons
 * and horizontal flings move a shared currentId through doResult, which wraps at both ends,
 * redraws the card and plays its sound. The position is saved per study set in onPause and
 * restored in onResume.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.GestureDetector.SimpleOnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import org.json.JSONObject;

public class StudyMode extends Activity{
	/**
	 * mediaPlayer is shared by the card sound and the three word buttons, so each new clip resets
	 * and replaces whatever was playing; mediaPlayer1 carries only the click sound and is
	 * recreated on every click.
	 */
	MediaPlayer mediaPlayer;
	MediaPlayer mediaPlayer1;
	/**
	 * Number of cards in the current set; currentId must stay in the range 0 to Max_count - 1.
	 */
	private int Max_count;
	private int Currt_study_id; 
	private AnimationDrawable butterflyAnimation;
	private AnimationDrawable girlAnimation;
	AdView adView; 
	
	
	private ImageView img_card;
	private ImageView img_butterfly;
	private ImageView img_study_girl;
	private ImageView img_study_left;
	private ImageView img_study_right;
	private ImageView img_study_btn1;
	private ImageView img_study_btn2;
	private ImageView img_study_btn3;
	private ImageView img_study_btn4;
	private ImageView img_study_all;
	
	/**
	 * The card path is a class-loader resource prefix for the images, while the media path is a
	 * prefix inside the app's assets folder.
	 */
	private String Currt_Card_Path;
	private String Currt_Meida_path;
	
	private RelativeLayout rLayout ;
	/**
	 * Holds one view per row of Paramter.STUDY_ITEM, in row order; initItems reads the fixed slots
	 * 2 to 11 into the named fields.
	 */
	private ImageView view[];
	protected Animation animation_button;
	/**
	 * RIGHT moves back one card and LEFT moves forward one; see doResult.
	 */
	final int RIGHT = 0;
	final int LEFT = 1;

	private GestureDetector gestureDetector;// 用户手势跟踪
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any id outside 0 to 7 hits the default branch, which leaves Max_count at 0 and both
		// paths null.
		Currt_study_id = SettingsValus.getValusInt(this, "studyid", 0);
		
		switch(Currt_study_id){
		case 0:
			Max_count = 52;
			Currt_Card_Path = "com/date1/";
			Currt_Meida_path = "date1/";
			break;
		case 1:
			Max_count = 57;
			Currt_Card_Path = "com/date2/";
			Currt_Meida_path = "date2/";
			break;
		case 2:
			Max_count = 53;
			Currt_Card_Path = "com/date3/";
			Currt_Meida_path = "date3/";
			break;
		case 3:
			Max_count = 44;
			Currt_Card_Path = "com/date4/";
			Currt_Meida_path = "date4/";
			break;
		case 4:
			Max_count = 120;
			Currt_Card_Path = "com/date5/";
			Currt_Meida_path = "date5/";
			break;
		case 5:
			Max_count = 47;
			Currt_Card_Path = "com/date6/";
			Currt_Meida_path = "date6/";
			break;
		case 6:
			Max_count = 26;
			Currt_Card_Path = "com/date7/";
			Currt_Meida_path = "date7/";
			break;
		case 7:
			Max_count = 108;
			Currt_Card_Path = "com/date8/";
			Currt_Meida_path = "date8/";
			break;
			default:
				break;
		}
		// initItems must run first: SetImgAnim, setContent and initBaiduShow all use the views and
		// the layout it creates.
		initItems();
		SetImgAnim();
		initBaiduShow();
		setContent(currentId);
        // Click listeners read this field only when tapped, so loading it after initItems is early
        // enough.
        animation_button = AnimationUtils.loadAnimation(this,
				R.anim.my_scale_action_card);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		//点击事件
		mediaPlayer1 = new MediaPlayer();
		mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
		gestureDetector = new GestureDetector(this, onGestureListener);
	}
	/**
	 * Plays "bd" plus the one-based card number as an mp3 from the set's media folder. Index 0 in
	 * set 0 gives "date1/bd1.mp3".
	 */
	private void playanimalcalls(int index){
		int fileindex = index+1;
		String curr_file_name = "bd"+String.valueOf(fileindex);
		try {
			// After setDataSource returns, the player keeps its own handle, so the descriptor can
			// be closed before prepare.
			AssetFileDescriptor fileDescriptor = getAssets().openFd(Currt_Meida_path+curr_file_name+".mp3");
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();

			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
	}
	/**
	 * Builds the card's own sound file name from the one-based index and the study id. For index
	 * 0: set 3 gives page1_3cn.ogg, set 4 gives a1_en.mp3, sets 5 and 6 give page1_1cn.ogg, set 7
	 * gives PRzi-1.mp3, and every other set gives a1.mp3.
	 */
	private void playMedia(int index)
	{
		int fileindex = index+1;
		String curr_file_name;
		if(Currt_study_id==3){
			curr_file_name = "page"+String.valueOf(fileindex)+"_3cn";
		}
		//英语
		else if(Currt_study_id==4){
			curr_file_name = "a"+String.valueOf(fileindex)+"_en";
		}
		else if(Currt_study_id==5 || Currt_study_id==6 ){
			curr_file_name = "page"+String.valueOf(fileindex)+"_1cn";
		}
		else if(Currt_study_id==7 ){
			curr_file_name = "PRzi-"+String.valueOf(fileindex);
		}
		else
		{
			curr_file_name = "a"+String.valueOf(fileindex);
		}
		try {
			AssetFileDescriptor fileDescriptor;
			// Only sets 3, 5 and 6 use ogg files, which matches the "page" names chosen above.
			if(Currt_study_id == 3 || Currt_study_id == 5|| Currt_study_id == 6  ){
				fileDescriptor = getAssets().openFd(Currt_Meida_path+curr_file_name+".ogg");
			}else{
				fileDescriptor = getAssets().openFd(Currt_Meida_path+curr_file_name+".mp3");
			}
			// reset returns the shared player to its idle state, so a new data source can be set
			// while an earlier clip is playing.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
					fileDescriptor.getStartOffset(), fileDescriptor.getLength());
			fileDescriptor.close();

			mediaPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();
	}
	/**
	 * Loads card number index + 1 as a JPEG from the class loader. Set 7 uses the "PRzi-" prefix
	 * and the others use "a", so card 4 in set 0 is "com/date1/a5.jpg".
	 */
	private void setContent(int index) {
		BitmapFactory.Options localOptions = new BitmapFactory.Options();
		localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
		localOptions.inPurgeable = true;
		localOptions.inInputShareable = true;
		// A sample size of 1 decodes the image at full resolution.
		localOptions.inSampleSize = 1;
		
		int file_index = index+1;
		Bitmap localBitmap;
		// The decoded bitmap is copied into a mutable ARGB_8888 bitmap before it is shown.
		if(Currt_study_id == 7){
			//bitbap 不可编辑
			localBitmap = BitmapFactory.decodeStream(getClass().getClassLoader().getResourceAsStream(Currt_Card_Path+"PRzi-"+ String.valueOf(file_index)+".jpg"),null,localOptions).copy(Bitmap.Config.ARGB_8888, true);
		}else{
			localBitmap = BitmapFactory.decodeStream(getClass().getClassLoader().getResourceAsStream(Currt_Card_Path+"a"+ String.valueOf(file_index)+".jpg"),null,localOptions).copy(Bitmap.Config.ARGB_8888, true);
		}
		img_card.setImageBitmap(localBitmap); 
	}
	/**
	 * Adds the banner ad only when NetworkDetector reports a connection; offline, no ad view is
	 * created and adView stays null.
	 */
	private void initBaiduShow(){
		if (NetworkDetector.detect(this)) {
			WindowManager wm = this.getWindowManager();
			int width = wm.getDefaultDisplay().getWidth();
			int heigth = wm.getDefaultDisplay().getHeight();
			RelativeLayout rlMain = new RelativeLayout(this);

			// Every listener callback below is empty, so ad events have no effect on the screen.
			AdSettings.setKey(new String[] { "baidu", "中国" });
			adView = new AdView(this, Constants.AdPlaceId);
			adView.setListener(new AdViewListener() {

				public void onAdSwitch() {

				}

				public void onAdShow(JSONObject info) {
				}

				public void onAdReady(AdView adView) {
					

				}

				public void onAdFailed(String reason) {
				}

				public void onAdClick(JSONObject info) {

				}
			});
			rlMain.addView(adView);
			// The ad box uses the same scaling as initItems: each design coordinate is multiplied
			// by the real screen size and then divided by the default size.
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
					Paramter.BAIDU[0][2]*width/Paramter.DEFAULT_WIDTH, Paramter.BAIDU[0][3]*heigth/Paramter.DEFAULT_HEIGHT);

			mp.setMargins(Paramter.BAIDU[0][0]*width/Paramter.DEFAULT_WIDTH,Paramter.BAIDU[0][1]*heigth/Paramter.DEFAULT_HEIGHT, 0, 0);
			rlMain.setLayoutParams(new RelativeLayout.LayoutParams(mp));
			rLayout.addView(rlMain);
		}
	}
    /**
     * Starts the looping frame animations for the butterfly and the girl; it needs the image views
     * from initItems.
     */
    private void SetImgAnim(){
		//蝴蝶动画
        img_butterfly.setBackgroundDrawable(getResources().getDrawable(R.anim.anim_butterfly));
        butterflyAnimation = (AnimationDrawable)img_butterfly.getBackground();
		if (butterflyAnimation != null) {
			// setOneShot(false) makes the frames loop; stopping a running animation first makes
			// start begin again from the first frame.
			butterflyAnimation.setOneShot(false);
			if (butterflyAnimation.isRunning()) {
				butterflyAnimation.stop();
			}
			butterflyAnimation.start();
		}
		//女孩动画
        img_study_girl.setBackgroundDrawable(getResources().getDrawable(R.anim.anim_girl));
        girlAnimation = (AnimationDrawable)img_study_girl.getBackground();
		if (girlAnimation != null) {
			girlAnimation.setOneShot(false);
			if (girlAnimation.isRunning()) {
				girlAnimation.stop();
			}
			girlAnimation.start();
		}
    }
	/**
	 * Inflates the layout, then adds one scaled ImageView for each STUDY_ITEM row. Per row,
	 * columns 0 to 3 are x, y, width and height in design units, column 4 is the background
	 * drawable and column 5 is the view id.
	 */
	private void initItems(){
		setContentView(R.layout.studymode);
		rLayout = (RelativeLayout) findViewById(R.id.studymode);//添加layout到创建的对象里
		WindowManager wm = this.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		int number = Paramter.STUDY_ITEM.length;//controls的个数
		view=new ImageView[number];//声明数组
		for(int i=0;i<number;i++){
			view[i]=new ImageView(this);//初始化数组
			// Multiplying before dividing keeps the integer precision. With a design width of 100
			// on a screen 1.5 times the default width, the view becomes 150 pixels wide.
			ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(
					Paramter.STUDY_ITEM[i][2]*width/Paramter.DEFAULT_WIDTH, Paramter.STUDY_ITEM[i][3]*height/Paramter.DEFAULT_HEIGHT);
	        mp.setMargins(Paramter.STUDY_ITEM[i][0]*width/Paramter.DEFAULT_WIDTH,Paramter.STUDY_ITEM[i][1]*height/Paramter.DEFAULT_HEIGHT, 0, 0);
	        view[i].setBackgroundDrawable(getResources().getDrawable(Paramter.STUDY_ITEM[i][4]));
	        view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
	        view[i].setScaleType(ScaleType.FIT_XY);//设置显示方式
	        rLayout.addView(view[i]);
			
			// SelectID is a static field in Paramter, so after the loop it holds the id of the
			// last row.
			Paramter.SelectID = Paramter.STUDY_ITEM[i][5];
			view[i].setId(Paramter.SelectID);
		}
		// The slot numbers depend on the row order of STUDY_ITEM; reordering that table changes
		// which view gets which role.
		img_card = view[2];
		img_butterfly = view[3];
		img_study_girl = view[4];
		img_study_left=view[5];
		img_study_right=view[6];
		img_study_btn1 = view[7];
		img_study_btn2 = view[8];
		img_study_btn3 = view[9];
		img_study_all = view[10];
		img_study_btn4 = view[11];
		// The fourth button is hidden, but it still gets a listener below.
		img_study_btn4.setVisibility(View.GONE);
		
		img_card.setOnClickListener(new StudyButtonCard());
		img_study_left.setOnClickListener(new StudyLeftAction());//按钮
		img_study_right.setOnClickListener(new StudyRightAction());
		img_study_btn1.setOnClickListener(new StudyButtonAction1());
		img_study_btn2.setOnClickListener(new StudyButtonAction2());
		img_study_btn3.setOnClickListener(new StudyButtonAction3());
		img_study_btn4.setOnClickListener(new StudyButtonAction4());
		img_study_all.setOnClickListener(new StudyAllAction());
	}
	/**
	 * Releases the previous click player before creating a new one from the raw resource, so only
	 * one click player is held at a time.
	 */
	private void playClickMedia(){
		try {
			mediaPlayer1.release(); // 释放上一个player
            mediaPlayer1 = MediaPlayer.create(this, R.raw.box_click);
            mediaPlayer1.prepare(); // 播放之前，先要准备啊
 
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
		mediaPlayer1.start(); // 顾名思义，开始播放
	}
	/**
	 * Stops and releases both players. For mediaPlayer1 the released one has already been replaced
	 * on each click, so this frees the latest instance.
	 */
	protected void onDestroy() {
		// 释放资源
		super.onDestroy();
		if (mediaPlayer1 != null) {
			mediaPlayer1.stop();
			mediaPlayer1.release();
		}
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		
	}
	/**
	 * First word button: plays "page<n>_3cn.ogg" in set 3 and "a<n>.mp3" in every other set, where
	 * n is currentId + 1. In set 4 this is a different file from the card's own "a<n>_en" sound.
	 */
	class StudyButtonAction1 implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			// The file number is one-based, matching setContent and playMedia.
			int fileindex = currentId+1;
			String curr_file_name;
			if(Currt_study_id==3){
				curr_file_name= "page" + String.valueOf(fileindex) + "_3cn";
			}else{
				curr_file_name = "a"+String.valueOf(fileindex);
			}
			try {
				AssetFileDescriptor fileDescriptor;
				if(Currt_study_id==3){
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".ogg");
				}else{
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".mp3");
				}

				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();

				mediaPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mediaPlayer.start(); // 顾名思义，开始播放
		}
		
	}
	/**
	 * Second word button: plays "page<n>_1cn.ogg" in set 3 or "b<n>.mp3" otherwise. Unlike the
	 * other buttons, start is called inside the try block, so it is skipped when opening or
	 * preparing the file throws.
	 */
	class StudyButtonAction2 implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			int fileindex = currentId+1;
			String curr_file_name;
			if(Currt_study_id==3){
				curr_file_name= "page" + String.valueOf(fileindex) + "_1cn";
			}else{
				curr_file_name = "b"+String.valueOf(fileindex);
			}
			
			
			try {
				AssetFileDescriptor fileDescriptor;
				if(Currt_study_id==3){
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".ogg");
				}else{
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".mp3");
				}


				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();

				mediaPlayer.prepare();
				mediaPlayer.start(); 
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		
	}
	/**
	 * Third word button: plays "page<n>_4cn.ogg" in set 3 or "c<n>.mp3" otherwise.
	 */
	class StudyButtonAction3 implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			int fileindex = currentId+1;
			String curr_file_name;
			if(Currt_study_id==3){
				curr_file_name= "page" + String.valueOf(fileindex) + "_4cn";
			}else{
				curr_file_name ="c"+String.valueOf(fileindex);
			}
			
			
			try {
				AssetFileDescriptor fileDescriptor;
				if(Currt_study_id==3){
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".ogg");
				}else{
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".mp3");
				}


				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();

				mediaPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mediaPlayer.start(); // 顾名思义，开始播放
		}
		
	}
	/**
	 * Builds the same file names as the third button; it is attached to the view that initItems
	 * hides.
	 */
	class StudyButtonAction4 implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			int fileindex = currentId+1;
			String curr_file_name;
			if(Currt_study_id==3){
				curr_file_name= "page" + String.valueOf(fileindex) + "_4cn";
			}else{
				curr_file_name ="c"+String.valueOf(fileindex);
			}
			
			
			try {
				AssetFileDescriptor fileDescriptor;
				if(Currt_study_id==3){
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".ogg");
				}else{
					fileDescriptor = getAssets().openFd(
							Currt_Meida_path+ curr_file_name+ ".mp3");
				}


				mediaPlayer.reset();
				mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
						fileDescriptor.getStartOffset(), fileDescriptor.getLength());
				fileDescriptor.close();

				mediaPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mediaPlayer.start(); // 顾名思义，开始播放
		}
		
	}
	/**
	 * Tapping the card replays the card's own sound without the click sound or the button
	 * animation.
	 */
	class StudyButtonCard implements OnClickListener{

		@Override
		public void onClick(View v) {
			playMedia(currentId);
		}
		
	}
	/**
	 * The left arrow steps back one card through the RIGHT action. doResult plays the click again,
	 * so the click player created here is released and replaced right away.
	 */
	class StudyLeftAction implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			doResult(RIGHT);
		}

		
	}
	/**
	 * The right arrow steps forward one card through the LEFT action.
	 */
	class StudyRightAction implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			doResult(LEFT);
		}

		
	}
	/**
	 * Only the horizontal distance between the down and up events decides the direction. It
	 * returns true even when x is exactly 0 and nothing moves.
	 */
	private OnGestureListener onGestureListener = new SimpleOnGestureListener() {
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			float x = e2.getX() - e1.getX();

			float y = e2.getY() - e1.getY();
			// A finger dragged rightwards (x > 0) shows the previous card; one dragged leftwards
			// shows the next card.
			if (x > 0) {
				doResult(RIGHT);
			} else if (x < 0) {
				doResult(LEFT);
			}
			return true;
		}
	};
	/**
	 * Index of the card on screen, starting at 0. It starts at 0 for the first draw in onCreate,
	 * and onResume then replaces it with the saved value.
	 */
	private int currentId = 0;
    /**
     * 触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
    /**
     * 触屏事件分发，同时交给手势跟踪
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Child views handle each event first, and the same event is also fed to the gesture
        // detector, so flings that start over the card or the buttons still count.
        super.dispatchTouchEvent(ev);
        return gestureDetector.onTouchEvent(ev);
    }
    /**
     * Moves currentId by one with wrap-around, then plays the click, redraws the card and plays
     * its sound. Values other than RIGHT and LEFT do nothing.
     */
    public void doResult(int action) {
		switch (action) {	
		case RIGHT:
			System.out.println("go right");
			// With Max_count 52, RIGHT at card 0 gives -1, which wraps to 51; LEFT at 51 gives 52,
			// which is past 51 and wraps to 0.
			currentId = currentId - 1;
			if (currentId < 0) {
				currentId = Max_count - 1;
			}
			playClickMedia();
			setContent(currentId);
			playMedia(currentId);
			break;
		case LEFT:
			// 向左滑，显示下一个内容
			System.out.println("go left");
			currentId = currentId + 1;
			if (currentId > Max_count - 1) {
				currentId = 0;
			}
			playClickMedia();
			setContent(currentId);
			playMedia(currentId);
			break;
		default:
			break;
		}
	}
    /**
     * Saves the position under "index1" to "index8", chosen by the study id, so each set keeps its
     * own place.
     */
    @Override  
    protected void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this); 
        switch(Currt_study_id){
		case 0:
			SettingsValus.setValusInt(this, "index1", currentId);
			break;
		case 1:
			SettingsValus.setValusInt(this, "index2", currentId);
			break;
		case 2:
			SettingsValus.setValusInt(this, "index3", currentId);
			break;
		case 3:
			SettingsValus.setValusInt(this, "index4", currentId);
			break;
		case 4:
			SettingsValus.setValusInt(this, "index5", currentId);
			break;
		case 5:
			SettingsValus.setValusInt(this, "index6", currentId);
			break;
		case 6:
			SettingsValus.setValusInt(this, "index7", currentId);
			break;
		case 7:
			SettingsValus.setValusInt(this, "index8", currentId);
			break;
			default:
				break;
		}
    }  
    /**
     * Restores the saved position for this set, defaulting to 0, then redraws and plays it. The
     * stored value is used as is, without checking it against Max_count.
     */
    @Override  
    protected void onResume() {  
        super.onResume();  
        MobclickAgent.onResume(this); 
        switch(Currt_study_id){
        case 0:
        	currentId = SettingsValus.getValusInt(this, "index1", 0);
        	break;
        case 1:
        	currentId = SettingsValus.getValusInt(this, "index2", 0);
        	break;
        case 2:
        	currentId = SettingsValus.getValusInt(this, "index3", 0);
        	break;
        case 3:
        	currentId = SettingsValus.getValusInt(this, "index4", 0);
        	break;
        case 4:
        	currentId = SettingsValus.getValusInt(this, "index5", 0);
        	break;
        case 5:
        	currentId = SettingsValus.getValusInt(this, "index6", 0);
        	break;
        case 6:
        	currentId = SettingsValus.getValusInt(this, "index7", 0);
        	break;
        case 7:
        	currentId = SettingsValus.getValusInt(this, "index8", 0);
        	break;
    		default:
    			break;
    	}
        // This runs on every resume, including right after onCreate, so the restored card replaces
        // the first card drawn there.
        setContent(currentId);
		playMedia(currentId);
        }    
	/**
	 * Opens ShowAll with custom enter and exit animations.
	 */
	class StudyAllAction implements OnClickListener{

		@Override
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
			Intent localIntent = new Intent(StudyMode.this, ShowAll.class);
			startActivity(localIntent);
			// overridePendingTransition must follow startActivity for these animations to apply to
			// this transition.
			overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
		}
		
	}
}
