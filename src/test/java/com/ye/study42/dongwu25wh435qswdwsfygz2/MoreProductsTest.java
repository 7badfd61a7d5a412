/*
 * Opens the products screen and checks its three fixed images. It then checks that the grid
 * adapter builds each of the eight cells with the icon and name at the same index, and that back
 * finishes the screen.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreProductsTest extends AppTestBase {

    @Test
    public void showsTitlePromptQrCodeAndTheEightProducts() {
        MoreProducts more = Robolectric.buildActivity(MoreProducts.class).setup().get();
        assertEquals(R.drawable.title, shownRes(more.findViewById(R.id.title)));
        assertEquals(R.drawable.more_products_prompt, shownRes(more.findViewById(R.id.more_products_prompt)));
        assertEquals(R.drawable.qrcode, shownRes(more.findViewById(R.id.qrcode)));

        GridView grid = more.findViewById(R.id.gridview);
        assertEquals(8, grid.getAdapter().getCount());
        int[] icons = { R.drawable.share1, R.drawable.share2, R.drawable.share3, R.drawable.share4,
                R.drawable.share5, R.drawable.share6, R.drawable.share7, R.drawable.share8 };
        int[] names = { R.string.more_product1, R.string.more_product2, R.string.more_product3,
                R.string.more_product4, R.string.more_product5, R.string.more_product6,
                R.string.more_product7, R.string.more_product8 };
        for (int i = 0; i < 8; i++) {
            // getView is called directly with no view to reuse, so each cell is checked even if
            // the grid never lays it out.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(icons[i], shownRes(cell.findViewById(R.id.iv_gridview_item)));
            // Names are compared as text, resolved through the activity's resources.
            assertEquals(more.getString(names[i]),
                    ((TextView) cell.findViewById(R.id.tv_gridview_item)).getText().toString());
        }

        // Both key events are needed: the screen keeps the default back handling, which finishes
        // on key up after a tracked key down.
        more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(more.isFinishing());
    }
}
