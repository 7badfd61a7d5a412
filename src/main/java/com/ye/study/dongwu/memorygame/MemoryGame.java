/*
 * Runs a timed card-matching round inside one Android activity. The grid size, time limit and
 * level ladder come from the gameSelected value kept on the App object, and the card pictures and
 * spoken word sounds come from one of eight asset sets chosen by the saved "studyid" setting.
 * onCreate picks the asset paths, then startNewGame builds the views in code, places shuffled
 * values on buttons and starts a background thread that posts the remaining seconds to handler
 * once a second. Each tap goes through cardClicked, which flips up at most two cards, counts a
 * step per pair, and either locks a matched pair or lets a two-second CountDownTimer turn the pair
 * face down again. The round ends in finishGame once every card is matched, or in the time-up
 * branch of handler; both result dialogs move on by starting a fresh MemoryGame and finishing this
 * one.
 */
package com.ye.study.dongwu.memorygame;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.umeng.analytics.MobclickAgent;
import com.ye.study42.dongwu25wh435qswdwsfygz2.App;
import com.ye.study42.dongwu25wh435qswdwsfygz2.Constants;
import com.ye.study42.dongwu25wh435qswdwsfygz2.NetworkDetector;
import com.ye.study42.dongwu25wh435qswdwsfygz2.Paramter;
import com.ye.study42.dongwu25wh435qswdwsfygz2.R;
import com.ye.study42.dongwu25wh435qswdwsfygz2.ResultDialog;
import com.ye.study42.dongwu25wh435qswdwsfygz2.SettingsValus;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

/**
 * Registered as the click listener of each card view, so onClick receives each card tap and reads
 * the view id, which prepareButtons sets to the card's index.
 */
public class MemoryGame extends Activity implements View.OnClickListener {

    /**
     * Indexed by card position; prepareButtons sizes it to the grid and gives each view an id
     * equal to its index, which is how onClick maps a tap back to this array and to
     * randomCardIdMapping.
     */
    private ImageView[] cardButtons;
    /**
     * These views are added to the layout after the card views, so each one draws above its card.
     */
    private ImageView[] cardButtons_bg;  //每张图片下面的背景
    private AnimationDrawable blastAnimation;
    private AnimationDrawable butterflyAnimation;
    /**
     * Grows by two on each matched pair; handleCorrectAnswer ends the round when it equals
     * countOfCards, e.g. 4 after both pairs of the 2x2 grid.
     */
    private int cardsDiscovered = 0;
    private int gameTypeSelected;

    // game specific
    private int[] randomCardIdMapping;

    // each time user clicks is stored below
    private int click1CardId = -1;
    /**
     * Both click ids use -1 for no card; clearPreviouslyClickedCards skips -1, which is why
     * handleCorrectAnswer resets them so a matched pair is not turned back over.
     */
    private int click2CardId = -1;

    // number of times user clicked
    private int clickCount = 0;

    // counter specific
    private int countOfButtons = 0;
    /**
     * Set per level in startNewGame to the same value as countOfButtons; half of it is the count
     * passed to cards.randomize, e.g. 12 cards give 6.
     */
    private int countOfCards;
    private int secondsElapsed = 0;
    /**
     * Counts pairs of flips, matched or not; only the second tap of a pair increments it, and
     * updateSteps shows it as four digit images.
     */
    private int usersteps = 0;
    private ResultDialog mResultDialog;
    /**
     * Two-second one-shot timer made by prepareCountDownTimer; started after each second flip and
     * cancelled on the next first flip, so an unmatched pair stays face up until one of those
     * happens.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced on every match by playRightClickMedia, which releases the old instance first;
     * onDestroy releases whichever instance is current.
     */
    MediaPlayer mediaPlayer_button;          //游戏音效
    /**
     * One player reused for every word sound: cardClicked stops, resets and reloads it per card
     * instead of creating new instances, and onDestroy releases it.
     */
    MediaPlayer mediaPlayer1;                //单词发音音效
    private Cards cards;
    /**
     * Created anew each time the pause button is pressed; the time-up branch of handler cancels it
     * if it is still showing.
     */
    private gamepauseDialog gamePauseDialog;

    private ImageView img_time;     //时间图片
    private ImageView img_butterfly;  
    private ImageView img_colon;    //冒号图片
    private ImageView img_steps;    //步数图片
    /**
     * Indexes 0 and 1 hold the minute tens and units digits, 2 and 3 the second tens and units;
     * handleMessage sets their backgrounds.
     */
    private ImageView[] time_num = new ImageView[4]; //时间数字
    /**
     * Thousands, hundreds, tens and units of usersteps in that order, as set by updateSteps.
     */
    private ImageView[] step_num = new ImageView [4];  //步数
    private Button game_pause;      //暂停按钮
    /**
     * Looked up in prepareButtons; every view of this screen, the ad container included, is added
     * to it in code, so anything using it must run after startNewGame.
     */
    private RelativeLayout rLayout;  //main布局
    /*
     * 添加资源路径
     * */
    private String Currt_Meida_path;  //资源路径
    /**
     * Together with Currt_Card_name and Currt_Card_format it forms a class-loader resource name,
     * e.g. com/date1/ plus c plus 3 plus .jpg for asset 3 in study set 0.
     */
    private String Currt_Card_Path;
    private String Currt_Card_name;
    private String Currt_Card_format;
    /**
     * Read from the studyid setting in onCreate; besides choosing paths, cardClicked uses it to
     * pick the sound file name pattern and whether the extension is .ogg or .mp3.
     */
    private int Currt_study_id;

    /**
     * Set to true only by finishGame and cleared in startNewGame; while true, handleMessage
     * ignores both countdown ticks and the time-up message, so a won round cannot also show the
     * fail dialog.
     */
    private boolean Game_Finish_state = false; //标志游戏结束状态

