package com.qq.e.comm.managers;

import android.content.Context;

/** Stand-in for the GDT ad SDK, which no registry serves: only what this library calls. */
public class GDTAdSdk {
    /** The app id given to init; null until then. Read by the RewardVideoAD stand-in. */
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
