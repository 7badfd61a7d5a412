/*
 * Checks the main menu. Its background music loops, each of its four buttons plays the click sound
 * and starts its own screen, and back opens a confirm dialog: the negative button stays on the
 * menu and the positive button leaves.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.ye.study.dongwu.memorygame.MemoryGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MainTest extends AppTestBase {

    @Test
    public void menuPlaysMusicAndItsFourButtonsOpenTheirScreens() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        ViewGroup menu = main.findViewById(R.id.mainmenu_lay);
        assertEquals(Paramter.MAIN_ITEM.length, menu.getChildCount());
        // The four buttons are children 8 to 11 of the menu layout, in the same order as the
        // screens array below.
        assertEquals(R.drawable.menu_study, shadowOf(menu.getChildAt(8).getBackground()).getCreatedFromResId());
        assertEquals(R.raw.bgsong, shadowOf(main.mediaPlayer_bg).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(main.mediaPlayer_bg).getState());
        assertTrue(main.mediaPlayer_bg.isLooping());
        // Only the looping background player is alive here; the click player adds the second after
        // the first button tap.
        assertEquals(1, unreleased());
        assertEquals(1, SettingsValus.getValusInt(main, "studyid", 0));

        Class<?>[] screens = { StudyMode.class, com.ye.study42.dongwu25wh435qswdwsfygz2.Test.class, MemoryGame.class, MoreProducts.class };
        for (int i = 0; i < screens.length; i++) {
            // performClick returns true only when a click listener ran, so each button must have
            // one.
            assertTrue(menu.getChildAt(8 + i).performClick());
            assertEquals(R.raw.box_click, shadowOf(main.mediaPlayer1).getSourceResId());
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(2, unreleased());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles so the dialog's click handling queued on the main looper has run before the check.
        idle();
        assertFalse(main.isFinishing());

        // Back is pressed again, and the positive button of the newly shown dialog is clicked.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }
}
