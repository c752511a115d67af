package com.quararel.magicshop;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
