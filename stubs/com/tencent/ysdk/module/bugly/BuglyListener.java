package com.tencent.ysdk.module.bugly;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public interface BuglyListener {
    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
