/*
 * Adapts YSDK callback interfaces to one SDKBoardcastListener: each public listener field is an
 * anonymous implementation of a YSDK listener interface, and login and payment results become an
 * integer code plus a string payload passed to listener.receiveProcess. A successful login packs
 * platform fields and tokens into a JSON string. Every payment outcome reports the order id of the
 * shared productItem. Bugly, anti-addiction and registration-window callbacks only log or supply
 * crash text. The static executeInstruction reports an anti-addiction instruction and ends the
 * process, at most once per process.
 */
package com.zalnetor.sdk_yyb;

import android.util.Log;

import com.zalnetor.android_sdk_core.ProductItem;
import com.zalnetor.android_sdk_core.SDKBoardcastListener;
import com.google.gson.Gson;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.UserToken;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录、支付、Bugly 和防沉迷的回调类
 */
public class YSDKCallback {
    public Platform_YYB yyb;
    private final String BASE_TAG = YSDKCallback.class.getSimpleName();
    /**
     * Receives every code and payload pair; the login and pay handlers call it with no null check,
     * so the constructor must be given a non-null listener before any callback fires.
     */
    public SDKBoardcastListener listener = null;
    /**
     * Read on every OnPayNotify to get the reported order id, so it must hold the current order
     * before a payment result arrives.
     */
    public ProductItem productItem;

    public YSDKCallback(SDKBoardcastListener listener) {
        this.listener = listener;
    }

