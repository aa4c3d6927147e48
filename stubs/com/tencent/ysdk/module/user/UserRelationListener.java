package com.tencent.ysdk.module.user;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public interface UserRelationListener {
    void OnRelationNotify(UserRelationRet ret);
}
