package com.tencent.ysdk.module.pay;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public interface PayListener {
    void OnPayNotify(PayRet ret);
}
