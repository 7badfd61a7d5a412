package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the phone's part for the tests: media players accept any sound as a one-second track,
 * and a sound is known by where it lies in the app's package.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {
    protected Context context;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUpHost() {
        context = RuntimeEnvironment.getApplication();
        // Every source reports 1000 ms, so any sound prepares and plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A descriptor source is keyed only by its offset in the package, so two opens of the same
        // asset compare equal.
        DataSource.setFileDescriptorTransform((fd, offset) -> "package@" + offset);
        // Records every media player created, for unreleased.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** How many of the media players made so far still hold their resources. */
    protected int unreleased() {
        int count = 0;
        for (MediaPlayer player : players) {
            // A player reaches END only after release().
            if (shadowOf(player).getState() != ShadowMediaPlayer.State.END) {
                count++;
            }
        }
        return count;
    }

    /** The data source of an asset sound, such as "date2/a5.mp3". */
    protected DataSource asset(String name) throws IOException {
        AssetFileDescriptor fd = context.getAssets().openFd(name);
        // Built through the same transform as the app's own source for that asset, so the two
        // compare equal.
        return DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
    }

    protected static DataSource sourceOf(MediaPlayer player) {
        return shadowOf(player).getDataSource();
    }

    /** A card picture of set 1, such as "c5.jpg", as the app decodes it. */
    protected static Bitmap card(String name) {
        return BitmapFactory.decodeStream(AppTestBase.class.getClassLoader()
                .getResourceAsStream("com/date2/" + name));
    }

    /** The drawable resource an image view shows. */
    protected static int shownRes(android.view.View view) {
        // Works only for an ImageView whose drawable was created from a resource.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    protected static void idle() {
        // Runs every message due now on the main looper, without moving its clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
