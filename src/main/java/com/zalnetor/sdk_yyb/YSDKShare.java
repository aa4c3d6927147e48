/*
 * Thin wrapper over the YSDK ShareApi singleton: each share method passes the bitmap, title,
 * description and callback string unchanged to the matching ShareApi call. initCallback registers
 * the shareCallBack field, whose handlers only log the result, so it must be called before sharing
 * for outcomes to reach those handlers.
 */
package com.zalnetor.sdk_yyb;

import android.graphics.Bitmap;
import android.util.Log;

import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.ShareRet;

public class YSDKShare {
    public void initCallback() {
        ShareApi.getInstance().regShareCallBack(shareCallBack);
    }

    /**
     * Share leaves the choice of target to ShareApi.share, while the four methods below each name
     * a fixed target.
     */
    public void Share(Bitmap bitmap, String title, String desc, String callback) {
        ShareApi.getInstance().share(bitmap, title, desc, callback);
    }

    public void shareToWXFriend(Bitmap bitmap, String title, String desc, String callback) {
        ShareApi.getInstance().shareToWXFriend(bitmap, title, desc, callback);
    }

    public void shareToWXTimeline(Bitmap bitmap, String title, String desc, String callback) {
        ShareApi.getInstance().shareToWXTimeline(bitmap, title, desc, callback);
    }

    public void shareToQQFriend(Bitmap bitmap, String title, String desc, String callback) {
        ShareApi.getInstance().shareToQQFriend(bitmap, title, desc, callback);
    }

    public void shareToQZone(Bitmap bitmap, String title, String desc, String callback) {
        ShareApi.getInstance().shareToQZone(bitmap, title, desc, callback);
    }

    /**
     * Each handler logs the share path from shareType and the extInfo value, and the error handler
     * also logs retCode and retMsg. Nothing is passed back to the code that started the share.
     */
    ShareCallBack shareCallBack = new ShareCallBack() {
        @Override
        public void onSuccess(ShareRet shareRet) {
            Log.d("Share", "分享成功！  分享路径：" + shareRet.shareType.name() + " 透传信息：" + shareRet.extInfo);
        }

        @Override
        public void onError(ShareRet shareRet) {
            Log.d("Share", "分享失败  分享路径：" + shareRet.shareType.name()
                    + "            错误码：" + shareRet.retCode + " 错误信息："
                    + shareRet.retMsg + " 透传信息：" + shareRet.extInfo);
        }

        @Override
        public void onCancel(ShareRet shareRet) {
            Log.d("Share", "分享用户取消！  分享路  径：" + shareRet.shareType.name()
                    + " 透传信息：" + shareRet.extInfo);
        }
    };
}
