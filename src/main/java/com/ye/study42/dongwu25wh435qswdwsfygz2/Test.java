/*
 * Runs a picture quiz for the study set chosen by the stored "studyid" setting. For the current
 * question it plays a spoken prompt, then shows four cards, one of which matches, and tallies
 * right and wrong taps on screen. onCreate picks the set's card count, asset folders and saved
 * position, builds the screen from Paramter layout rows in initItems, and then init_answer_card
 * and SetQustion load the cards and sounds. The next and previous buttons move the shared
 * Current_Question_index with wraparound, and onPause writes it back under the set's key. Three
 * kinds of MediaPlayer share the work: one for the fixed prompt, one for the question audio that
 * follows it, and one for button feedback.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONObject;

/**
 * Holds all quiz state in fields that the click listeners and lifecycle methods read and change.
 * The views are created in code and kept in fields, so they are only usable after initItems has
 * run.
 */
public class Test extends Activity {


	private RelativeLayout rLayout;
	private ImageView btn_speaker;
	private ImageView img_prev, img_next;
	/**
	 * Slot 0 to 3 that holds the matching card for the current question; init_answer_card sets it
	 * and check_answer compares the tapped slot against it.
	 */
	private int Correct_Card_location = 0;

	/**
	 * Zero-based question number; card and audio file names use this value plus one, so index 0
	 * loads card 1.
	 */
	private int Current_Question_index=0;
	private ImageView right_num1, right_num2, right_num3, wrong_num1,
			wrong_num2, wrong_num3;
	/**
	 * Running totals for this activity instance; they start at zero in every new instance and are
	 * not saved in onPause, unlike the question index.
	 */
	private int Right_answer_num=0, Wrong_answer_num =0;
	private ImageView img_card_bg1, img_card_bg2, img_card_bg3, img_card_bg4;
	private ImageView img_answer1, img_answer2, img_answer3, img_answer4;
	private ImageView img_butterfly;
	private AnimationDrawable butterflyAnimation;
	private ImageView img_girl;
	/**
	 * All views built from Paramter.TEST_ITEM, in row order; the named image fields are aliases
	 * into this array.
	 */
	private ImageView[] view;
	/**
	 * Plays the fixed prompt sound and is replaced on every SetQustion call.
	 */
	MediaPlayer mediaPlayer;
	MediaPlayer mediaPlayer_button;

	private int Currt_study_id;
	protected Animation animation_button;

	/**
	 * Number of cards in the active set, so card numbers run from 1 to this value. It is static,
	 * so every instance of the activity shares it, and each onCreate sets it again.
	 */
	private static int MAX_QUSETION_NUM = 0;

	
	/**
	 * Asset folder for question audio, opened with getAssets().openFd.
	 */
	private String Currt_Meida_path;
	/**
	 * Class-path folder for card images; with the name prefix and extension it forms paths such as
	 * com/date1/c5.jpg.
	 */
	private String Currt_Card_Path;
	private String Currt_Card_name;
	private String Currt_Card_format;

