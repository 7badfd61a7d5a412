/*
 * Tests the card screen StudyMode by writing "studyid" and a saved "index2" before building it.
 * Its views are read by their position among the children of the studymode container. A saved
 * index of n−1 shows card n, so 4 shows a5 and 56 shows a57. Each card check compares the shown
 * bitmap with aN.jpg and the player's source with date2/aN.mp3, and also requires the player to be
 * started.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class StudyModeTest extends AppTestBase {

    /**
     * setup runs create, start and resume, so the saved card is already shown and playing when
     * this returns.
     */
    private ActivityController<StudyMode> open(int savedIndex) {
        SettingsValus.setValusInt(context, "studyid", 1);
        SettingsValus.setValusInt(context, "index2", savedIndex);
        return Robolectric.buildActivity(StudyMode.class).setup();
    }

    /**
     * Rows are fixed by child index: 2 is the card, 3 and 4 are the animated backgrounds, 5 turns
     * back, 6 turns forward, 7 to 9 play sounds and 10 opens the grid. Reordering the layout
     * breaks every test here.
     */
    private static View item(StudyMode study, int row) {
        return ((ViewGroup) study.findViewById(R.id.studymode)).getChildAt(row);
    }

    /** Asserts that card number n (1 to 57) is shown and its name was played. */
    private void assertCard(StudyMode study, int n) throws Exception {
        ImageView card = (ImageView) item(study, 2);
        assertTrue(((BitmapDrawable) card.getDrawable()).getBitmap().sameAs(card("a" + n + ".jpg")));
        assertEquals(asset("date2/a" + n + ".mp3"), sourceOf(study.mediaPlayer));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(study.mediaPlayer).getState());
    }

    /**
     * Sends down, move and up events 10 ms apart along y = 300. A leftward drag from 250 to 50
     * turns forward, and a rightward drag turns back.
     */
    private static void fling(StudyMode study, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        study.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        study.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        study.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
    }

    @Test
    public void showsSavedCardAndTurnsWithArrowsFlingsAndButtons() throws Exception {
        ActivityController<StudyMode> controller = open(4);
        StudyMode study = controller.get();
        assertCard(study, 5);
        assertTrue(((AnimationDrawable) item(study, 3).getBackground()).isRunning());
        assertTrue(((AnimationDrawable) item(study, 4).getBackground()).isRunning());

        item(study, 6).performClick();
        assertCard(study, 6);
        item(study, 5).performClick();
        assertCard(study, 5);
        fling(study, 250, 50);
        assertCard(study, 6);
        fling(study, 50, 250);
        assertCard(study, 5);

        // Buttons 7, 8 and 9 play date2/a5, b5 and c5 for the current card 5, and each click also
        // sets mediaPlayer1 to the raw box_click sound.
        String[] sounds = { "a", "b", "c" };
        for (int i = 0; i < 3; i++) {
            item(study, 7 + i).performClick();
            assertEquals(asset("date2/" + sounds[i] + "5.mp3"), sourceOf(study.mediaPlayer));
            assertEquals(R.raw.box_click, shadowOf(study.mediaPlayer1).getSourceResId());
        }
        // Tapping the card itself replays its name.
        item(study, 2).performClick();
        assertCard(study, 5);

        item(study, 10).performClick();
        assertEquals(ShowAll.class.getName(),
                shadowOf(study).getNextStartedActivity().getComponent().getClassName());
        // After turning forward and back the screen is on card 5 again, and pausing must store its
        // zero-based index 4, the same value open(4) wrote.
        controller.pause();
        assertEquals(4, SettingsValus.getValusInt(context, "index2", -1));
    }

    @Test
    public void turningWrapsAroundTheFiftySevenCards() throws Exception {
        // Index 56 is card 57, the last one. Turning forward wraps to card 1, and turning back
        // from 1 wraps to 57.
        StudyMode study = open(56).get();
        item(study, 6).performClick();
        assertCard(study, 1);
        item(study, 5).performClick();
        assertCard(study, 57);
    }
}
