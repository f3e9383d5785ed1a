package com.obdevex.bestfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
