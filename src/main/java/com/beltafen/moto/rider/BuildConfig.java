package com.beltafen.moto.rider;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