    public final UserListener sUserListener = new UserListener() {
        private final String TAG = BASE_TAG + "." + UserListener.class.getSimpleName();
        // 转换成JSON数据
        private String ToJson(UserLoginRet loginRet) {
            Log.d(TAG, "###loginOkToResult: " + loginRet);
            JSONObject json = new JSONObject();
            try {
                json.put("uid", loginRet.open_id);
                json.put("token", loginRet.token);

                //登录平台
                json.put("yybType", String.valueOf(loginRet.platform));
                //返回用户OpenId
                json.put("yybOpenId", loginRet.open_id);
                //返回用户OpenKey
                switch (loginRet.platform) {
                    //qq平台
                    case 1: {
                        json.put("yybOpenkey", loginRet.getPayToken());
                        break;
                    }
                    //微信平台
                    case 2: {
                        json.put("yybOpenkey", loginRet.getAccessToken());
                        break;
                    }
                }
                json.put("yybPf", loginRet.pf);
                json.put("yybPfKey", loginRet.pf_key);
                // 支付token
                json.put("PayToken", loginRet.getPayToken());
                // 刷新Token
                json.put("RefreshToken", loginRet.getRefreshToken());
                // 访问token
                json.put("AccessToken", loginRet.getAccessToken());
                // Each token goes under a key derived from its type, e.g. a type-3 token becomes
                // Token_WX_Access. All unknown types share Token_Unkown, so with two such tokens
                // the later value overwrites the earlier one.
                for (int i = 0; i < loginRet.token.size(); ++i) {
                    UserToken token = loginRet.token.get(i);
                    String keyType = "Token_Unkown";
                    switch (token.type) {
                        case 1: {
                            keyType = "Token_QQ_Access";
                            break;
                        }
                        case 2: {
                            keyType = "Token_QQ_Pay";
                            break;
                        }
                        case 3: {
                            keyType = "Token_WX_Access";
                            break;
                        }
                        case 4: {
                            keyType = "Token_WX_Refresh";
                            break;
                        }
                        case 5: {
                            keyType = "Token_GUEST_PAY";
                            break;
                        }
                        case 6: {
                            keyType = "Token_Free_Login_Access";
                            break;
                        }
                    }
                    json.put(keyType, token.value);
                }
                // Gson.toJson(UserLoginRet)的数据，包含所有登录返回数据
                json.put("verification", new Gson().toJson(loginRet));
            } catch (JSONException e) {
                Log.i("unity", "###onLogin Exception:" + e.getMessage());
            }

            String rs = json.toString();
            // 结果中含有登录票据，不输出到日志
            Log.d(TAG, "###ToJson: length=" + rs.length());
            return rs;
        }

        /**
         * OnLoginNotify 登录回调
         */
        @Override
        public void OnLoginNotify(UserLoginRet loginRet) {
            Log.d(TAG, "###OnLoginNotify: " + loginRet.toString());
            // Flag 0 sends code 1 with the ToJson payload; 1001 and 2002 send code 2 with the flag
            // as text; 3105 sends code 20 with an empty string; every other flag sends code 3 with
            // the flag as text.
            switch (loginRet.flag){
                case 0:{
                    int loginType = loginRet.getLoginType();
                    // The anti-addiction game-start call runs for every login type except 2. It
                    // always runs before the listener sees the success payload.
                    if(loginType != 2){
                        YSDKApi.setAntiAddictGameStart();
                    }
                    Log.d(TAG, "###OnLoginNotify: " + listener);
                    listener.receiveProcess(1, ToJson(loginRet));
                    break;
                }
                case 1001:
                case 2002:{
                    listener.receiveProcess(2, String.valueOf(loginRet.flag));
                    break;
                }
                case 3105:{
                    listener.receiveProcess(20, "");
                    break;
                }
                default:{
                    listener.receiveProcess(3, String.valueOf(loginRet.flag));
                }
            }
        }

        /**
         * OnWakeupNotify 拉起回调
         */
        @Override
        public void OnWakeupNotify(WakeupRet wakeupRet) {
            Log.d(TAG, "###OnWakeupNotify: " + wakeupRet.toString());
            // Only flag 3301 is forwarded, as code 20 with an empty payload, the same code login
            // uses for 3105. All other wakeup flags are only logged.
            switch (wakeupRet.flag) {
                case 3301: {
                    listener.receiveProcess(20, "");
                    break;
                }
            }

        }

        /**
         * OnRelationNotify 查询授权关系链的回调
         */
        @Override
        public void OnRelationNotify(UserRelationRet relationRet) {
            Log.d(TAG, "###OnRelationNotify: " + relationRet.toString());
            // The text built here goes only to the log; nothing from the relation result reaches
            // the listener.
            StringBuilder sb = new StringBuilder();
            sb.append("flag:");
            sb.append(relationRet.flag);
            sb.append("\n");
            sb.append("msg:");
            sb.append(relationRet.msg);
            sb.append("\n");
            sb.append("platform:");
            sb.append(relationRet.platform);
            sb.append("\n");

            // Only the first person is written out; a null or empty list logs a placeholder line
            // instead.
            if (relationRet.persons != null && relationRet.persons.size() > 0) {
                PersonInfo person = relationRet.persons.firstElement();
                sb.append("UserInfoResponse json:");
                sb.append("\n");
                sb.append("nick_name: ");
                sb.append(person.nickName);
                sb.append("\n");
                sb.append("open_id: ");
                sb.append(person.openId);
                sb.append("\n");
                sb.append("userId: ");
                sb.append(person.userId);
                sb.append("\n");
                sb.append("gender: ");
                sb.append(person.gender);
                sb.append("\n");
                sb.append("picture_small: ");
                sb.append(person.pictureSmall);
                sb.append("\n");
                sb.append("picture_middle: ");
                sb.append(person.pictureMiddle);
                sb.append("\n");
                sb.append("picture_large: ");
                sb.append(person.pictureLarge);
                sb.append("\n");
                sb.append("provice: ");
                sb.append(person.province);
                sb.append("\n");
                sb.append("city: ");
                sb.append(person.city);
                sb.append("\n");
                sb.append("country: ");
                sb.append(person.country);
                sb.append("\n");
            } else {
                sb.append("ret.persons is bad");
            }

            Log.d(TAG, "OnRelationNotify" + sb.toString());
        }
    };


    // Bugly的回调
    public final BuglyListener sBuglyListener = new BuglyListener() {
        private final String TAG = BASE_TAG + "." + BuglyListener.class.getSimpleName();

        @Override
        public String OnCrashExtMessageNotify() {
            Log.d(TAG, "OnCrashExtMessageNotify");
            // The returned text ends with the current local time as year-month-day
            // hour:minute:second. A fresh SimpleDateFormat is made per call, so no formatter
            // instance is shared between calls.
            Date now = new Date();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "###new Upload extra crashing message for bugly on " + dateFormat.format(now);
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            Log.d(TAG, "###OnCrashExtDataNotify");
            // No extra binary crash data is supplied; the method only logs.
            return null;
        }
    };

