/*
 * Stand-in for the Baidu ad SDK's AdView, which no package registry serves. It is a plain empty
 * banner and serves no ad, so it registers no app and calls no listener.
 */
package com.baidu.mobads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, String adPlaceId) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public static void setAppSid(Context context, String sid) {
    }

    public void setListener(AdViewListener listener) {
    }
}
