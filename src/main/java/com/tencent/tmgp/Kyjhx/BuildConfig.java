package com.tencent.tmgp.Kyjhx;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