		@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Selects the set. Ids 0 to 7 are handled below, and each gives a card count, two folders,
		// a file prefix, an image extension and the saved position, read under the key that
		// onPause writes for that id.
		Currt_study_id = SettingsValus.getValusInt(this, "studyid", 0);
		animation_button = AnimationUtils.loadAnimation(this,
				R.anim.my_scale_action_card);
		switch (Currt_study_id) {
		case 0:
			MAX_QUSETION_NUM = 52;
			Currt_Meida_path = "date1/";
			Currt_Card_Path = "com/date1/";
			Currt_Card_name = "c";
			Currt_Card_format = ".jpg";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion1", 0);
			break;
		case 1:
			MAX_QUSETION_NUM = 57;
			Currt_Meida_path = "date2/";
			Currt_Card_Path = "com/date2/";
			Currt_Card_name = "c";
			Currt_Card_format = ".jpg";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion2", 0);
			break;
		case 2:
			MAX_QUSETION_NUM = 53;
			Currt_Meida_path = "date3/";
			Currt_Card_Path = "com/date3/";
			Currt_Card_name = "c";
			Currt_Card_format = ".jpg";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion3", 0);

			break;
		case 3:
			MAX_QUSETION_NUM = 44;
			Currt_Meida_path = "date4/";
			Currt_Card_Path = "com/date4/";
			Currt_Card_name = "c";
			Currt_Card_format = ".png";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion4", 0);

			break;
		case 4:
			MAX_QUSETION_NUM = 120;
			Currt_Meida_path = "date5/";
			Currt_Card_Path = "com/date5/";
			Currt_Card_name = "b";
			Currt_Card_format = ".jpg";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion5", 0);

			break;
		case 5:
			MAX_QUSETION_NUM = 47;
			Currt_Meida_path = "date6/";
			Currt_Card_Path = "com/date6/";
			Currt_Card_name = "b";
			Currt_Card_format = ".jpg";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion6", 0);

			break;
		case 6:
			MAX_QUSETION_NUM = 26;
			Currt_Meida_path = "date7/";
			Currt_Card_Path = "com/date7/";
			Currt_Card_name = "b";
			Currt_Card_format = ".png";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion7", 0);

			break;
		case 7:
			MAX_QUSETION_NUM = 108;
			Currt_Meida_path = "date8/";
			Currt_Card_Path = "com/date8/";
			Currt_Card_name = "b";
			Currt_Card_format = ".png";
			Current_Question_index = SettingsValus.getValusInt(this, "qustion8", 0);

			break;

		default:
			break;
		}
	
		

		// Order matters here: initItems sets the content view and rLayout, which initBaiduShow
		// adds to, and it creates the answer views that init_answer_card fills.
		initItems();
		initBaiduShow();
		







		init_answer_card(Current_Question_index);

		// mediaPlayer1 must exist before SetQustion runs, because the prompt's completion listener
		// resets and reuses it.
		mediaPlayer1 = new MediaPlayer();
		mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// Created here so that the first play*Media call has a player to release before replacing
		// it.
		mediaPlayer_button = new MediaPlayer();
		mediaPlayer_button.setAudioStreamType(AudioManager.STREAM_MUSIC);

		SetQustion(Current_Question_index);

