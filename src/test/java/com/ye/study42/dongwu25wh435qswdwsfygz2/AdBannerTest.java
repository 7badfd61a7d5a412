/*
 * Counts ad banners in the whole window of the study, picture-test and memory game screens. With
 * the default connected network each screen should show one banner; with no active network, none.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.AdView;
import com.ye.study.dongwu.memorygame.MemoryGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AdBannerTest extends AppTestBase {

    private static int banners(View view) {
        // An AdView counts once and its own children are not searched; any other view group adds
        // up its children recursively.
        if (view instanceof AdView) {
            return 1;
        }
        int count = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += banners(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    private int bannersOn(Class<? extends Activity> screen) {
        // Each screen is built, counted and destroyed before the next, so the banners of one
        // screen never add to another's count.
        SettingsValus.setValusInt(context, "studyid", 1);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        int count = banners(controller.get().getWindow().getDecorView());
        controller.pause().stop().destroy();
        return count;
    }

    @Test
    public void withANetworkStudyTestAndMemoryShowTheBanner() {
        assertEquals(1, bannersOn(StudyMode.class));
        assertEquals(1, bannersOn(com.ye.study42.dongwu25wh435qswdwsfygz2.Test.class));
        assertEquals(1, bannersOn(MemoryGame.class));
    }

    @Test
    public void withoutANetworkThereIsNoBanner() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, NetworkDetector.detect returns false, which is when the
        // screens leave the banner out.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(0, bannersOn(StudyMode.class));
        assertEquals(0, bannersOn(com.ye.study42.dongwu25wh435qswdwsfygz2.Test.class));
        assertEquals(0, bannersOn(MemoryGame.class));
    }
}
