package com.lv.shuiDi;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
