/*
 * Drives the picture test screen, whose children are addressed by row. Rows 1 to 3 count right
 * taps and 5 to 7 wrong taps; rows 9 to 12 are card backgrounds and 13 to 16 the four answer
 * pictures. Row 17 is a face, and rows 18, 19 and 20 move to the previous question, move to the
 * next, and ask again. Each question plays a prompt and then its own sound.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The picture test: the activity class named Test. */
public class PictureTestTest extends AppTestBase {
    private static final int[] DIGITS = { R.drawable.img_0, R.drawable.img_1, R.drawable.img_2,
            R.drawable.img_3, R.drawable.img_4, R.drawable.img_5, R.drawable.img_6, R.drawable.img_7,
            R.drawable.img_8, R.drawable.img_9 };

    /**
     * The saved value is the 0-based index of the question shown first, so 9 opens question 10.
     */
    private ActivityController<com.ye.study42.dongwu25wh435qswdwsfygz2.Test> open(int savedQuestion) {
        SettingsValus.setValusInt(context, "studyid", 1);
        SettingsValus.setValusInt(context, "qustion2", savedQuestion);
        return Robolectric.buildActivity(com.ye.study42.dongwu25wh435qswdwsfygz2.Test.class).setup();
    }

    private static ImageView item(android.app.Activity test, int row) {
        return (ImageView) ((ViewGroup) test.findViewById(R.id.testmode)).getChildAt(row);
    }

    private static Bitmap answer(android.app.Activity test, int slot) {
        Drawable d = item(test, 13 + slot).getDrawable();
        return ((BitmapDrawable) d).getBitmap();
    }

    /** The slot (0 to 3) that shows card n, after checking that the four cards all differ. */
    private static int slotOf(android.app.Activity test, int n) {
        // Any two of the four pictures must differ, and exactly one must be card n; found stays -1
        // until that one is seen.
        int found = -1;
        for (int i = 0; i < 4; i++) {
            for (int j = i + 1; j < 4; j++) {
                assertFalse(answer(test, i).sameAs(answer(test, j)));
            }
            if (answer(test, i).sameAs(card("c" + n + ".jpg"))) {
                assertEquals(-1, found);
                found = i;
            }
        }
        assertTrue(found >= 0);
        return found;
    }

    /** Asserts that the prompt plays and then the name of question n. */
    private void assertAsked(com.ye.study42.dongwu25wh435qswdwsfygz2.Test test, int n) throws Exception {
        assertEquals(R.raw.askani3, shadowOf(test.mediaPlayer).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(test.mediaPlayer).getState());
        // 1100 ms of main-looper time covers the one-second prompt that AppTestBase's media info
        // gives every sound, after which the question's own sound has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(asset("date2/a" + n + ".mp3"), sourceOf(test.mediaPlayer1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(test.mediaPlayer1).getState());
    }

    private static void assertCount(android.app.Activity test, int firstRow, int count) {
        // Digits run hundreds, tens, units, so a count of 36 reads img_0, img_3, img_6.
        assertEquals(DIGITS[count / 100], shownRes(item(test, firstRow)));
        assertEquals(DIGITS[count / 10 % 10], shownRes(item(test, firstRow + 1)));
        assertEquals(DIGITS[count % 10], shownRes(item(test, firstRow + 2)));
    }

    @Test
    public void asksDealsCountsAnswersAndMovesBetweenQuestions() throws Exception {
        ActivityController<com.ye.study42.dongwu25wh435qswdwsfygz2.Test> controller = open(9);
        com.ye.study42.dongwu25wh435qswdwsfygz2.Test test = controller.get();
        assertAsked(test, 10);

        int right = slotOf(test, 10);
        // Any slot but the right one is wrong; this takes the next slot, wrapping from 3 to 0.
        int wrong = (right + 1) % 4;
        item(test, 13 + right).performClick();
        // A right answer hides its picture, marks its background right, shows the smiling face and
        // adds one to the right count only.
        assertEquals(View.GONE, item(test, 13 + right).getVisibility());
        assertEquals(R.drawable.card_bg_right, shownRes(item(test, 9 + right)));
        assertEquals(R.drawable.girl_smil, shownRes(item(test, 17)));
        assertCount(test, 1, 1);
        assertCount(test, 5, 0);
        item(test, 13 + wrong).performClick();
        assertEquals(R.drawable.card_bg_wrong, shownRes(item(test, 9 + wrong)));
        assertEquals(R.drawable.girl_cry, shownRes(item(test, 17)));
        assertCount(test, 1, 1);
        assertCount(test, 5, 1);

        // Row 19 moves on to question 11 and restores the card backgrounds and hidden pictures;
        // row 18 then goes back to 10, and row 20 asks 10 again.
        item(test, 19).performClick();
        assertAsked(test, 11);
        slotOf(test, 11);
        assertEquals(R.drawable.small_card_bg, shownRes(item(test, 9 + right)));
        assertEquals(View.VISIBLE, item(test, 13 + right).getVisibility());
        item(test, 18).performClick();
        assertAsked(test, 10);
        item(test, 20).performClick();
        assertAsked(test, 10);
        // Three players hold resources while the screen is open; destroying it releases all of
        // them.
        assertEquals(3, unreleased());

        // Pausing saves the current index under qustion2: 9 for question 10.
        controller.pause();
        assertEquals(9, SettingsValus.getValusInt(context, "qustion2", -1));
        controller.stop().destroy();
        assertEquals(0, unreleased());
    }

    @Test
    public void questionsWrapAroundBothWays() throws Exception {
        com.ye.study42.dongwu25wh435qswdwsfygz2.Test test = open(56).get();
        // Index 56 is the last of 57 questions, so next wraps to question 1, and previous from 1
        // wraps back to 57.
        item(test, 19).performClick();
        assertAsked(test, 1);
        slotOf(test, 1);
        item(test, 18).performClick();
        assertAsked(test, 57);
        slotOf(test, 57);
    }

    @Test
    public void countersShowEveryRightAndWrongTap() throws Exception {
        com.ye.study42.dongwu25wh435qswdwsfygz2.Test test = open(0).get();
        // Each of questions 1 to 12 gets its three wrong slots and then the right one before
        // moving on, so the totals are 12 right and 36 wrong.
        for (int q = 1; q <= 12; q++) {
            int right = slotOf(test, q);
            for (int slot = 0; slot < 4; slot++) {
                if (slot != right) {
                    item(test, 13 + slot).performClick();
                }
            }
            item(test, 13 + right).performClick();
            item(test, 19).performClick();
        }
        assertCount(test, 1, 12);
        assertCount(test, 5, 36);
    }
}
