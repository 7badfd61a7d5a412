/*
 * Shows the products screen without a title bar and fills its grid through an inner adapter that
 * reads two parallel arrays of resource ids, one cell per product with the icon and name at the
 * same index. The adapter uses the inflater fetched in onCreate, so cells can only be built after
 * onCreate has run.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The "more products" screen: a title, a prompt, a QR code and a grid of the eight products, each
 * its icon above its name.
 */
public class MoreProducts extends Activity {
    /**
     * PRODUCT_ICONS and PRODUCT_NAMES must have the same length and order, since getCount uses the
     * icon count and getView indexes both arrays by position.
     */
    private static final int[] PRODUCT_ICONS = { R.drawable.share1, R.drawable.share2,
            R.drawable.share3, R.drawable.share4, R.drawable.share5, R.drawable.share6,
            R.drawable.share7, R.drawable.share8 };
    private static final int[] PRODUCT_NAMES = { R.string.more_product1, R.string.more_product2,
            R.string.more_product3, R.string.more_product4, R.string.more_product5,
            R.string.more_product6, R.string.more_product7, R.string.more_product8 };
    private LayoutInflater inflater = null;
    GridView mGridView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, or the window rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.moreproducts);
        this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mGridView = (GridView) findViewById(R.id.gridview);
        this.mGridView.setAdapter(new MyAdapter());
    }

    /**
     * Adapter with one cell per product.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return PRODUCT_ICONS.length;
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
            // Each call inflates a fresh cell without attaching it to the parent; positions run 0
            // to 7 for the eight products.
            convertView = MoreProducts.this.inflater.inflate(R.layout.grid_item, null);
            ImageView img_grid = (ImageView) convertView.findViewById(R.id.iv_gridview_item);
            TextView tv_grid = (TextView) convertView.findViewById(R.id.tv_gridview_item);
            img_grid.setImageResource(PRODUCT_ICONS[position]);
            tv_grid.setText(PRODUCT_NAMES[position]);
            return convertView;
        }
    }
}
