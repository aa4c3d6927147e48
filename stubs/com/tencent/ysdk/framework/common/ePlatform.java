package com.tencent.ysdk.framework.common;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public enum ePlatform {
    QQ(1), WX(2);

    private final int value;

    ePlatform(int value) {
        this.value = value;
    }

    public int val() {
        return value;
    }
}
