/*
 * Checks the grid screen ShowAll with "studyid" set to 1. The grid should hold 57 cells, and its
 * tenth cell should show c10.jpg. Tapping that cell should save its position under "index2", start
 * StudyMode and finish the grid, and a second ShowAll should finish when its exit view is clicked.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ShowAllTest extends AppTestBase {

    @Test
    public void gridOfTheSetsCardsOpensTheTappedCardAndExitCloses() {
        SettingsValus.setValusInt(context, "studyid", 1);
        ShowAll showAll = Robolectric.buildActivity(ShowAll.class).setup().get();
        GridView grid = showAll.findViewById(R.id.gridview);
        assertEquals(57, grid.getAdapter().getCount());
        // Position 9 is zero-based, so this is the tenth cell, which is why it is compared with
        // c10.jpg rather than c9.jpg.
        View cell = grid.getAdapter().getView(9, null, grid);
        ImageView picture = cell.findViewById(R.id.iv_gridview_item);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(card("c10.jpg")));

        // Position and id are both 9, and the value read back from "index2" must equal that 9.
        grid.performItemClick(cell, 9, 9);
        assertEquals(9, SettingsValus.getValusInt(context, "index2", -1));
        assertEquals(StudyMode.class.getName(),
                shadowOf(showAll).getNextStartedActivity().getComponent().getClassName());
        assertTrue(showAll.isFinishing());

        // A fresh activity is built because the first one is already finishing and cannot be used
        // for the exit check.
        ShowAll again = Robolectric.buildActivity(ShowAll.class).setup().get();
        again.findViewById(R.id.exit).performClick();
        assertTrue(again.isFinishing());
    }
}
