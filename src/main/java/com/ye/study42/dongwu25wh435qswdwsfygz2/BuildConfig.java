package com.ye.study42.dongwu25wh435qswdwsfygz2;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
