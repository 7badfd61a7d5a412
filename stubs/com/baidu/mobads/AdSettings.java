/*
 * Stand-in for the Baidu ad SDK's settings, which no package registry serves: no ad is served, so
 * the keywords go nowhere.
 */
package com.baidu.mobads;

public class AdSettings {

    public static void setKey(String[] keys) {
    }
}
