/*
 * Stand-in for the Baidu ad SDK's settings, which no package registry serves: it keeps the
 * keywords it is given, for no ad is served.
 */
package com.baidu.mobads;

public class AdSettings {
    private static String[] keywords;

    public static void setKey(String[] keys) {
        keywords = keys;
    }
}
