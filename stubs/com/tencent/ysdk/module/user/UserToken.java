package com.tencent.ysdk.module.user;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class UserToken {
    public int type;
    public String value;

    public UserToken(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
