/*
 * Application subclass that saves the application context in a static field during onCreate, so
 * getContext returns it anywhere afterwards (null before), and carries three public game settings.
 */
package com.ye.study42.dongwu25wh435qswdwsfygz2;

import android.app.Application;
import android.content.Context;

public class App extends Application {
    private static Context context;
    
    public int GameMaxTime;
    public int gameSelected = 22;
    public int GamePass = 1;

    public void onCreate() {
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