    /**
     * Checked by the countdown thread before each post; onDestroy sets it so a finished activity
     * gets no more tick messages, though the thread still sleeps out its remaining seconds.
     */
    boolean stopThread = false;
    /**
     * Counts from GameMaxTime down to 0, one second per step, handing each value to handler; it is
     * started by startNewGame.
     */
    private Thread mThread ;
    //创建handler
    Handler handler = new Handler(){
        // Runs on the UI thread, because handler is built with the no-argument constructor while
        // the activity is being created; msg.what carries the seconds left, the zero case opens
        // the fail dialog and any other value is drawn as mm:ss.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The zero message is the last one the countdown thread sends, after GameMaxTime plus
            // one sleeps of a second, e.g. after 21 seconds on the 20-second level.
            if(msg.what==0){
                if(!Game_Finish_state){
                    if(gamePauseDialog!=null&&gamePauseDialog.isShowing()){ //当时间到的时候，暂停对话框有可能是显示着的
                        gamePauseDialog.cancel();
                    }
                    // The fail dialog uses the same ResultDialog type as the win dialog but gets
                    // the fail title and no next button, so the player can only replay or step
                    // back a level.
                    mResultDialog = new ResultDialog(MemoryGame.this);
                    mResultDialog.setTitle(R.drawable.img_fail);
                    // Level 22 is the lowest rung of the ladder used by the previous-level
                    // buttons, so it has nothing to go back to.
                    if(((App) getApplicationContext()).gameSelected == 22){
                        mResultDialog.hidePrevButton();
                    }
                    mResultDialog.hideNextButton();
                    // Replay starts a new MemoryGame with gameSelected unchanged and finishes this
                    // instance, so the new round gets fresh views, a new shuffle and its own
                    // countdown thread while onDestroy here silences the old one.
                    mResultDialog.setReplayButton(new android.view.View.OnClickListener() {

                        public void onClick(View v) {
                            mResultDialog.cancel();
                            Intent localIntent = new Intent();
                            localIntent.setClass(MemoryGame.this, MemoryGame.class);
                            startActivity(localIntent);
                            MemoryGame.this.finish();
                        }
                    });

                    mResultDialog.setPrevButton(new android.view.View.OnClickListener() {// 返回前一关
                        public void onClick(View v) {
                            mResultDialog.cancel();
                            // Each level code maps to the one below it on the ladder 22, 23, 34,
                            // 44, 45, 56; 22 or any value outside the chain is left as is, so the
                            // restart repeats the same level.
                            if(((App) getApplicationContext()).gameSelected == 23){
                                ((App) getApplicationContext()).gameSelected = 22;
                            }else if(((App) getApplicationContext()).gameSelected == 34){
                                ((App) getApplicationContext()).gameSelected = 23;
                            }else if(((App) getApplicationContext()).gameSelected == 44){
                                ((App) getApplicationContext()).gameSelected = 34;
                            }else if(((App) getApplicationContext()).gameSelected == 45){
                                ((App) getApplicationContext()).gameSelected = 44;
                            }else if(((App) getApplicationContext()).gameSelected == 56){
                                ((App) getApplicationContext()).gameSelected = 45;
                            }
                            Intent localIntent = new Intent();
                            localIntent.setClass(MemoryGame.this, MemoryGame.class);
                            startActivity(localIntent);
                            MemoryGame.this.finish();
                        }
                    });
                    // Neither outside taps nor the back key dismiss the result dialog, so play can
                    // only go on through its buttons.
                    mResultDialog.setCanceledOnTouchOutside(false);
                    mResultDialog.setCancelable(false);
                    mResultDialog.getWindow().setWindowAnimations(R.style.mystyle);
                    mResultDialog.show();
                }
            }else{
                // After a win, ticks keep arriving until the thread ends, and this check leaves
                // the clock showing its last value.
                if(!Game_Finish_state){
                    // Worked example: 125 seconds left gives 2 minutes and 5 seconds, so the four
                    // digit images become 0, 2, 0 and 5.
                    int showtime = msg.what;   //秒
                    int munite = showtime/60;//变分钟
                    int second = showtime%60; //秒
                    int munite_gewei = munite%10;  //分个位
                    int munite_shiwei = munite/10; //分十位
                    int second_gewei = second%10;  //秒个位
                    int second_shiwei = second/10; //秒十位

                    // Each switch maps one digit 0 to 9 to the matching time_ drawable; a value
                    // outside that range matches no case and leaves the image as it was. With the
                    // limits set in startNewGame, at most 180 seconds, this minute tens digit
                    // stays 0.
                    switch(munite_shiwei){
                    case 0:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
                        break;
                    case 1:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
                        break;
                    case 2:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
                        break;
                    case 3:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
                        break;
                    case 4:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
                        break;
                    case 5:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
                        break;
                    case 6:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
                        break;
                    case 7:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
                        break;
                    case 8:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
                        break;
                    case 9:
                        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
                        break;
                    }

                    switch(munite_gewei){
                    case 0:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
                        break;
                    case 1:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
                        break;
                    case 2:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
                        break;
                    case 3:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
                        break;
                    case 4:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
                        break;
                    case 5:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
                        break;
                    case 6:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
                        break;
                    case 7:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
                        break;
                    case 8:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
                        break;
                    case 9:
                        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
                        break;
                    }

                    switch(second_shiwei){
                    case 0:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
                        break;
                    case 1:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
                        break;
                    case 2:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
                        break;
                    case 3:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
                        break;
                    case 4:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
                        break;
                    case 5:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
                        break;
                    case 6:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
                        break;
                    case 7:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
                        break;
                    case 8:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
                        break;
                    case 9:
                        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
                        break;
                    }
                    // The seconds units digit is second % 10, e.g. 59 seconds left gives 9 here
                    // and 5 in the seconds tens image.
                    switch(second_gewei){
                    case 0:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
                        break;
                    case 1:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
                        break;
                    case 2:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
                        break;
                    case 3:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
                        break;
                    case 4:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
                        break;
                    case 5:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
                        break;
                    case 6:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
                        break;
                    case 7:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
                        break;
                    case 8:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
                        break;
                    case 9:
                        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
                        break;
                    }
                }
            }
        };
    };

    /**
     * The asset set is chosen before the screen is built, because clicks later build file names
     * from the Currt_ fields; the order of the calls after setContentView also matters, as noted
     * below.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Currt_study_id = SettingsValus.getValusInt(MemoryGame.this, "studyid", 0);
        // Sets 0 to 3 name pictures with c and sets 4 to 7 with b; sets 3, 6 and 7 use .png and
        // the rest .jpg. Set N reads images from com/date(N+1)/ on the class path and sounds from
        // date(N+1)/ in assets.
        switch(Currt_study_id){
        case 0:
            Currt_Meida_path = "date1/";
            Currt_Card_Path = "com/date1/";
            Currt_Card_name = "c";

            Currt_Card_format = ".jpg";
            break;
        case 1:
            Currt_Meida_path = "date2/";
            Currt_Card_Path = "com/date2/";
            Currt_Card_name = "c";
            Currt_Card_format = ".jpg";
            break;
        case 2:
            Currt_Meida_path = "date3/";
            Currt_Card_Path = "com/date3/";
            Currt_Card_name = "c";
            Currt_Card_format = ".jpg";
            break;
        case 3:
            Currt_Meida_path = "date4/";
            Currt_Card_Path = "com/date4/";
            Currt_Card_name = "c";
            Currt_Card_format = ".png";
            break;
        case 4:
            Currt_Meida_path = "date5/";
            Currt_Card_Path = "com/date5/";
            Currt_Card_name = "b";
            Currt_Card_format = ".jpg";
            break;
        case 5:
            Currt_Meida_path = "date6/";
            Currt_Card_Path = "com/date6/";
            Currt_Card_name = "b";
            Currt_Card_format = ".jpg";
            break;
        case 6:
            Currt_Meida_path = "date7/";
            Currt_Card_Path = "com/date7/";
            Currt_Card_name = "b";
            Currt_Card_format = ".png";
            break;
        case 7:
            Currt_Meida_path = "date8/";
            Currt_Card_Path = "com/date8/";
            Currt_Card_name = "b";
            Currt_Card_format = ".png";
            break;
        // An id outside 0 to 7 matches no case and leaves all four path fields unset.
        default:
            break;
        }
        // The layout must be inflated first, because prepareButtons looks up its root layout by
        // id.
        setContentView(R.layout.game);

        // startNewGame must run before initBaiduShow and the pause listener below, because it
        // creates rLayout and game_pause inside prepareButtons.
        startNewGame();
        initBaiduShow();
        // Both players exist before any card tap can be handled, since taps arrive only after
        // onCreate returns.
        mediaPlayer1 = new MediaPlayer();
        mediaPlayer1.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer_button = new MediaPlayer();
        mediaPlayer_button.setAudioStreamType(AudioManager.STREAM_MUSIC);
        game_pause.setOnClickListener(new GamePauseLinstener());

    }

    /**
     * Stays null when initBaiduShow returns early for lack of network.
     */
    AdView adView;
    /**
     * Places a banner from the ad library into rLayout at a rectangle taken from
     * Paramter.BAIDU[0], scaled from the DEFAULT_WIDTH by DEFAULT_HEIGHT design size to the real
     * screen; with no network it does nothing.
     */
    private void initBaiduShow(){
        if(!NetworkDetector.detect(this))  //判断有无网络
            return;
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int heigth = wm.getDefaultDisplay().getHeight();
        RelativeLayout rlMain = new RelativeLayout(this);
        AdSettings.setKey(new String[] {"baidu", "中国"});

        adView = new AdView(this, Constants.AdPlaceId);

        // 设置监听器
        adView.setListener(new AdViewListener(){

            // The listener callbacks are all empty, so ad readiness, shows, clicks and failures
            // have no effect on the game.
            public void onAdReady(AdView adView) {
            }

            public void onAdShow(JSONObject info) {
            }

            public void onAdClick(JSONObject info) {
            }

            public void onAdFailed(String reason) {
            }

            public void onAdSwitch() {
            }
        });

        rlMain.addView(adView);
        // The row is read as left margin, top margin, width and height, the same layout
        // prepareButtons uses for its own tables.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(Paramter.BAIDU[0][2]*width/Paramter.DEFAULT_WIDTH,Paramter.BAIDU[0][3]*heigth/Paramter.DEFAULT_HEIGHT);
        mp.setMargins(Paramter.BAIDU[0][0]*width/Paramter.DEFAULT_WIDTH, Paramter.BAIDU[0][1]*heigth/Paramter.DEFAULT_HEIGHT,0, 0);
        rlMain.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        // The container is added after the card grid, so it draws above the grid wherever they
        // overlap.
        rLayout.addView(rlMain);
    }

    /**
     * Builds and shows the pause dialog with one button per level; each level button restarts at
     * that level through passBtnLintener and the continue button only closes the dialog. The
     * countdown thread is not stopped, so time keeps running while it is open.
     */
    private void GamePauseDialog(){
        ((App) getApplicationContext()).GamePass= SettingsValus.getValusInt(getApplicationContext(), "gamepass", 1);
        gamePauseDialog = new gamepauseDialog(MemoryGame.this);
        gamePauseDialog.setButtonPass1(new passBtnLintener());
        gamePauseDialog.setButtonPass2(new passBtnLintener());
        gamePauseDialog.setButtonPass3(new passBtnLintener());
        gamePauseDialog.setButtonPass4(new passBtnLintener());
        gamePauseDialog.setButtonPass5(new passBtnLintener());
        gamePauseDialog.setButtonPass6(new passBtnLintener()); 

        // GamePass, reloaded just above from the gamepass setting with a default of 1, tells the
        // dialog how many levels have been reached; startNewGame keeps that setting at least as
        // high as the level being played.
        gamePauseDialog.setButtonDisable(((App) getApplicationContext()).GamePass); 

        gamePauseDialog.setButtonGameContinue(new View.OnClickListener() {

            public void onClick(View view) {
                gamePauseDialog.cancel();
            }
        });
        WindowManager.LayoutParams lp = gamePauseDialog.getWindow().getAttributes();
        // The blur flag is set on the activity's own window, while the dialog's attributes are
        // written back as they were read.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,        
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);        
        gamePauseDialog.getWindow().setAttributes(lp);
        // Like the result dialogs, it cannot be dismissed by outside taps or the back key, so one
        // of its buttons must be used.
        gamePauseDialog.setCanceledOnTouchOutside(false);
        gamePauseDialog.setCancelable(false);
        gamePauseDialog.show();
    }
    /**
     * Card views are the only views given this listener, and each card's id is its index, so the
     * id can index cardButtons and randomCardIdMapping directly.
     */
    public void onClick(View view) { // game logic on click
        cardClicked(view.getId());
    }

    /**
     * Flips cards using clickCount as a two-state switch: 0 means no card is waiting, 1 means one
     * card is face up and waiting for its partner. Both branches load the card picture from the
     * class path and play its word sound through mediaPlayer1.
     */
    private void cardClicked(int cardId) { // game logic on card click
        //点击图片效果

        MediaPlayer m = MediaPlayer.create(this, R.raw.clicked);
        // A new short-lived player is made for each tap and released in its completion listener,
        // so click sounds can overlap without touching the two field players.
        m.start();
        m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        AssetFileDescriptor fd;

        // Button values start at 0 while asset files are numbered from 1, so the value is shifted
        // by one, e.g. value 2 loads picture and sound 3.
        int assetId; // refers to image like asset 1, asset 5, etc
        Bitmap bitmap;
        String curr_file_name; 
        // Starting a new pair first turns the previous pair face down at once and cancels its
        // timer, so a quick third tap does not wait out the two seconds.
        if (clickCount == 0) { // one card is clicked till now (first card)
            clearPreviouslyClickedCards();
            clickCount = 1;
            click1CardId = cardId;
            countDownTimer.cancel();
            assetId = randomCardIdMapping[cardId] + 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 1;
            // Resource name built from the Currt_ fields, e.g. study set 4 and asset 7 give
            // com/date5/b7.jpg.
            InputStream is = getClass().getClassLoader().getResourceAsStream(Currt_Card_Path+ Currt_Card_name+ assetId + Currt_Card_format);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            cardButtons[cardId].setImageBitmap(bitmap); // shows card image
            // 播放声音
            try {
                // Sound name patterns per study set, e.g. for asset 3: set 3 gives page3_3cn, set
                // 4 a3_en, sets 5 and 6 page3_1cn, set 7 PRzi-3, and sets 0 to 2 a3.
                if(Currt_study_id == 3){
                    curr_file_name = "page"+String.valueOf(assetId)+"_3cn";
                }else if(Currt_study_id ==4){
                    curr_file_name = "a"+String.valueOf(assetId)+"_en";
                }else if(Currt_study_id ==5||Currt_study_id ==6){
                    curr_file_name = "page"+String.valueOf(assetId)+"_1cn";
                }else if(Currt_study_id ==7){
                    curr_file_name = "PRzi-"+String.valueOf(assetId);
                }else{
                    curr_file_name = "a"+String.valueOf(assetId);
                }

                // Sets 3, 5 and 6 use .ogg and the others .mp3, so for set 0 and asset 3 the file
                // opened is date1/a3.mp3 in assets.
                if(Currt_study_id == 3||Currt_study_id ==5||Currt_study_id ==6){
                    fd = getAssets().openFd(Currt_Meida_path+curr_file_name+".ogg");
                }else{
                    fd = getAssets().openFd(Currt_Meida_path+curr_file_name+".mp3");
                }
                // The single word player is stopped and reset before each new data source, so a
                // word still playing is cut off by the next card's word.
                mediaPlayer1.stop();
                mediaPlayer1.reset();
                mediaPlayer1.setDataSource(fd.getFileDescriptor(),        // 加载声音资源文件
                        fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer1.prepare();
                mediaPlayer1.start();
            } catch (IllegalArgumentException e) {
                // A failure to open or play the sound is only printed; the card is already face up
                // and the click state already updated.
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Not an else: after a first tap sets clickCount to 1 this test runs in the same call, and
        // the check that the card differs from click1CardId keeps one tap from counting as both
        // halves of a pair; tapping the face-up card again is ignored for the same reason.
        if (clickCount == 1 && click1CardId != cardId) { // two cards clicked
            clickCount = 0;
            click2CardId = cardId;
            // A step is counted for each pair of flips, whether or not they match.
            usersteps++;

            assetId = randomCardIdMapping[cardId] + 1;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 1;
            InputStream is = getClass().getClassLoader().getResourceAsStream(Currt_Card_Path+ Currt_Card_name+ assetId + Currt_Card_format);
            bitmap = BitmapFactory.decodeStream(is, null, options);
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            cardButtons[cardId].setImageBitmap(bitmap); // shows card image
            updateSteps();

            // On a match handleCorrectAnswer resets both click ids to -1, so when the timer
            // started below fires, clearPreviouslyClickedCards finds nothing to turn back.
            if (checkIfCardsMatch() == 1) { // card 1 & card 2 are same
                handleCorrectAnswer();
            }
            // The timer starts after matches too; after a mismatch it turns both cards face down
            // in two seconds unless a new first tap does it sooner.
            countDownTimer.start();
            // 播放声音
            try {
                // Same naming rules as for the first card; after a match this runs after
                // handleCorrectAnswer, so the word and the right-answer sound play on separate
                // players at once.
                if(Currt_study_id == 3){
                    curr_file_name = "page"+String.valueOf(assetId)+"_3cn";
                }else if(Currt_study_id ==4){
                    curr_file_name = "a"+String.valueOf(assetId)+"_en";
                }else if(Currt_study_id ==5||Currt_study_id ==6){
                    curr_file_name = "page"+String.valueOf(assetId)+"_1cn";
                }else if(Currt_study_id ==7){
                    curr_file_name = "PRzi-"+String.valueOf(assetId);
                }else{
                    curr_file_name = "a"+String.valueOf(assetId);
                }


                if(Currt_study_id == 3||Currt_study_id ==5||Currt_study_id ==6){
                    fd = getAssets().openFd(Currt_Meida_path+curr_file_name+".ogg");
                }else{
                    fd = getAssets().openFd(Currt_Meida_path+curr_file_name+".mp3");
                }
                mediaPlayer1.stop();
                mediaPlayer1.reset();
                mediaPlayer1.setDataSource(fd.getFileDescriptor(),        // 加载声音资源文件
                        fd.getStartOffset(), fd.getLength());
                fd.close();
                mediaPlayer1.prepare();
                mediaPlayer1.start();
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
     * Locks a matched pair, plays the right-answer sound, clears the pending click ids and ends
     * the round when the matched count reaches the card count, e.g. the sixth pair of a 12-card
     * grid brings cardsDiscovered to 12.
     */
    private void handleCorrectAnswer() { // do all stuff when card matched
        // Marking the two views not clickable keeps a matched card from being flipped or counted
        // again.
        cardButtons[click1CardId].setClickable(false);
        cardButtons[click2CardId].setClickable(false);

        playRightClickMedia();

        // Has to follow the setClickable calls, which still need the ids, and precede the timer
        // firing, so the pair stays face up.
        click1CardId = -1;
        click2CardId = -1;

        cardsDiscovered = cardsDiscovered + 2;

        // Each match adds two, so an even countOfCards is reached exactly on the last pair; each
        // of the six levels in startNewGame uses an even count.
        if (cardsDiscovered == countOfCards) {
            finishGame();
        }
    }

    /**
     * Stops and releases the current player, then creates a new one from the right-answer raw
     * resource, so one right-answer sound plays at a time; only IllegalStateException is caught.
     */
    private void playRightClickMedia() {
        try {
            mediaPlayer_button.stop();
            mediaPlayer_button.release();
            mediaPlayer_button = MediaPlayer.create(this, R.raw.right);
            mediaPlayer_button.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the round as won, plays the winning sound on a throwaway player, then shows the result
     * dialog with replay, next and previous buttons, hiding next on level 56 and previous on level
     * 22.
     */
    private void finishGame() { // finishes the game
        // Set first so any countdown tick or time-up message still queued is ignored by
        // handleMessage.
        Game_Finish_state=true;
        MediaPlayer m = MediaPlayer.create(this, R.raw.winning);
        m.start();
        m.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mResultDialog = new ResultDialog(MemoryGame.this);
        mResultDialog.setTitle(R.drawable.img_win);
        if(((App) getApplicationContext()).gameSelected == 56){
            mResultDialog.hideNextButton();
        }
        if(((App) getApplicationContext()).gameSelected == 22){
            mResultDialog.hidePrevButton();
        }

        mResultDialog.setReplayButton(new android.view.View.OnClickListener() {

            public void onClick(View v) {
                mResultDialog.cancel();
                Intent localIntent = new Intent();
                localIntent.setClass(MemoryGame.this, MemoryGame.class);
                startActivity(localIntent);
                MemoryGame.this.finish();
            }
        });
        mResultDialog.setNextButton(new android.view.View.OnClickListener() {// 进入下一关

            public void onClick(View v) {
                mResultDialog.cancel();
                // Moves one rung up the ladder 22, 23, 34, 44, 45, 56; 56 has no next rung and is
                // left as is, and its next button is hidden anyway.
                if(((App) getApplicationContext()).gameSelected == 22){
                    ((App) getApplicationContext()).gameSelected = 23;
                }else if(((App) getApplicationContext()).gameSelected == 23){
                    ((App) getApplicationContext()).gameSelected = 34;
                }else if(((App) getApplicationContext()).gameSelected == 34){
                    ((App) getApplicationContext()).gameSelected = 44;
                }else if(((App) getApplicationContext()).gameSelected == 44){
                    ((App) getApplicationContext()).gameSelected = 45;
                }else if(((App) getApplicationContext()).gameSelected == 45){
                    ((App) getApplicationContext()).gameSelected = 56;
                }
                Intent localIntent = new Intent();
                localIntent.setClass(MemoryGame.this, MemoryGame.class);
                startActivity(localIntent);
                MemoryGame.this.finish();
            }
        });
        mResultDialog.setPrevButton(new android.view.View.OnClickListener() {// 返回前一关

            public void onClick(View v) {
                mResultDialog.cancel();
                // Same downward mapping as the previous-level button of the fail dialog.
                if(((App) getApplicationContext()).gameSelected == 23){
                    ((App) getApplicationContext()).gameSelected = 22;
                }else if(((App) getApplicationContext()).gameSelected == 34){
                    ((App) getApplicationContext()).gameSelected = 23;
                }else if(((App) getApplicationContext()).gameSelected == 44){
                    ((App) getApplicationContext()).gameSelected = 34;
                }else if(((App) getApplicationContext()).gameSelected == 45){
                    ((App) getApplicationContext()).gameSelected = 44;
                }else if(((App) getApplicationContext()).gameSelected == 56){
                    ((App) getApplicationContext()).gameSelected = 45;
                }
                Intent localIntent = new Intent();
                localIntent.setClass(MemoryGame.this, MemoryGame.class);
                startActivity(localIntent);
                MemoryGame.this.finish();
            }
        });
        mResultDialog.setCanceledOnTouchOutside(false);
        mResultDialog.setCancelable(false);
        mResultDialog.getWindow().setWindowAnimations(R.style.mystyle);
        mResultDialog.show();
    }

    /**
     * Returns 1 when both flipped buttons hold the same value in randomCardIdMapping and 0
     * otherwise; it needs click1CardId and click2CardId to be valid indexes, which cardClicked
     * sets before calling it.
     */
    private int checkIfCardsMatch() {
        int cardVal1 = randomCardIdMapping[click1CardId];
        int cardVal2 = randomCardIdMapping[click2CardId];

        if (cardVal1 == cardVal2) {
            return 1;
        } else {
            return 0;
        }

    }
    /**
     * Splits usersteps into four decimal digits and sets each step image, e.g. 1234 steps give 1,
     * 2, 3 and 4; from 10000 on the thousands value is 10 or more, matches no case, and that image
     * keeps its old digit.
     */
    private void updateSteps(){
        int qianwei = usersteps/1000;  //千位
        int baiwei =(usersteps%1000)/100; //百位
        int shiwei = (usersteps/10)%10; //十位
        int gewei = (usersteps%100)%10; //个位
        switch(qianwei){
        case 0:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
            break;
        case 1:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
            break;
        case 2:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
            break;
        case 3:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
            break;
        case 4:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
            break;
        case 5:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
            break;
        case 6:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
            break;
        case 7:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
            break;
        case 8:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
            break;
        case 9:
            step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
            break;
        }
        switch(baiwei){
        case 0:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
            break;
        case 1:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
            break;
        case 2:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
            break;
        case 3:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
            break;
        case 4:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
            break;
        case 5:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
            break;
        case 6:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
            break;
        case 7:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
            break;
        case 8:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
            break;
        case 9:
            step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
            break;
        }
        switch(shiwei){
        case 0:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
            break;
        case 1:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
            break;
        case 2:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
            break;
        case 3:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
            break;
        case 4:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
            break;
        case 5:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
            break;
        case 6:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
            break;
        case 7:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
            break;
        case 8:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
            break;
        case 9:
            step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
            break;
        }
        switch(gewei){
        case 0:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
            break;
        case 1:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_1));
            break;
        case 2:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_2));
            break;
        case 3:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_3));
            break;
        case 4:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_4));
            break;
        case 5:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_5));
            break;
        case 6:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_6));
            break;
        case 7:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_7));
            break;
        case 8:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_8));
            break;
        case 9:
            step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_9));
            break;
        }
    }
    /**
     * Resets the round state, reads the level from App.gameSelected, sets grid size, time limit
     * and the reached-level floor, then builds views, places shuffled values on buttons and starts
     * the countdown thread. It is called from onCreate; replay and level changes start a new
     * instance rather than calling it again.
     */
    private void startNewGame() { // reseting all variables and preparing game

        Game_Finish_state = false;
        clickCount = 0;
        cardsDiscovered = 0;
        usersteps = 0;
        secondsElapsed = 0;

        click1CardId = -1;
        click2CardId = -1;
        // A copy taken here, so later changes to App.gameSelected by dialog buttons take effect
        // only in the next instance.
        gameTypeSelected = ((App) getApplicationContext()).gameSelected;
        // For each level the card and button counts are equal, the time limit goes to
        // App.GameMaxTime, and GamePass is raised to at least the level's rank, 1 for 22 up to 6
        // for 56, but never lowered.
        if (gameTypeSelected == 22) {
            countOfCards = 4;
            countOfButtons = 4;
            ((App) getApplicationContext()).GameMaxTime = 20;
            if(((App) getApplicationContext()).GamePass<1){
                ((App) getApplicationContext()).GamePass=1;
            }
        }
        if (gameTypeSelected == 23) {
            countOfCards = 6;
            countOfButtons = 6;
            ((App) getApplicationContext()).GameMaxTime = 40;
            if(((App) getApplicationContext()).GamePass<2){
                ((App) getApplicationContext()).GamePass=2;
            }
        }
        if (gameTypeSelected == 34) {

            countOfCards = 12;
            countOfButtons = 12;
            ((App) getApplicationContext()).GameMaxTime = 70;
            if(((App) getApplicationContext()).GamePass<3){
                ((App) getApplicationContext()).GamePass=3;
            }
        }
        if (gameTypeSelected == 44) {
            countOfCards = 16;
            countOfButtons = 16;
            ((App) getApplicationContext()).GameMaxTime = 120;
            if(((App) getApplicationContext()).GamePass<4){
                ((App) getApplicationContext()).GamePass=4;
            }
        }
        if (gameTypeSelected == 45) {

            ((App) getApplicationContext()).GameMaxTime = 150;
            if(((App) getApplicationContext()).GamePass<5){
                ((App) getApplicationContext()).GamePass=5;
            }
            countOfCards = 20;
            countOfButtons = 20;
        }
        if (gameTypeSelected == 56) {
            ((App) getApplicationContext()).GameMaxTime = 180;
            if(((App) getApplicationContext()).GamePass<6){
                ((App) getApplicationContext()).GamePass=6;
            }
            countOfCards = 30;
            countOfButtons = 30;
        }
        // Persisting GamePass is what lets the pause dialog enable levels up to the highest one
        // started.
        SettingsValus.setValusInt(getApplicationContext(), "gamepass", ((App) getApplicationContext()).GamePass);
        // Order matters: prepareButtons needs gameTypeSelected, allocateCardIdMapping creates the
        // mapping array that mapButtonsWithCards fills, and both need countOfButtons set above.
        prepareButtons();
        // Cards is asked for half as many values as there are cards; mapButtonsWithCards then
        // reads the first countOfButtons entries of randomizedCards, so that list must hold at
        // least that many.
        cards = new Cards();
        cards.randomize(countOfCards / 2);
        allocateCardIdMapping();
        mapButtonsWithCards();

        // The timer object must exist before the first tap, because cardClicked cancels it on each
        // first flip.
        prepareCountDownTimer();
        // Draws 0000 on the step images, matching the usersteps value just reset.
        updateSteps();
        
        // 每秒发送一次剩余秒数，0 表示时间到
        mThread = new Thread(new Runnable() {
			
			@Override
			public void run() {

				// Sends GameMaxTime plus one messages, from GameMaxTime down to 0, each after a
				// one-second sleep; GameMaxTime is read when the thread starts, after the level
				// branches above have set it.
				for(int i=((App) getApplicationContext()).GameMaxTime;i>=0;i--){
					try {
						// An interrupted sleep is only printed and the loop goes on, so that tick
						// is sent early.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(!stopThread){
						handler.sendEmptyMessage(i);
					}
				}
			}
		});
        mThread.start();
    }

    /**
     * Turns up to two face-up cards back to the question-mark image decoded from the class path;
     * ids of -1 are skipped, so after a match nothing changes.
     */
    private void clearPreviouslyClickedCards() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inSampleSize = 1;
        InputStream is = getClass().getClassLoader().getResourceAsStream("com/date/jy_question_mark.png");
        Bitmap b = BitmapFactory.decodeStream(is, null, options);
        b = b.copy(Bitmap.Config.ARGB_8888, true);

        if (click1CardId > -1)
            cardButtons[click1CardId].setImageBitmap(b);
        if (click2CardId > -1)
            cardButtons[click2CardId].setImageBitmap(b);
    }

    /**
     * Timer callback that turns the last unmatched pair face down.
     */
    private void secondClickTimerCompleted() {
        clearPreviouslyClickedCards();
    }

    private void prepareCountDownTimer() {

        // Total and interval are both 2000 ms, so onTick has no work and only onFinish acts; a
        // CountDownTimer can be started again after cancel, which cardClicked relies on for each
        // pair.
        countDownTimer = new CountDownTimer(2000, 2000) {
            public void onFinish() {
                secondClickTimerCompleted();
            }

            public void onTick(long millisUntilFinished) {
                // no need for this
            }
        };
    }

    /**
     * Copies the shuffled values into randomCardIdMapping by position; each branch is the same as
     * copying indexes 0 to countOfButtons minus 1 for one of the six grid sizes.
     */
    private void mapButtonsWithCards() { // matches buttons with cards
        if (gameTypeSelected == 22) { // 2x2 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);

        }
        if (gameTypeSelected == 23) { // 2x3 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);
            randomCardIdMapping[4] = cards.randomizedCards.get(4);
            randomCardIdMapping[5] = cards.randomizedCards.get(5);
        }
        if (gameTypeSelected == 34) { // 3x4 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);
            randomCardIdMapping[4] = cards.randomizedCards.get(4);
            randomCardIdMapping[5] = cards.randomizedCards.get(5);
            randomCardIdMapping[6] = cards.randomizedCards.get(6);
            randomCardIdMapping[7] = cards.randomizedCards.get(7);
            randomCardIdMapping[8] = cards.randomizedCards.get(8);
            randomCardIdMapping[9] = cards.randomizedCards.get(9);
            randomCardIdMapping[10] = cards.randomizedCards.get(10);
            randomCardIdMapping[11] = cards.randomizedCards.get(11);
        }
        if (gameTypeSelected == 44) { // 4x4 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);
            randomCardIdMapping[4] = cards.randomizedCards.get(4);
            randomCardIdMapping[5] = cards.randomizedCards.get(5);
            randomCardIdMapping[6] = cards.randomizedCards.get(6);
            randomCardIdMapping[7] = cards.randomizedCards.get(7);
            randomCardIdMapping[8] = cards.randomizedCards.get(8);
            randomCardIdMapping[9] = cards.randomizedCards.get(9);
            randomCardIdMapping[10] = cards.randomizedCards.get(10);
            randomCardIdMapping[11] = cards.randomizedCards.get(11);
            randomCardIdMapping[12] = cards.randomizedCards.get(12);
            randomCardIdMapping[13] = cards.randomizedCards.get(13);
            randomCardIdMapping[14] = cards.randomizedCards.get(14);
            randomCardIdMapping[15] = cards.randomizedCards.get(15);
        }
        if (gameTypeSelected == 45) { // 4x5 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);
            randomCardIdMapping[4] = cards.randomizedCards.get(4);
            randomCardIdMapping[5] = cards.randomizedCards.get(5);
            randomCardIdMapping[6] = cards.randomizedCards.get(6);
            randomCardIdMapping[7] = cards.randomizedCards.get(7);
            randomCardIdMapping[8] = cards.randomizedCards.get(8);
            randomCardIdMapping[9] = cards.randomizedCards.get(9);
            randomCardIdMapping[10] = cards.randomizedCards.get(10);
            randomCardIdMapping[11] = cards.randomizedCards.get(11);
            randomCardIdMapping[12] = cards.randomizedCards.get(12);
            randomCardIdMapping[13] = cards.randomizedCards.get(13);
            randomCardIdMapping[14] = cards.randomizedCards.get(14);
            randomCardIdMapping[15] = cards.randomizedCards.get(15);
            randomCardIdMapping[16] = cards.randomizedCards.get(16);
            randomCardIdMapping[17] = cards.randomizedCards.get(17);
            randomCardIdMapping[18] = cards.randomizedCards.get(18);
            randomCardIdMapping[19] = cards.randomizedCards.get(19);
        }
        if (gameTypeSelected == 56) { // 5x6 layout
            randomCardIdMapping[0] = cards.randomizedCards.get(0);
            randomCardIdMapping[1] = cards.randomizedCards.get(1);
            randomCardIdMapping[2] = cards.randomizedCards.get(2);
            randomCardIdMapping[3] = cards.randomizedCards.get(3);
            randomCardIdMapping[4] = cards.randomizedCards.get(4);
            randomCardIdMapping[5] = cards.randomizedCards.get(5);
            randomCardIdMapping[6] = cards.randomizedCards.get(6);
            randomCardIdMapping[7] = cards.randomizedCards.get(7);
            randomCardIdMapping[8] = cards.randomizedCards.get(8);
            randomCardIdMapping[9] = cards.randomizedCards.get(9);
            randomCardIdMapping[10] = cards.randomizedCards.get(10);
            randomCardIdMapping[11] = cards.randomizedCards.get(11);
            randomCardIdMapping[12] = cards.randomizedCards.get(12);
            randomCardIdMapping[13] = cards.randomizedCards.get(13);
            randomCardIdMapping[14] = cards.randomizedCards.get(14);
            randomCardIdMapping[15] = cards.randomizedCards.get(15);
            randomCardIdMapping[16] = cards.randomizedCards.get(16);
            randomCardIdMapping[17] = cards.randomizedCards.get(17);
            randomCardIdMapping[18] = cards.randomizedCards.get(18);
            randomCardIdMapping[19] = cards.randomizedCards.get(19);
            randomCardIdMapping[20] = cards.randomizedCards.get(20);
            randomCardIdMapping[21] = cards.randomizedCards.get(21);
            randomCardIdMapping[22] = cards.randomizedCards.get(22);
            randomCardIdMapping[23] = cards.randomizedCards.get(23);
            randomCardIdMapping[24] = cards.randomizedCards.get(24);
            randomCardIdMapping[25] = cards.randomizedCards.get(25);
            randomCardIdMapping[26] = cards.randomizedCards.get(26);
            randomCardIdMapping[27] = cards.randomizedCards.get(27);
            randomCardIdMapping[28] = cards.randomizedCards.get(28);
            randomCardIdMapping[29] = cards.randomizedCards.get(29);
        }
    }

    // 按按钮数量创建卡片映射数组
    private void allocateCardIdMapping() {
        randomCardIdMapping = new int[countOfButtons];
    }

    /**
     * Builds the game screen in code on top of the inflated layout: pause button, clock and step
     * images, the card grid with a frame image per card, and the butterfly image, each placed by a
     * row of a GameParameter table scaled from a 480 by 720 design grid to the real screen.
     */
    @SuppressWarnings("deprecation")
    private void prepareButtons() { // add all buttons to var

        rLayout = (RelativeLayout) findViewById(R.id.game_menu_laoyout);
        // Scaling example: a row starting at x 120 on a 720-pixel-wide screen gets a left margin
        // of 120*720/480 = 180; multiplying before dividing keeps integer division from dropping
        // the fraction early.
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int heigth = wm.getDefaultDisplay().getHeight();
		/*****游戏菜单****/
        //设置暂停按钮
        game_pause = new Button(this);
        // Rows of GAME_TILE_ICON_COORDINATE are read as left, top, width and height in design
        // pixels, one row per top-bar or decoration image.
        ViewGroup.MarginLayoutParams mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[0][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[0][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[0][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[0][1]*heigth/720,0, 0);
        game_pause.setBackgroundDrawable(getResources().getDrawable(R.drawable.down));
        game_pause.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(game_pause);
        //添加时间图片
        img_time = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[1][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[1][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[1][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[1][1]*heigth/720,0, 0);
        img_time.setBackgroundDrawable(getResources().getDrawable(R.drawable.memory_time));
        img_time.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(img_time);
        //分钟第一位
        time_num[0] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[2][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[2][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[2][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[2][1]*heigth/720,0, 0);
        time_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        time_num[0].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(time_num[0]);
        //分钟第二位
        time_num[1] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[3][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[3][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[3][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[3][1]*heigth/720,0, 0);
        time_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        time_num[1].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(time_num[1]);
        //秒钟第一位
        time_num[2] = new ImageView(this);
        // The clock digits use rows 2, 3, 5 and 6 while the colon between them uses row 4, so the
        // table rows follow screen order rather than the order of time_num.
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[5][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[5][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[5][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[5][1]*heigth/720,0, 0);
        time_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        time_num[2].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(time_num[2]);
        //秒钟第二位
        time_num[3] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[6][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[6][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[6][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[6][1]*heigth/720,0, 0);
        time_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        time_num[3].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(time_num[3]);
        //添加冒号图片
        img_colon = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[4][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[4][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[4][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[4][1]*heigth/720,0, 0);
        img_colon.setBackgroundDrawable(getResources().getDrawable(R.drawable.time_colon));
        img_colon.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(img_colon);
        //添加步数图片
        img_steps = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[7][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[7][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[7][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[7][1]*heigth/720,0, 0);
        img_steps.setBackgroundDrawable(getResources().getDrawable(R.drawable.memory_step));
        img_steps.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(img_steps);
        //千位
        step_num[0] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[8][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[8][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[8][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[8][1]*heigth/720,0, 0);
        step_num[0].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        step_num[0].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(step_num[0]);
        //百位
        step_num[1] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[9][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[9][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[9][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[9][1]*heigth/720,0, 0);
        step_num[1].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        step_num[1].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(step_num[1]);
        //十位
        step_num[2] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[10][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[10][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[10][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[10][1]*heigth/720,0, 0);
        step_num[2].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        step_num[2].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(step_num[2]);
        //个位
        step_num[3] = new ImageView(this);
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[11][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[11][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[11][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[11][1]*heigth/720,0, 0);
        step_num[3].setBackgroundDrawable(getResources().getDrawable(R.drawable.time_0));
        step_num[3].setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(step_num[3]);
		/*****卡片设置****/
        if (gameTypeSelected == 22) { // 2x2 layout
            // Cards are added before their frame images, so each frame draws above its card; the
            // frames get no click listener, so a tap goes through to the card beneath.
            cardButtons = new ImageView[4];

            for(int i=0;i<4;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_2x2[i][2]*width/480,GameParameter.GAME_MENU_ITEM_2x2[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_2x2[i][0]*width/480, GameParameter.GAME_MENU_ITEM_2x2[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            // Frame positions come from the matching _bg table, separate from the card table, so
            // frame and card rectangles can differ.
            cardButtons_bg =  new ImageView[4];
            for(int i=0;i<4;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_2x2_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_2x2_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_2x2_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_2x2_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }

        } else if (gameTypeSelected == 23) { // 2x3 layout
            cardButtons = new ImageView[6];
            for(int i=0;i<6;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_2x3[i][2]*width/480,GameParameter.GAME_MENU_ITEM_2x3[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_2x3[i][0]*width/480, GameParameter.GAME_MENU_ITEM_2x3[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            cardButtons_bg =  new ImageView[6];
            for(int i=0;i<6;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_2x3_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_2x3_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_2x3_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_2x3_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }

        } else if (gameTypeSelected == 34) { // 3x4 layout
            cardButtons = new ImageView[12];
            for(int i=0;i<12;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_3x4[i][2]*width/480,GameParameter.GAME_MENU_ITEM_3x4[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_3x4[i][0]*width/480, GameParameter.GAME_MENU_ITEM_3x4[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            cardButtons_bg =  new ImageView[12];
            for(int i=0;i<12;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_3x4_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_3x4_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_3x4_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_3x4_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }

        } else if (gameTypeSelected == 44) { // 4x4 layout 
            cardButtons = new ImageView[16];
            for(int i=0;i<16;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_4x4[i][2]*width/480,GameParameter.GAME_MENU_ITEM_4x4[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_4x4[i][0]*width/480, GameParameter.GAME_MENU_ITEM_4x4[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            cardButtons_bg =  new ImageView[16];
            for(int i=0;i<16;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_4x4_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_4x4_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_4x4_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_4x4_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }

        } else if (gameTypeSelected == 45) { // 4x5 layout 
            cardButtons = new ImageView[20];
            for(int i=0;i<20;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_4x5[i][2]*width/480,GameParameter.GAME_MENU_ITEM_4x5[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_4x5[i][0]*width/480, GameParameter.GAME_MENU_ITEM_4x5[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            cardButtons_bg =  new ImageView[20];
            for(int i=0;i<20;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_4x5_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_4x5_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_4x5_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_4x5_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }
        } else if (gameTypeSelected == 56) { // 5x6 layout 
            // The largest grid holds 30 cards, matching the 30 values mapButtonsWithCards copies
            // for level 56.
            cardButtons = new ImageView[30];
            for(int i=0;i<30;i++){
                cardButtons[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_5x6[i][2]*width/480,GameParameter.GAME_MENU_ITEM_5x6[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_5x6[i][0]*width/480, GameParameter.GAME_MENU_ITEM_5x6[i][1]*heigth/720,0, 0);
                cardButtons[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons[i]);
                cardButtons[i].setId(i);
            }
            cardButtons_bg =  new ImageView[30];
            for(int i=0;i<30;i++){
                cardButtons_bg[i] = new ImageView(this);
                mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_MENU_ITEM_5x6_bg[i][2]*width/480,GameParameter.GAME_MENU_ITEM_5x6_bg[i][3]*heigth/720);
                mp.setMargins(GameParameter.GAME_MENU_ITEM_5x6_bg[i][0]*width/480, GameParameter.GAME_MENU_ITEM_5x6_bg[i][1]*heigth/720,0, 0);
                cardButtons_bg[i].setImageResource(R.drawable.memorygame_bg);
                cardButtons_bg[i].setLayoutParams(new RelativeLayout.LayoutParams(mp));
                rLayout.addView(cardButtons_bg[i]);
            }

        }


        //添加蝴蝶图片
        img_butterfly = new ImageView(this);
        // Added after the grid, so the butterfly draws above any card it overlaps.
        mp = new ViewGroup.MarginLayoutParams(GameParameter.GAME_TILE_ICON_COORDINATE[13][2]*width/480,GameParameter.GAME_TILE_ICON_COORDINATE[13][3]*heigth/720);
        mp.setMargins(GameParameter.GAME_TILE_ICON_COORDINATE[13][0]*width/480, GameParameter.GAME_TILE_ICON_COORDINATE[13][1]*heigth/720,0,0);
        img_butterfly.setBackgroundDrawable(getResources().getDrawable(R.drawable.butterfly1));
        img_butterfly.setLayoutParams(new RelativeLayout.LayoutParams(mp));
        rLayout.addView(img_butterfly);

        // Only here do the cards get their listener and first face-down image; countOfButtons
        // matches the array length picked above because startNewGame sets both from the same level
        // code.
        for (int i = 0; i < countOfButtons; i++) {
            cardButtons[i].setOnClickListener(this);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = 1;
            // Each card decodes its own copy of the question-mark image from the class path.
            InputStream is = getClass().getClassLoader().getResourceAsStream("com/date/jy_question_mark.png");
            Bitmap b = BitmapFactory.decodeStream(is, null, options);
            b = b.copy(Bitmap.Config.ARGB_8888, true);
            cardButtons[i].setImageBitmap(b);
        }
    }

    /**
     * Logs the reached level and reports the pause to MobclickAgent; the countdown thread is not
     * paused, so the clock keeps running while the activity is in the background.
     */
    @Override
    protected void onPause() {
        Log.d("moon", "GamePass ="+((App) getApplicationContext()).GamePass);
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onResume(){
        super.onResume(); 
        // Paired with the MobclickAgent.onPause call above.
        MobclickAgent.onResume(this); 
    }  

    /**
     * Silences the countdown thread and releases both field players; the throwaway click and
     * winning players release themselves on completion.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopThread=true;
        if(mediaPlayer1!=null){
            mediaPlayer1.stop();
            mediaPlayer1.release();
        }
        if(mediaPlayer_button!=null){
            mediaPlayer_button.stop();
            mediaPlayer_button.release();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Back finishes the activity directly and returns false, so the round ends without a result
     * dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**************游戏暂停*****************/
    class GamePauseLinstener implements View.OnClickListener{
        /**
         * Each press builds and shows a new pause dialog.
         */
        public void onClick(View v) {
            GamePauseDialog();
        }
    }
    /**
     * Shared by all six level buttons of the pause dialog; the view id decides the level code
     * written to App.gameSelected before a fresh MemoryGame is started.
     */
    class passBtnLintener implements View.OnClickListener{
        public void onClick(View view) {
            gamePauseDialog.cancel();
            switch(view.getId()){
            case R.id.btn_pass_1:
                ((App) getApplicationContext()).gameSelected = 22;
                break;
            case R.id.btn_pass_2:
                ((App) getApplicationContext()).gameSelected = 23;
                break;
            case R.id.btn_pass_3:
                ((App) getApplicationContext()).gameSelected = 34;
                break;
            case R.id.btn_pass_4:
                ((App) getApplicationContext()).gameSelected = 44;
                break;
            case R.id.btn_pass_5:
                ((App) getApplicationContext()).gameSelected = 45;
                break;
            case R.id.btn_pass_6:
                ((App) getApplicationContext()).gameSelected = 56;
                break;
            // An unknown id leaves gameSelected unchanged, so the current level restarts.
            default:
                break;
            }
            // Same restart pattern as the result dialogs: the new instance reads gameSelected in
            // startNewGame, and this one's onDestroy stops its tick messages.
            Intent localIntent = new Intent();
            localIntent.setClass(MemoryGame.this, MemoryGame.class);
            startActivity(localIntent);
            finish();
        }
    }
}
