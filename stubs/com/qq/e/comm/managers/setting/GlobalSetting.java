package com.qq.e.comm.managers.setting;

/** Stand-in for the GDT ad SDK, which no registry serves: only what this library calls. */
public class GlobalSetting {
    public static void setChannel(int value) {
    }
}
