package com.tencent.ysdk.module.share;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.module.share.impl.ShareRet;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what this library calls. Nothing is
 * sent anywhere; the registered callback is answered later on the main looper.
 */
public class ShareApi {
    private static final ShareApi instance = new ShareApi();
    private ShareCallBack callBack;

    public static ShareApi getInstance() {
        return instance;
    }

    public void regShareCallBack(ShareCallBack callBack) {
        this.callBack = callBack;
    }

    private void answer(ShareRet.ShareType type, Bitmap bitmap, String extInfo) {
        final ShareRet ret = new ShareRet();
        ret.shareType = type;
        ret.extInfo = extInfo;
        if (bitmap == null) {
            ret.retCode = -1;
            ret.retMsg = "no picture to share";
        }
        final ShareCallBack target = callBack;
        // A share with a picture always succeeds here and onCancel is never called, whereas YSDK
        // hands the content to QQ or WeChat and reports what the user did.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ret.retCode != 0) target.onError(ret);
            else target.onSuccess(ret);
        });
    }

    public void share(Bitmap bitmap, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.Share, bitmap, extInfo);
    }

    public void shareToWXFriend(Bitmap bitmap, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.WXFriend, bitmap, extInfo);
    }

    public void shareToWXTimeline(Bitmap bitmap, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.WXTimeline, bitmap, extInfo);
    }

    public void shareToQQFriend(Bitmap bitmap, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.QQFriend, bitmap, extInfo);
    }

    public void shareToQZone(Bitmap bitmap, String title, String desc, String extInfo) {
        answer(ShareRet.ShareType.QZone, bitmap, extInfo);
    }
}
