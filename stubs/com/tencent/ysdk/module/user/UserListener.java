package com.tencent.ysdk.module.user;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public interface UserListener extends UserRelationListener {
    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);
}
