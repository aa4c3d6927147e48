package com.tencent.ysdk.module.antiaddiction.listener;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public interface AntiRegisterWindowCloseListener {
    void onWindowClose();
}
