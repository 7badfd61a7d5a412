/*
 * Stand-in for the Baidu ad SDK's banner listener, which no package registry serves; the stand-in
 * AdView serves no ad, so nothing calls it.
 */
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();

    void onAdShow(JSONObject info);

    void onAdReady(AdView adView);

    void onAdFailed(String reason);

    void onAdClick(JSONObject info);
}
