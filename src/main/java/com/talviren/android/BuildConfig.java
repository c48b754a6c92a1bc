package com.talviren.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
