package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;

import java.util.UUID;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what this library calls. Sign-in is
 * local, with no account server, and billing never charges. Answers come later on the main
 * looper, as the real SDK's do.
 */
public class YSDKApi {
    private static UserListener userListener;
    private static UserLoginRet record;

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Does nothing in this stub, unlike YSDK, which starts up here.
     */
    public static void init(boolean autoLogin) {
    }

    public static void setUserListener(UserListener listener) {
        userListener = listener;
    }

    /**
     * The listener is dropped in this stub, so crash extras are never requested; YSDK keeps it for
     * its crash reports.
     */
    public static void setBuglyListener(BuglyListener listener) {
    }

    /**
     * Dropped in this stub, so no anti-addiction instruction ever arrives; YSDK delivers them to
     * this listener.
     */
    public static void setAntiAddictListener(AntiAddictListener listener) {
    }

    public static void setAntiRegisterWindowCloseListener(AntiRegisterWindowCloseListener listener) {
    }

    public static void setAntiAddictLogEnable(boolean enable) {
    }

    public static void showDebugIcon(Activity activity) {
    }

    /**
     * Ignored in this stub, whereas YSDK needs these results to finish QQ and WeChat sign-in.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void setAntiAddictGameStart() {
    }

    public static void reportAntiAddictExecute(AntiAddictRet ret, long time) {
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = UUID.randomUUID().toString().replace("-", "");
        ret.pf = "desktop_m_" + platform.name().toLowerCase();
        ret.pf_key = UUID.randomUUID().toString();
        int[] types = platform == ePlatform.QQ ? new int[] {1, 2} : new int[] {3, 4};
        for (int type : types) {
            ret.token.add(new UserToken(type, UUID.randomUUID().toString()));
        }
        record = ret;
        autoLogin();
    }

    public static void autoLogin() {
        final UserLoginRet ret = new UserLoginRet();
        getLoginRecord(ret);
        final UserListener target = userListener;
        post(() -> target.OnLoginNotify(ret));
    }

    public static int getLoginRecord(UserLoginRet ret) {
        if (record == null) {
            ret.flag = -1;
            return 0;
        }
        ret.flag = record.flag;
        ret.platform = record.platform;
        ret.open_id = record.open_id;
        ret.pf = record.pf;
        ret.pf_key = record.pf_key;
        ret.token.clear();
        ret.token.addAll(record.token);
        return record.platform;
    }

    public static void logout() {
        record = null;
    }

    public static void queryUserInfo(ePlatform platform, final UserRelationListener listener) {
        final UserRelationRet ret = new UserRelationRet();
        ret.platform = platform.val();
        if (record == null) {
            ret.flag = -1;
            ret.msg = "not logged in";
        } else {
            PersonInfo person = new PersonInfo();
            person.openId = record.open_id;
            ret.persons.add(person);
        }
        post(() -> listener.OnRelationNotify(ret));
    }

    public static void buyGoods(String zoneId, String goodsTokenUrl, byte[] appResData, String ext,
                                final PayListener payListener) {
        final PayRet ret = new PayRet();
        if (record == null) {
            ret.ret = 1;
            ret.flag = 3100;
        } else if (zoneId == null || zoneId.isEmpty() || goodsTokenUrl == null || goodsTokenUrl.isEmpty()
                || appResData == null || appResData.length == 0) {
            ret.ret = 1;
            ret.flag = 4002;
        } else {
            // Nothing is ever charged here: the purchase is left unpaid.
            ret.payState = 1;
        }
        post(() -> payListener.OnPayNotify(ret));
    }
}
