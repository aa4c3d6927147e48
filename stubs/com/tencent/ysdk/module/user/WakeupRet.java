package com.tencent.ysdk.module.user;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class WakeupRet {
    public int flag;
}