    /**
     * 支付回调
     */
    public final PayListener sPayListener = new PayListener() {
        private final String TAG = BASE_TAG + "." + PayListener.class.getSimpleName();

        @Override
        public void OnPayNotify(PayRet ret) {
            Log.d(TAG, "###OnPayNotify: " + ret.toString());

            // A zero ret lets payState decide the outcome; otherwise flag decides. Both branches
            // end in only three codes: 10 for success or unknown state, 11 for cancel, and 12 for
            // everything else, each carrying productItem's order id.
            if (ret.ret == 0) {
                switch (ret.payState) {
                    // 支付成功
                    case 0: {
                        listener.receiveProcess(10, productItem.get_orderUniqueId());
                        break;
                    }
                    // 支付取消
                    case 1: {
                        Log.d(TAG, "OnPayNotify: 用户取消支付：" + ret.errorCode);
                        listener.receiveProcess(11, productItem.get_orderUniqueId());
                        break;
                    }
                    // 支付异常
                    case 2: {
                        Log.d(TAG, "OnPayNotify: 支付异常："+ ret.errorCode);
                        listener.receiveProcess(12, productItem.get_orderUniqueId());
                        break;
                    }
                    // 支付结果未知，建议查询余额
                    case -1: {
                        Log.d(TAG, "OnPayNotify: 用户支付结果未知，建议查询余额："+ ret.errorCode);
                        listener.receiveProcess(10, productItem.get_orderUniqueId());
                        break;
                    }
                    default: {
                        Log.d(TAG, "OnPayNotify: 支付异常错误：" + ret.errorCode);
                        listener.receiveProcess(12, productItem.get_orderUniqueId());
                        break;
                    }
                }
            } else {
                // With a nonzero ret, flag 4001 maps to code 11, while 4002, 3100 and any other
                // flag map to code 12. Only the log text differs among them.
                switch (ret.flag) {
                    case 4001: {
                        Log.d(TAG, "OnPayNotify: 用户取消支付:" + ret.errorCode);
                        listener.receiveProcess(11, productItem.get_orderUniqueId());
                        break;
                    }
                    case 4002: {
                        Log.d(TAG, "OnPayNotify: 支付失败，参数错误:" + ret.errorCode);
                        listener.receiveProcess(12, productItem.get_orderUniqueId());
                        break;
                    }
                    case 3100:{
                        Log.d(TAG, "OnPayNotify: 登录态过期，请重新登录:"+ret.errorCode);
                        listener.receiveProcess(12, productItem.get_orderUniqueId());
                        break;
                    }
                    default: {
                        Log.d(TAG, "OnPayNotify: 支付异常错误:"+ret.errorCode);
                        listener.receiveProcess(12, productItem.get_orderUniqueId());
                        break;
                    }
                }
            }
        }
    };

    /**
     * Both anti-addiction notifications are only logged; neither of them calls executeInstruction.
     */
    public final AntiAddictListener sAntiAddictListener = new AntiAddictListener() {
        private final String TAG = BASE_TAG + "." + AntiAddictListener.class.getSimpleName();

        @Override
        public void onTimeLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d(TAG, "###onTimeLimitNotify: " + antiAddictRet.toString());
        }

        @Override
        public void onLoginLimitNotify(AntiAddictRet antiAddictRet) {
            Log.d(TAG, "###onLoginLimitNotify: " + antiAddictRet.toString());
        }
    };

    /**
     * Closing the registration window is only logged and triggers nothing else.
     */
    public final AntiRegisterWindowCloseListener sRegisterWindowCloseListener = new AntiRegisterWindowCloseListener() {
        private final String TAG = BASE_TAG + "." + AntiRegisterWindowCloseListener.class.getSimpleName();

        @Override
        public void onWindowClose() {
            Log.d(TAG, "onWindowClose: ");
        }
    };

    /**
     * Being static, this once-only guard spans all YSDKCallback instances for the life of the
     * process. Shown code only ever sets it to true.
     */
    private static boolean mAntiAddictExecuteState = false;
    private static void changeExecuteState(boolean state){
        mAntiAddictExecuteState = state;
    }
    /**
     * Acts only on type-2 instructions, and only the first time. The guard is set before
     * reporting, so a later call does nothing. The execution is reported with the current time in
     * milliseconds, and then the process is killed, so nothing the caller does after this call
     * runs.
     */
    public static void executeInstruction(AntiAddictRet rst){
        if (rst.type == 2 && !mAntiAddictExecuteState){
            changeExecuteState(true);   // 防止重复调用
            YSDKApi.reportAntiAddictExecute(rst, System.currentTimeMillis());

            /**
             * 强退结束程序，杀进程。
             */
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
