/*
 * Tests the splash screen Welcome. After create, all seven images run mAnimationRight, the gif
 * container holds a GIFView, and mediaPlayer is set to the raw logo sound. The first test runs the
 * timeline in real time until the screen finishes, then checks that the music played, the first
 * five images took mAnimationExit, and Main was started. The second test presses back at once,
 * tears the screen down, and waits past the last step to confirm Main is never started.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ye.study.dongwu.gifview.GIFView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class WelcomeTest extends AppTestBase {

    @Test
    public void slidesImagesInAndOutPlaysLogoMusicThenOpensMain() throws Exception {
        // Only create is called here, so the animations and player source can be checked before
        // start sets off the timeline.
        ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).create();
        Welcome welcome = controller.get();
        int[] images = { R.id.welcome1, R.id.welcome2, R.id.welcome3, R.id.welcome4, R.id.welcome5,
                R.id.welcome6, R.id.welcome7 };
        for (int id : images) {
            assertSame(welcome.mAnimationRight, welcome.findViewById(id).getAnimation());
        }
        assertTrue(((ViewGroup) welcome.findViewById(R.id.gifView)).getChildAt(0) instanceof GIFView);
        assertEquals(R.raw.logo, shadowOf(welcome.mediaPlayer).getSourceResId());
        controller.start().resume().visible();

        // The first step comes 1 s after start on the main thread, the rest from a worker thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Polls for up to 15 s, sleeping between idle passes so the worker thread can post its
        // steps.
        long end = System.currentTimeMillis() + 15000;
        boolean musicStarted = false;
        while (!welcome.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
            // The flag is OR-ed on each pass because the music may stop again before the loop
            // ends, and a single check at the end could miss it.
            musicStarted |= shadowOf(welcome.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED;
        }
        assertTrue(musicStarted);
        // Only the first five of the seven images are expected to carry the exit animation.
        for (int i = 0; i < 5; i++) {
            assertSame(welcome.mAnimationExit, welcome.findViewById(images[i]).getAnimation());
        }
        assertTrue(welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backBeforeTheTimelineEndsStopsIt() throws Exception {
        ActivityController<Welcome> controller = Robolectric.buildActivity(Welcome.class).setup();
        Welcome welcome = controller.get();
        // This is set before back is pressed, so player calls that the remaining steps make after
        // teardown get the shadow's emulation of a real player.
        shadowOf(welcome.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        welcome.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(welcome.isFinishing());
        controller.pause().stop().destroy();

        // The worker thread still sends its steps, the last about 5 s after it starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The 1 s idle covers the first step on the main thread. The 5.5 s sleep outlasts the
        // worker's last step at about 5 s, and idle then runs whatever it posted.
        Thread.sleep(5500);
        idle();
        // A null result shows that none of the late steps opened Main after back.
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
