package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int errorCode;
}
