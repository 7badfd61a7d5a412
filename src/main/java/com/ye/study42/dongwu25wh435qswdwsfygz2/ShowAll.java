/*
 * Shows every card of the current study set in a grid. onCreate reads the stored "studyid", picks
 * the card count, classpath folder, file prefix and extension for that set, and only then calls
 * init, because the adapter reads those fields. Tapping a cell plays a click sound and animation,
 * saves the cell's zero-based position under that set's own index key, opens StudyMode and
 * finishes this screen. The exit button finishes without saving anything.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;

public class ShowAll extends Activity {
    private MyAdapter adapter;
    protected Animation animation_button;
    private ImageView btn_exit;
    private String Currt_Card_Path = null;
    private String Currt_Card_format = null;
    private String Currt_Card_name = null;
    private int Currt_study_id = 0;
    private LayoutInflater inflater = null;
    GridView mGridView = null;
    MediaPlayer mediaPlayer_button = null;
    /**
     * Number of grid cells, returned by the adapter's getCount; it stays 0 unless onCreate matches
     * a set.
     */
    int Max_count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.showall);
        // The set id defaults to 0 when none is stored. Any id outside 0 to 7 matches no case, so
        // Max_count stays 0, the path fields stay null and the grid shows no cells.
        this.Currt_study_id = SettingsValus.getValusInt(this, "studyid", 0);
        switch (this.Currt_study_id) {
            case 0:
                // For set 0 the grid has 52 cells, loaded from com/date1/c1.jpg through
                // com/date1/c52.jpg.
                this.Max_count = 52;
                this.Currt_Card_Path = "com/date1/";
                this.Currt_Card_name = "c";
                this.Currt_Card_format = ".jpg";
                break;
            case 1:
                this.Max_count = 57;
                this.Currt_Card_Path = "com/date2/";
                this.Currt_Card_name = "c";
                this.Currt_Card_format = ".jpg";
                break;
            case 2:
                this.Max_count = 53;
                this.Currt_Card_Path = "com/date3/";
                this.Currt_Card_name = "c";
                this.Currt_Card_format = ".jpg";
                break;
            case 3:
                this.Max_count = 44;
                this.Currt_Card_Path = "com/date4/";
                this.Currt_Card_name = "c";
                this.Currt_Card_format = ".png";
                break;
            case 4:
                this.Max_count = 120;
                this.Currt_Card_Path = "com/date5/";
                this.Currt_Card_name = "b";
                this.Currt_Card_format = ".jpg";
                break;
            case 5:
                this.Max_count = 47;
                this.Currt_Card_Path = "com/date6/";
                this.Currt_Card_name = "b";
                this.Currt_Card_format = ".jpg";
                break;
            case 6:
                this.Max_count = 26;
                this.Currt_Card_Path = "com/date7/";
                this.Currt_Card_name = "b";
                this.Currt_Card_format = ".png";
                break;
            case 7:
                this.Max_count = 108;
                this.Currt_Card_Path = "com/date8/";
                this.Currt_Card_name = "b";
                this.Currt_Card_format = ".png";
                break;
        }
        // The animation and inflater are set up before init, because the click listeners and
        // getView use them.
        this.animation_button = AnimationUtils.loadAnimation(this, R.anim.my_scale_action_card);
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        init();
    }

    /**
     * Plays the click sound. Each call releases the earlier player and replaces
     * mediaPlayer_button with a new player from MediaPlayer.create.
     */
    private void playClickMedia() {
        try {
            // The previous player is released before the field is replaced, so each call holds at
            // most one player from earlier calls.
            if (this.mediaPlayer_button != null) {
                this.mediaPlayer_button.release();
            }
            this.mediaPlayer_button = new MediaPlayer();
            this.mediaPlayer_button.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer_button.release();
            this.mediaPlayer_button = MediaPlayer.create(this, R.raw.box_click);
            this.mediaPlayer_button.prepare();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // start() sits outside the try, so it runs even when one of the caught exceptions was
        // thrown above.
        this.mediaPlayer_button.start();
    }

    private void init() {
        this.btn_exit = (ImageView) findViewById(R.id.exit);
        this.btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(ShowAll.this.animation_button);
                ShowAll.this.playClickMedia();
                ShowAll.this.finish();
            }
        });
        this.mGridView = (GridView) findViewById(R.id.gridview);
        this.adapter = new MyAdapter();
        this.mGridView.setAdapter(this.adapter);
        this.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int index, long arg3) {
                v.startAnimation(ShowAll.this.animation_button);
                ShowAll.this.playClickMedia();
                switch (ShowAll.this.Currt_study_id) {
                    case 0:
                        SettingsValus.setValusInt(ShowAll.this, "index1", index);
                        break;
                    case 1:
                        SettingsValus.setValusInt(ShowAll.this, "index2", index);
                        break;
                    case 2:
                        SettingsValus.setValusInt(ShowAll.this, "index3", index);
                        break;
                    case 3:
                        SettingsValus.setValusInt(ShowAll.this, "index4", index);
                        break;
                    case 4:
                        SettingsValus.setValusInt(ShowAll.this, "index5", index);
                        break;
                    case 5:
                        SettingsValus.setValusInt(ShowAll.this, "index6", index);
                        break;
                    case 6:
                        SettingsValus.setValusInt(ShowAll.this, "index7", index);
                        break;
                    case 7:
                        SettingsValus.setValusInt(ShowAll.this, "index8", index);
                        break;
                }
                // The index is committed before StudyMode starts. finish() then takes this grid
                // off the back stack, so Back from StudyMode does not return here.
                Intent main = new Intent(ShowAll.this, StudyMode.class);
                ShowAll.this.startActivity(main);
                // overridePendingTransition has to follow startActivity directly for these enter
                // and exit animations to be used.
                ShowAll.this.overridePendingTransition(R.anim.popup_enter, R.anim.popup_exit);
                ShowAll.this.finish();
            }
        });
    }

    /**
     * Item ids are plain positions, and getItem returns null, so click handling depends only on
     * the position index.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return ShowAll.this.Max_count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = ShowAll.this.inflater.inflate(R.layout.grid_item2, null);
            ImageView img_grid = (ImageView) convertView.findViewById(R.id.iv_gridview_item);
            // File names are one-based: position 0 of set 0 loads "com/date1/c1.jpg", and position
            // 9 of set 4 loads "com/date5/b10.jpg".
            int card_index = position + 1;
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            // A sample size of 1 decodes each card at full resolution in ARGB_8888.
            opt.inSampleSize = 1;
            // Card images are bundled as classpath resources, e.g. "com/date1/c1.jpg"
            Bitmap bitmap = BitmapFactory.decodeStream(getClass().getClassLoader().getResourceAsStream(ShowAll.this.Currt_Card_Path + ShowAll.this.Currt_Card_name + card_index + ShowAll.this.Currt_Card_format), null, opt);
            // A mutable ARGB_8888 copy of the decoded bitmap is what the cell's ImageView shows.
            Bitmap bitmap2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            img_grid.setImageBitmap(bitmap2);
            return convertView;
        }
    }
}