		// The speaker replays the prompt and question audio without changing the cards or the
		// tallies.
		btn_speaker.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SetQustion(Current_Question_index);
				btn_speaker.startAnimation(animation_button);
			}
		});

	}
	AdView adView;
	/**
	 * Adds a banner ad only when NetworkDetector reports a connection; otherwise no ad container
	 * is added to the screen.
	 */
	private void initBaiduShow() {
		if(NetworkDetector.detect(this)==false)return;

		
		WindowManager wm = getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int heigth = wm.getDefaultDisplay().getHeight();

		RelativeLayout rlMain = new RelativeLayout(this);
		AdSettings.setKey(new String[] { "baidu", "中国" });



		adView = new AdView(this, Constants.AdPlaceId);
		// Every callback is empty, so ad loads, failures and clicks do not affect the quiz.
		adView.setListener(new AdViewListener() {

			public void onAdSwitch() {
			}

			public void onAdShow(JSONObject arg0) {
			}

			public void onAdReady(AdView arg0) {
			}

			public void onAdFailed(String arg0) {
			}

			public void onAdClick(JSONObject arg0) {
			}
		});

		rlMain.addView(adView);
		// Sizes and places the ad container from the first Paramter.BAIDU row, scaled the same way
		// as the quiz views: columns 2 and 3 give width and height, and columns 0 and 1 give the
		// left and top margins.
		ViewGroup.MarginLayoutParams mp=new ViewGroup.MarginLayoutParams(Paramter.BAIDU[0][2] * width / Paramter.DEFAULT_WIDTH,Paramter.BAIDU[0][3] * heigth / Paramter.DEFAULT_HEIGHT);
		mp.setMargins(Paramter.BAIDU[0][0] * width / Paramter.DEFAULT_WIDTH, Paramter.BAIDU[0][1]* heigth / Paramter.DEFAULT_HEIGHT, 0, 0);
		rlMain.setLayoutParams(new RelativeLayout.LayoutParams(mp));
		rLayout.addView(rlMain);
	}



	/**
	 * Builds the screen entirely from Paramter.TEST_ITEM. Each row gives left, top, width and
	 * height in reference units, then a drawable resource and a view id.
	 */
	private void initItems() {
		setContentView(R.layout.test);
		rLayout = (RelativeLayout) findViewById(R.id.testmode);
		WindowManager wm = this.getWindowManager();

		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		int number = Paramter.TEST_ITEM.length;
		view = new ImageView[number];
		ViewGroup.MarginLayoutParams mp;
		for (int i = 0; i < number; i++) {

			view[i] = new ImageView(this);
			// Scales each row to the real display. For example, a row width of 200 on a screen
			// twice the reference width gives 400 pixels. Multiplying before dividing keeps
			// integer division from dropping the fraction early.
			mp = new ViewGroup.MarginLayoutParams(Paramter.TEST_ITEM[i][2]
					* width / Paramter.DEFAULT_WIDTH, Paramter.TEST_ITEM[i][3] * height / Paramter.DEFAULT_HEIGHT);
			mp.setMargins(Paramter.TEST_ITEM[i][0] * width / Paramter.DEFAULT_WIDTH,
					Paramter.TEST_ITEM[i][1] * height / Paramter.DEFAULT_HEIGHT, 0, 0);
			view[i].setImageResource(Paramter.TEST_ITEM[i][4]);
			view[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
			view[i].setScaleType(ImageView.ScaleType.FIT_XY);
			rLayout.addView(view[i]);

			// Paramter.SelectID is overwritten on each pass, so after the loop it holds the id of
			// the last row.
			Paramter.SelectID = Paramter.TEST_ITEM[i][5];
			view[i].setId(Paramter.SelectID);
		}

		// The aliases below depend on the row order of TEST_ITEM. Rows 1 to 3 and 5 to 7 are the
		// digit images for the right and wrong tallies, 9 to 12 the card backgrounds, 13 to 16 the
		// answer cards, and 17 to 21 the girl, previous, next, speaker and butterfly views, so the
		// table needs at least 22 rows.
		right_num1 = view[1];
		right_num2 = view[2];
		right_num3 = view[3];
		wrong_num1 = view[5];
		wrong_num2 = view[6];
		wrong_num3 = view[7];

		img_card_bg1 = view[9];
		img_card_bg2 = view[10];
		img_card_bg3 = view[11];
		img_card_bg4 = view[12];

		img_answer1 = view[13];
		img_answer2 = view[14];
		img_answer3 = view[15];
		img_answer4 = view[16];

		img_prev = view[18];
		img_next = view[19];
		btn_speaker = view[20];
		img_butterfly = view[21];
		img_girl = view[17];


		img_prev.setOnClickListener(new Prev_actionLintener());

		img_next.setOnClickListener(new Next_actionLintener());

		img_answer1.setOnClickListener(new Answer1_actionLintener());
		img_answer2.setOnClickListener(new Answer2_actionLintener());
		img_answer3.setOnClickListener(new Answer3_actionLintener());
		img_answer4.setOnClickListener(new Answer4_actionLintener());


	}

	/**
	 * Moves forward one question, then clears the marks left by check_answer: answer cards hidden
	 * after a tap are shown again, and the backgrounds go back to the plain card.
	 */
	class Next_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();

			next_question_name(Current_Question_index);

			img_answer1.setVisibility(View.VISIBLE);
			img_answer2.setVisibility(View.VISIBLE);
			img_answer3.setVisibility(View.VISIBLE);
			img_answer4.setVisibility(View.VISIBLE);

			img_card_bg1.setImageResource(R.drawable.small_card_bg);
			img_card_bg2.setImageResource(R.drawable.small_card_bg);
			img_card_bg3.setImageResource(R.drawable.small_card_bg);
			img_card_bg4.setImageResource(R.drawable.small_card_bg);

		}
	}

	/**
	 * Works the same way as Next_actionLintener but steps back one question.
	 */
	class Prev_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			v.startAnimation(animation_button);
			playClickMedia();
				prev_question_name(Current_Question_index);
			img_answer1.setVisibility(View.VISIBLE);
			img_answer2.setVisibility(View.VISIBLE);
			img_answer3.setVisibility(View.VISIBLE);
			img_answer4.setVisibility(View.VISIBLE);

			img_card_bg1.setImageResource(R.drawable.small_card_bg);
			img_card_bg2.setImageResource(R.drawable.small_card_bg);
			img_card_bg3.setImageResource(R.drawable.small_card_bg);
			img_card_bg4.setImageResource(R.drawable.small_card_bg);
		}
	}

	/**
	 * Decrements the shared index, wrapping from 0 to the last card (for example to 51 when the
	 * set has 52 cards), then plays the new question's audio and deals new cards.
	 */
	private void prev_question_name(int index) {

		Current_Question_index--;
		if (Current_Question_index < 0) {
			Current_Question_index = MAX_QUSETION_NUM- 1;
		}

		SetQustion(Current_Question_index);

		init_answer_card(Current_Question_index);

	}

	/**
	 * Deals four cards for the given question index. The matching card goes into a random slot,
	 * and each other slot gets a random different card from the same set.
	 */
	private void init_answer_card(int index) {

		Random random = new Random();
		// Picks the slot 0 to 3 for the matching card. Even Integer.MIN_VALUE, which Math.abs
		// leaves negative, divides exactly by 4, so the result stays in range.
		int right_card_index = Math.abs(random.nextInt()) % 4;
		Log.d("moon", "randomint  = " + right_card_index);

		// One-based card number, matching the file numbering.
		int Current_quesion = index + 1;

		switch (right_card_index) {
		case 0:
			Correct_Card_location = 0;
			BitmapFactory.Options opt1 = new BitmapFactory.Options();
			opt1.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt1.inPurgeable = true;
			opt1.inInputShareable = true;
			opt1.inSampleSize = 1;
			// Card images are read from the class path, not from assets: for set 0 and question
			// index 4 the path is com/date1/c5.jpg.
			InputStream is1 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + Current_quesion
							+ Currt_Card_format);
			Bitmap bmp1 = BitmapFactory.decodeStream(is1, null, opt1);
			// copy makes a mutable ARGB_8888 bitmap from the decoded one, and that copy is what
			// the view shows.
			Bitmap image1 = bmp1.copy(Bitmap.Config.ARGB_8888, true);

			img_answer1.setImageBitmap(image1);
			break;

		case 1:
			Correct_Card_location = 1;
			BitmapFactory.Options opt2 = new BitmapFactory.Options();
			opt2.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt2.inPurgeable = true;
			opt2.inInputShareable = true;
			opt2.inSampleSize = 1;
			InputStream is2 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + Current_quesion
							+ Currt_Card_format);
			Bitmap bmp2 = BitmapFactory.decodeStream(is2, null, opt2);
			Bitmap image2 = bmp2.copy(Bitmap.Config.ARGB_8888, true);

			img_answer2.setImageBitmap(image2);

			break;

		case 2:
			Correct_Card_location = 2;
			BitmapFactory.Options opt3 = new BitmapFactory.Options();
			opt3.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt3.inPurgeable = true;
			opt3.inInputShareable = true;
			opt3.inSampleSize = 1;
			InputStream is3 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + Current_quesion
							+ Currt_Card_format);
			Bitmap bmp3 = BitmapFactory.decodeStream(is3, null, opt3);
			Bitmap image3 = bmp3.copy(Bitmap.Config.ARGB_8888, true);

			img_answer3.setImageBitmap(image3);
			break;

		case 3:
			Correct_Card_location = 3;
			BitmapFactory.Options opt4 = new BitmapFactory.Options();
			opt4.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt4.inPurgeable = true;
			opt4.inInputShareable = true;
			opt4.inSampleSize = 1;
			InputStream is4 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + Current_quesion
							+ Currt_Card_format);
			Bitmap bmp4 = BitmapFactory.decodeStream(is4, null, opt4);
			Bitmap image4 = bmp4.copy(Bitmap.Config.ARGB_8888, true);

			img_answer4.setImageBitmap(image4);
			break;

		default:
			break;

		}

		// Distractor numbers stay 0 for the slot that holds the match. Card numbers start at 1, so
		// the exclusion checks below never collide with that 0.
		int random_card1 = 0;
		int random_card2 = 0;
		int random_card3 = 0;

		if (right_card_index != 0) {

			Random random1 = new Random();
			while (true) {

				// Operator precedence makes this (abs % count) + 1, a card number from 1 to the
				// set size; for 52 cards, a raw value of 105 gives 105 % 52 + 1 = 2.
				random_card1 = Math.abs(random1.nextInt()) % MAX_QUSETION_NUM+1;
				if (random_card1 != Current_quesion) {
					break;
				}

			}

			BitmapFactory.Options opt1 = new BitmapFactory.Options();
			opt1.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt1.inPurgeable = true;
			opt1.inInputShareable = true;
			opt1.inSampleSize = 1;
			InputStream is1 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + random_card1
							+ Currt_Card_format);
			Bitmap bmp1 = BitmapFactory.decodeStream(is1, null, opt1);
			Bitmap image1 = bmp1.copy(Bitmap.Config.ARGB_8888, true);

			img_answer1.setImageBitmap(image1);
		}

		if (right_card_index != 1) {
			Random random2 = new Random();
			while (true) {
				// Retries until the number differs from the match and from any distractor already
				// picked, which keeps all four cards distinct. The loop can only end when the set
				// has at least four cards, and every configured set has at least 26.
				random_card2 = Math.abs(random2.nextInt()) % MAX_QUSETION_NUM+1;
				if (random_card2 != Current_quesion
						&& random_card2 != random_card1) {
					break;
				}

			}

			BitmapFactory.Options opt2 = new BitmapFactory.Options();
			opt2.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt2.inPurgeable = true;
			opt2.inInputShareable = true;
			opt2.inSampleSize = 1;
			InputStream is2 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + random_card2
							+ Currt_Card_format);
			Bitmap bmp2 = BitmapFactory.decodeStream(is2, null, opt2);
			Bitmap image2 = bmp2.copy(Bitmap.Config.ARGB_8888, true);

			img_answer2.setImageBitmap(image2);

		}

		if (right_card_index != 2) {
			Random random3 = new Random();
			while (true) {
				random_card3 = Math.abs(random3.nextInt()) % MAX_QUSETION_NUM+1;
				if (random_card3 != Current_quesion
						&& random_card3 != random_card1
						&& random_card3 != random_card2) {
					break;
				}

			}

			BitmapFactory.Options opt3 = new BitmapFactory.Options();
			opt3.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt3.inPurgeable = true;
			opt3.inInputShareable = true;
			opt3.inSampleSize = 1;

			InputStream is3 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + random_card3
							+ Currt_Card_format);
			Bitmap bmp3 = BitmapFactory.decodeStream(is3, null, opt3);
			Bitmap image3 = bmp3.copy(Bitmap.Config.ARGB_8888, true);

			img_answer3.setImageBitmap(image3);
		}

		if (right_card_index != 3) {
			Random random4 = new Random();
			int random_card4 = 0;
			while (true) {
				// The last slot is checked against the match and all three earlier picks.
				random_card4 = Math.abs(random4.nextInt()) % MAX_QUSETION_NUM+1;
				if (random_card4 != Current_quesion
						&& random_card4 != random_card1
						&& random_card4 != random_card2
						&& random_card4 != random_card3) {
					break;
				}

			}

			BitmapFactory.Options opt4 = new BitmapFactory.Options();
			opt4.inPreferredConfig = Bitmap.Config.ARGB_8888;
			opt4.inPurgeable = true;
			opt4.inInputShareable = true;
			opt4.inSampleSize = 1;

			InputStream is4 = getClass().getClassLoader().getResourceAsStream(
					Currt_Card_Path + Currt_Card_name + random_card4
							+ Currt_Card_format);
			Bitmap bmp4 = BitmapFactory.decodeStream(is4, null, opt4);
			Bitmap image4 = bmp4.copy(Bitmap.Config.ARGB_8888, true);

			img_answer4.setImageBitmap(image4);
		}

	}

	/**
	 * Plays the fixed prompt sound and, once it ends, the question's own audio from assets. Both
	 * navigation paths and the speaker button call this.
	 */
	private void SetQustion(int index) {

		// Declared final so the completion listener below can capture it; it is one-based like the
		// card numbers.
		final int fileindex = index + 1 ;
		// Releases the previous prompt player before making a new one, so repeated replays do not
		// leave earlier players holding resources.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}

		// Exceptions from creating, setting up or preparing the player are only printed, and
		// execution goes on to start.
		try {
			mediaPlayer = MediaPlayer.create(this, R.raw.askani3);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.prepare();

		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer.start();

		// The listener chains the second sound: the question audio starts only after the prompt
		// finishes, so the two do not overlap.
		mediaPlayer
				.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					public void onCompletion(MediaPlayer mp) {

						// Builds the audio name from the set id and question number: set 4 at
						// index 9 gives a10_en, set 7 gives PRzi-10, and sets 0 to 2 give a10.
						String filename="";
						
						if(Currt_study_id == 3)
						{
							filename = "page"+String.valueOf(fileindex) + "_3cn" ;
						}
						else if (Currt_study_id == 4)
						{
							filename = "a"+String.valueOf(fileindex) + "_en" ;
						}
						else if (Currt_study_id == 5 || Currt_study_id == 6)
						{
							filename = "page"+String.valueOf(fileindex) + "_1cn" ;
						}
						else if (Currt_study_id == 7)
						{
							filename = "PRzi-"+String.valueOf(fileindex);
						}
						else
						{
							filename = "a"+String.valueOf(fileindex);
						}
						
						
						try {

							AssetFileDescriptor fileDescriptor;
							// Sets 3, 5 and 6 use .ogg files and the others use .mp3, so set 4,
							// question 10 opens date5/a10_en.mp3.
							if(Currt_study_id == 3 || 
									Currt_study_id == 5 || 
									Currt_study_id == 6)
							{
								fileDescriptor = getAssets().openFd(Currt_Meida_path + filename +".ogg");

							}
							else
							{
								fileDescriptor = getAssets().openFd(Currt_Meida_path + filename +".mp3");
							}
							
							
							// reset returns the reused player to the idle state, which a new
							// setDataSource requires.
							mediaPlayer1.reset();
							// The offset and length select this file inside the packed asset data;
							// the descriptor is closed once setDataSource has taken it.
							mediaPlayer1.setDataSource(
									fileDescriptor.getFileDescriptor(),
									fileDescriptor.getStartOffset(),
									fileDescriptor.getLength());
							fileDescriptor.close();

							mediaPlayer1.prepare();

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

						mediaPlayer1.start();

					}

				});

	}

	/**
	 * Increments the shared index, wrapping from the last card back to 0, then plays the audio and
	 * deals new cards in the same order as prev_question_name.
	 */
	private void next_question_name(int index) {

		Current_Question_index++;
		if (Current_Question_index >= MAX_QUSETION_NUM) {
			Current_Question_index = 0;
		}

		SetQustion(Current_Question_index);

		init_answer_card(Current_Question_index);

	}

	/**
	 * Scores a tap on slot ClickIndex against Correct_Card_location, plays two sounds, marks the
	 * card and redraws the tally digits. The tapped card is set to GONE, so it cannot be tapped
	 * again until Next or Prev shows it.
	 */
	private void check_answer(int ClickIndex) {

		if (ClickIndex == Correct_Card_location) {
			Right_answer_num += 1;

			// A new player is created for each answer sound and released when it completes.
			MediaPlayer mediaPlayer_yes = MediaPlayer.create(this, R.raw.yes);
			mediaPlayer_yes.start();

			mediaPlayer_yes
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}

					});

			// This sound goes through the shared button player, while the yes sound above plays
			// alongside it on its own player.
			playRightClickMedia();

			// Hides the picture so the right-answer background shows through, and switches the
			// girl to her smiling image.
			if (ClickIndex == 0) {
				img_answer1.setVisibility(View.GONE);
				img_card_bg1.setImageResource(R.drawable.card_bg_right);
				img_girl.setImageResource(R.drawable.girl_smil);
			} else if (ClickIndex == 1) {
				img_answer2.setVisibility(View.GONE);
				img_card_bg2.setImageResource(R.drawable.card_bg_right);
				img_girl.setImageResource(R.drawable.girl_smil);
			} else if (ClickIndex == 2) {
				img_answer3.setVisibility(View.GONE);
				img_card_bg3.setImageResource(R.drawable.card_bg_right);
				img_girl.setImageResource(R.drawable.girl_smil);
			} else if (ClickIndex == 3) {
				img_answer4.setVisibility(View.GONE);
				img_card_bg4.setImageResource(R.drawable.card_bg_right);
				img_girl.setImageResource(R.drawable.girl_smil);
			}
		}

		else {

			playWrongClickMedia();

			if (ClickIndex == 0) {
				img_answer1.setVisibility(View.GONE);
				img_card_bg1.setImageResource(R.drawable.card_bg_wrong);
				img_girl.setImageResource(R.drawable.girl_cry);
			} else if (ClickIndex == 1) {
				img_answer2.setVisibility(View.GONE);
				img_card_bg2.setImageResource(R.drawable.card_bg_wrong);
				img_girl.setImageResource(R.drawable.girl_cry);
			} else if (ClickIndex == 2) {
				img_answer3.setVisibility(View.GONE);
				img_card_bg3.setImageResource(R.drawable.card_bg_wrong);
				img_girl.setImageResource(R.drawable.girl_cry);
			} else if (ClickIndex == 3) {
				img_answer4.setVisibility(View.GONE);
				img_card_bg4.setImageResource(R.drawable.card_bg_wrong);
				img_girl.setImageResource(R.drawable.girl_cry);
			}
			// One question can add up to three wrong answers, one per distractor, but only one
			// right answer, because the matching card is hidden after its first tap.
			Wrong_answer_num += 1;
			MediaPlayer mediaPlayer_wrong = MediaPlayer.create(this, R.raw.wrong);
			mediaPlayer_wrong.start();

			mediaPlayer_wrong
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

						public void onCompletion(MediaPlayer mp) {
							mp.release();
						}

					});

		}

		showAnswerNum();

	}

	/**
	 * Plays each question's own audio. It is created in onCreate and reused through reset rather
	 * than recreated.
	 */
	MediaPlayer mediaPlayer1 = null;


	/**
	 * Draws each tally as three digit images: hundreds, tens and ones.
	 */
	private void showAnswerNum() {

		int right_numA;
		int right_numB;
		int right_numS;
		// For 237 this gives 2, 3 and 7; counts above 999 keep only their last three digits, so
		// 1234 shows 234.
		right_numA = Right_answer_num % 1000 / 100;
		right_numB = Right_answer_num / 10 % 10;
		right_numS = Right_answer_num % 100 % 10;

		switch (right_numA) {
		case 0:
			right_num1.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num1.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num1.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num1.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num1.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num1.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num1.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num1.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num1.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num1.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

		switch (right_numB) {
		case 0:
			right_num2.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num2.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num2.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num2.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num2.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num2.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num2.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num2.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num2.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num2.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

		switch (right_numS) {
		case 0:
			right_num3.setImageResource(R.drawable.img_0);
			break;
		case 1:
			right_num3.setImageResource(R.drawable.img_1);
			break;
		case 2:
			right_num3.setImageResource(R.drawable.img_2);
			break;
		case 3:
			right_num3.setImageResource(R.drawable.img_3);
			break;
		case 4:
			right_num3.setImageResource(R.drawable.img_4);
			break;
		case 5:
			right_num3.setImageResource(R.drawable.img_5);
			break;
		case 6:
			right_num3.setImageResource(R.drawable.img_6);
			break;
		case 7:
			right_num3.setImageResource(R.drawable.img_7);
			break;
		case 8:
			right_num3.setImageResource(R.drawable.img_8);
			break;
		case 9:
			right_num3.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

		// The same locals are reused for the wrong tally.
		right_numA = Wrong_answer_num % 1000 / 100;
		right_numB = Wrong_answer_num / 10 % 10;
		right_numS = Wrong_answer_num % 100 % 10;

		switch (right_numA) {
		case 0:
			wrong_num1.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num1.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num1.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num1.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num1.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num1.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num1.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num1.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num1.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num1.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

		switch (right_numB) {
		case 0:
			wrong_num2.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num2.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num2.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num2.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num2.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num2.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num2.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num2.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num2.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num2.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

		switch (right_numS) {
		case 0:
			wrong_num3.setImageResource(R.drawable.img_0);
			break;
		case 1:
			wrong_num3.setImageResource(R.drawable.img_1);
			break;
		case 2:
			wrong_num3.setImageResource(R.drawable.img_2);
			break;
		case 3:
			wrong_num3.setImageResource(R.drawable.img_3);
			break;
		case 4:
			wrong_num3.setImageResource(R.drawable.img_4);
			break;
		case 5:
			wrong_num3.setImageResource(R.drawable.img_5);
			break;
		case 6:
			wrong_num3.setImageResource(R.drawable.img_6);
			break;
		case 7:
			wrong_num3.setImageResource(R.drawable.img_7);
			break;
		case 8:
			wrong_num3.setImageResource(R.drawable.img_8);
			break;
		case 9:
			wrong_num3.setImageResource(R.drawable.img_9);
			break;
		default:
			break;

		}

	}

	/**
	 * Each answer listener passes its fixed slot number, 0 to 3, which matches the slot numbers
	 * used by init_answer_card.
	 */
	class Answer1_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			check_answer(0);
		}
	}

	class Answer2_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			check_answer(1);
		}
	}

	class Answer3_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			check_answer(2);
		}
	}

	class Answer4_actionLintener implements View.OnClickListener {
		public void onClick(View v) {
			check_answer(3);
		}
	}

	/**
	 * Releases the button player and plays the click sound. The three play*Media methods share
	 * mediaPlayer_button, so a new sound cuts off whatever was playing.
	 */
	private void playClickMedia() {
		
		try {
			// Releases the old player before creating the new one, so its resources are freed and
			// any sound still playing stops.
			mediaPlayer_button.release();
			mediaPlayer_button = MediaPlayer.create(this, R.raw.box_click);
			mediaPlayer_button.prepare();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer_button.start();
	}

	private void playWrongClickMedia() {

		try {
			mediaPlayer_button.release();
			mediaPlayer_button = MediaPlayer.create(this, R.raw.wrong2);
			mediaPlayer_button.prepare();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer_button.start();
	}

	/**
	 * Follows the same pattern with the right-answer sound; check_answer calls it alongside the
	 * yes sound.
	 */
	private void playRightClickMedia() {

		try {
			mediaPlayer_button.release();
			mediaPlayer_button = MediaPlayer.create(this, R.raw.right);
			mediaPlayer_button.prepare();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		mediaPlayer_button.start();
	}

	/**
	 * The question players are stopped and released here, and so is the button player.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
		if (mediaPlayer1 != null) {
			mediaPlayer1.stop();
			mediaPlayer1.release();
		}
		mediaPlayer_button.release();

	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Saves the position under the same per-set key that onCreate reads, so reopening a set
		// resumes at this question. Doing it in onPause saves the position whenever the activity
		// leaves the foreground.
		switch (Currt_study_id) {
		case 0:
			SettingsValus.setValusInt(this, "qustion1", Current_Question_index);
			break;
		case 1:
			SettingsValus.setValusInt(this, "qustion2", Current_Question_index);
			break;
		case 2:
			SettingsValus.setValusInt(this, "qustion3", Current_Question_index);
			break;
		case 3:
			SettingsValus.setValusInt(this, "qustion4", Current_Question_index);
			break;
		case 4:
			SettingsValus.setValusInt(this, "qustion5", Current_Question_index);
			break;
		case 5:
			SettingsValus.setValusInt(this, "qustion6", Current_Question_index);
			break;
		case 6:
			SettingsValus.setValusInt(this, "qustion7", Current_Question_index);
			break;
		case 7:
			SettingsValus.setValusInt(this, "qustion8", Current_Question_index);
			break;

		default:
			break;
		}
		// Pairs with MobclickAgent.onResume in onResume to bracket the analytics session for this
		// screen.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back closes the quiz and returns false; every other key goes to the default handling,
		// whose result is returned.
		boolean flag = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:

			Test.this.finish();

			break;
		default:
			flag = super.onKeyDown(keyCode, event);
			break;
		}
		return flag;
	}
}
