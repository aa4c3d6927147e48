package com.tencent.ysdk.module.share.impl;

/** Stand-in for Tencent YSDK, which no registry serves: only what this library calls. */
public class ShareRet {
    public enum ShareType { Share, WXFriend, WXTimeline, QQFriend, QZone }

    public ShareType shareType;
    public int retCode;
    public String retMsg = "";
    public String extInfo;
}
