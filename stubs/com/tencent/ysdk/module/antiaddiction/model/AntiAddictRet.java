package com.tencent.ysdk.module.antiaddiction.model;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class AntiAddictRet {
    public int type;
}
