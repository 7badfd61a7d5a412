/*
 * Drives the memory game activity under Robolectric. Each test opens a level, reads the shuffled
 * pair layout by reflection to pick matching or mismatched cards, and taps cards found by view id.
 * It then checks pictures, sounds, counters, the result and pause dialogs, and the level the next
 * game starts with. Card faces are compared pixel by pixel with pictures loaded from the test
 * classpath, and every game opened through play is torn down after its test.
 */
package com.ye.study.dongwu.memorygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.ye.study42.dongwu25wh435qswdwsfygz2.App;
import com.ye.study42.dongwu25wh435qswdwsfygz2.AppTestBase;
import com.ye.study42.dongwu25wh435qswdwsfygz2.R;
import com.ye.study42.dongwu25wh435qswdwsfygz2.ResultDialog;
import com.ye.study42.dongwu25wh435qswdwsfygz2.SettingsValus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MemoryGameTest extends AppTestBase {
    /**
     * These are the digit backgrounds of the clock and step counter, indexed by the digit they
     * show.
     */
    private static final int[] TIME_DIGITS = { R.drawable.time_0, R.drawable.time_1, R.drawable.time_2,
            R.drawable.time_3, R.drawable.time_4, R.drawable.time_5, R.drawable.time_6,
            R.drawable.time_7, R.drawable.time_8, R.drawable.time_9 };
    /**
     * Holds the controller of every game opened in a test, for stopGames.
     */
    private final List<ActivityController<MemoryGame>> games = new ArrayList<>();

    private App app() {
        return (App) context;
    }

    private MemoryGame play(int level) {
        SettingsValus.setValusInt(context, "studyid", 1);
        // gameSelected is stored before the activity is built, since the cards and time dealt
        // depend on it (see eachLevelDealsItsCardsAndTime).
        app().gameSelected = level;
        ActivityController<MemoryGame> controller = Robolectric.buildActivity(MemoryGame.class).setup();
        games.add(controller);
        return controller.get();
    }

    @After
    public void stopGames() {
        for (ActivityController<MemoryGame> game : games) {
            // Runs each opened game through the rest of its life cycle so none stays alive into
            // the next test.
            game.pause().stop().destroy();
        }
    }

    private static ImageView card(MemoryGame game, int i) {
        // Cards carry view ids from 0 upward and are searched for below the top bar layout; the
        // result is null when no view has that id.
        return (ImageView) game.findViewById(R.id.game_menu_laoyout).findViewById(i);
    }

    /** The pair index behind each card, to choose which cards to tap. */
    private static int[] pairs(MemoryGame game) throws Exception {
        // Element i is the 0-based pair index shown by card i.
        Field f = MemoryGame.class.getDeclaredField("randomCardIdMapping");
        f.setAccessible(true);
        return (int[]) f.get(game);
    }

    private static boolean shows(ImageView view, Bitmap picture) {
        // sameAs compares size, configuration and every pixel, not the object.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().sameAs(picture);
    }

    private static Bitmap faceDown() {
        return BitmapFactory.decodeStream(MemoryGameTest.class.getClassLoader()
                .getResourceAsStream("com/date/jy_question_mark.png"));
    }

    private static Bitmap face(int pair) {
        // Pair indexes start at 0 and picture names at 1, so pair 4 is c5.jpg.
        return card("c" + (pair + 1) + ".jpg");
    }

    /** The four digits from the top bar's child firstChild on: the clock (2) or the step counter (8). */
    private static void assertDigits(MemoryGame game, int firstChild, int... digits) {
        ViewGroup bar = game.findViewById(R.id.game_menu_laoyout);
        // Children firstChild to firstChild+3 each show one digit; a step count of 1 reads 0, 0,
        // 0, 1.
        for (int i = 0; i < 4; i++) {
            View digit = bar.getChildAt(firstChild + i);
            assertEquals(TIME_DIGITS[digits[i]], shadowOf(digit.getBackground()).getCreatedFromResId());
        }
    }

    /** Waits up to 5 s for the four digits to read as given. */
    private static void awaitDigits(MemoryGame game, int firstChild, int... digits) throws Exception {
        // The clock changes in real time from another thread, so its digits are polled. idle runs
        // queued updates, a failed check sleeps 20 ms and tries again, and after 5 s the last
        // failure is thrown.
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            try {
                assertDigits(game, firstChild, digits);
                return;
            } catch (AssertionError notYet) {
                if (System.currentTimeMillis() > end) {
                    throw notYet;
                }
                Thread.sleep(20);
            }
        }
    }

    /** Two cards with different pictures, and the card that pairs with the first. */
    private static int[] mismatchAndPartner(int[] pairs) {
        // With pairs {1, 1, 0, 0}, b stops at 2 and partner at 1, giving {0, 2, 1}. The array must
        // hold at least two different pair indexes, or b runs past its end.
        int a = 0, b = 1;
        while (pairs[b] == pairs[a]) {
            b++;
        }
        int partner = 1;
        while (partner == a || pairs[partner] != pairs[a]) {
            partner++;
        }
        return new int[] { a, b, partner };
    }

    private static ResultDialog resultDialog() {
        // Idles first so that work queued on the main looper, such as showing the dialog, has run.
        idle();
        return (ResultDialog) ShadowDialog.getLatestDialog();
    }

    private static int titleOf(ResultDialog dialog) {
        return shownRes(dialog.findViewById(R.id.dialog_title));
    }

    private String restartedWith(MemoryGame game, View button, int level) {
        // The button must both record the new level in the app and finish the game; the returned
        // class name tells which screen it started.
        button.performClick();
        assertEquals(level, app().gameSelected);
        assertTrue(game.isFinishing());
        return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardsTurnMatchesStayAndStepsAndClockCount() throws Exception {
        MemoryGame game = play(22);
        // Makes the shadow player treat calls made in a wrong state as a device would, so the
        // STARTED check below means the game called it in a valid order.
        shadowOf(game.mediaPlayer1).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        for (int i = 0; i < 4; i++) {
            assertTrue(shows(card(game, i), faceDown()));
        }
        int[] pairs = pairs(game);
        int[] c = mismatchAndPartner(pairs);

        // c[0] and c[1] show different pictures. Both turn face up, the sound for the second
        // card's picture plays, and one step is counted.
        card(game, c[0]).performClick();
        card(game, c[1]).performClick();
        assertTrue(shows(card(game, c[0]), face(pairs[c[0]])));
        assertTrue(shows(card(game, c[1]), face(pairs[c[1]])));
        assertEquals(asset("date2/a" + (pairs[c[1]] + 1) + ".mp3"), sourceOf(game.mediaPlayer1));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(game.mediaPlayer1).getState());
        assertDigits(game, 8, 0, 0, 0, 1);
        // Two seconds of main-looper time is enough for the mismatched cards to turn face down
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shows(card(game, c[0]), faceDown()));
        assertTrue(shows(card(game, c[1]), faceDown()));

        // c[2] pairs with c[0], so this second step matches them: both stay face up and take no
        // more taps.
        card(game, c[0]).performClick();
        card(game, c[2]).performClick();
        assertDigits(game, 8, 0, 0, 0, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shows(card(game, c[0]), face(pairs[c[0]])));
        assertTrue(shows(card(game, c[2]), face(pairs[c[0]])));
        assertFalse(card(game, c[0]).isClickable());
        assertFalse(card(game, c[2]).isClickable());
        assertEquals(2, unreleased());

        // The clock's thread sends the seconds left once a second: 20 s, then 19 s.
        awaitDigits(game, 2, 0, 0, 2, 0);
        awaitDigits(game, 2, 0, 0, 1, 9);
    }

    @Test
    public void winningOffersNextPreviousAndReplay() throws Exception {
        // Level 22 deals four cards, so after c[0] and c[2] are matched, the other two cards form
        // the second pair and tapping them wins.
        MemoryGame game = play(22);
        int[] pairs = pairs(game);
        int[] c = mismatchAndPartner(pairs);
        card(game, c[0]).performClick();
        card(game, c[2]).performClick();
        for (int i = 0; i < 4; i++) {
            if (i != c[0] && i != c[2]) {
                card(game, i).performClick();
            }
        }
        ResultDialog dialog = resultDialog();
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.img_win, titleOf(dialog));
        assertEquals(View.INVISIBLE, dialog.getPrevButton().getVisibility());
        assertEquals(View.VISIBLE, dialog.getNextButton().getVisibility());
        // On the first level the previous button is hidden, and next starts level 23.
        assertEquals(MemoryGame.class.getName(), restartedWith(game, dialog.getNextButton(), 23));

        MemoryGame last = play(56);
        int[] lastPairs = pairs(last);
        // Tapping the two cards of each pair one after the other matches all 15 pairs of the
        // 30-card level.
        for (int pair = 0; pair < 15; pair++) {
            for (int i = 0; i < 30; i++) {
                if (lastPairs[i] == pair) {
                    card(last, i).performClick();
                }
            }
        }
        dialog = resultDialog();
        assertEquals(R.drawable.img_win, titleOf(dialog));
        assertEquals(View.INVISIBLE, dialog.getNextButton().getVisibility());
        // Both buttons are tried on the same finished game: replay keeps level 56 and previous
        // goes back to 45.
        restartedWith(last, dialog.getReplayButton(), 56);
        restartedWith(last, dialog.getPrevButton(), 45);
    }

    @Test
    public void timeUpOffersReplayAndPreviousOnly() {
        MemoryGame game = play(34);
        // An empty message 0 on the game's handler ends level 34 as lost, as the fail title below
        // shows.
        game.handler.sendEmptyMessage(0);
        ResultDialog dialog = resultDialog();
        assertEquals(R.drawable.img_fail, titleOf(dialog));
        assertEquals(View.INVISIBLE, dialog.getNextButton().getVisibility());
        assertEquals(View.VISIBLE, dialog.getPrevButton().getVisibility());
        restartedWith(game, dialog.getReplayButton(), 34);
        restartedWith(game, dialog.getPrevButton(), 23);

        // On level 22, a lost game hides the previous button too.
        MemoryGame first = play(22);
        first.handler.sendEmptyMessage(0);
        assertEquals(View.INVISIBLE, resultDialog().getPrevButton().getVisibility());
    }

    @Test
    public void pauseOffersThePlayedLevelsAndContinue() {
        // Opening level 34 first leaves three levels playable, so the later pause dialog enables
        // exactly the first three.
        play(34);
        MemoryGame game = play(22);
        ViewGroup bar = game.findViewById(R.id.game_menu_laoyout);
        // Child 0 of the top bar is the pause button.
        assertTrue(bar.getChildAt(0) instanceof Button);
        bar.getChildAt(0).performClick();
        gamepauseDialog pause = (gamepauseDialog) ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        int[] levels = { R.id.btn_pass_1, R.id.btn_pass_2, R.id.btn_pass_3, R.id.btn_pass_4,
                R.id.btn_pass_5, R.id.btn_pass_6 };
        for (int i = 0; i < 6; i++) {
            assertEquals(i < 3, pause.findViewById(levels[i]).isEnabled());
        }
        pause.findViewById(R.id.game_contine).performClick();
        assertFalse(pause.isShowing());

        // Choosing level 3 from a new pause dialog restarts the game at level 34 and closes the
        // dialog.
        bar.getChildAt(0).performClick();
        pause = (gamepauseDialog) ShadowDialog.getLatestDialog();
        assertEquals(MemoryGame.class.getName(), restartedWith(game, pause.findViewById(R.id.btn_pass_3), 34));
        assertFalse(pause.isShowing());
    }

    @Test
    public void aLockedLevelCannotBeChosen() {
        MemoryGame game = play(22);
        ((ViewGroup) game.findViewById(R.id.game_menu_laoyout)).getChildAt(0).performClick();
        gamepauseDialog pause = (gamepauseDialog) ShadowDialog.getLatestDialog();
        View locked = pause.findViewById(R.id.btn_pass_2);
        long t = SystemClock.uptimeMillis();
        // Real touch events are sent because performClick calls the listener even on a disabled
        // view, while a disabled view drops a real tap, so nothing changes.
        locked.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        locked.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
        assertTrue(pause.isShowing());
        assertEquals(22, app().gameSelected);
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void eachLevelDealsItsCardsAndTime() {
        int[][] levels = { { 22, 4, 20 }, { 23, 6, 40 }, { 34, 12, 70 }, { 44, 16, 120 },
                { 45, 20, 150 }, { 56, 30, 180 } };
        for (int[] level : levels) {
            MemoryGame game = play(level[0]);
            int cards = 0;
            // Cards are counted over consecutive view ids that exist and have a click listener;
            // the first id without one ends the count.
            for (int i = 0; card(game, i) != null && card(game, i).hasOnClickListeners(); i++) {
                assertTrue(shows(card(game, i), faceDown()));
                cards++;
            }
            assertEquals(level[1], cards);
            // GameMaxTime is the level's time in seconds; for level 22 it is 20, which the clock
            // shows as 0020.
            assertEquals(level[2], app().GameMaxTime);
        }
        // Opening all six levels leaves the stored gamepass at 6.
        assertEquals(6, SettingsValus.getValusInt(context, "gamepass", 0));
    }

    @Test
    public void backClosesTheGame() {
        MemoryGame game = play(22);
        // A single back key-down is enough to finish the game.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(game.isFinishing());
    }
}
