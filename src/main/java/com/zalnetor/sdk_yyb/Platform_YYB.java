/*
 * Connects the host game to YSDKApi for login, logout and payment, and to GDTAdSdk through
 * AdsGDTRewardVideo for reward ads, reporting back through the inherited listener. onCreate
 * initialises YSDKApi and registers one YSDKCallback, built from the current listener, for the
 * user, bugly, anti-addiction and register-window events. onPay then hands that callback the
 * product being bought. The activity and listener must therefore be set before onCreate, and
 * onCreate must run before onPay. Ads need InitAdSDK, then InitAds for an id, before
 * AdsRequestLoad or AdsShow for that id.
 */
package com.zalnetor.sdk_yyb;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.zalnetor.android_sdk_core.AbstractPlatform;
import com.zalnetor.android_sdk_core.ProductItem;
import com.zalnetor.android_sdk_core.RoleInfo;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationListener;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;

public class Platform_YYB extends AbstractPlatform {

    private final static String TAG = Platform_YYB.class.getSimpleName();
    private static boolean IsDebug = false;

    private  YSDKCallback ysdkCallback = null;
    private RoleInfo roleInfo = null;

    // 广告
    private AdsGDTRewardVideo adsRewardVideo = new AdsGDTRewardVideo();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.d(TAG,"onCreate: "+ _activtiy.getClass().getName());
        YSDKApi.init(false);
        initCallback();
    }

    @Override
    public void onResume()
    {
        Log.d(TAG,"onResume: ");
        if(IsDebug){
            YSDKApi.showDebugIcon(_activtiy);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {
        Log.d(TAG,"###onActivityResult: " );
        super.onActivityResult(requestCode,resultCode,data);
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    private void initCallback()
    {
        // Keeps repeated onCreate calls from building a second callback; the listener captured by
        // the first call is kept even if setBoardcast later changes _listener.
        if(ysdkCallback !=null) return;
        ysdkCallback =new YSDKCallback(_listener);
        ysdkCallback.yyb = this;
        // 设置登陆回调
        YSDKApi.setUserListener(ysdkCallback.sUserListener);
        // 设置bugly上报回调
        YSDKApi.setBuglyListener(ysdkCallback.sBuglyListener);
        // 设置防沉迷回调
        YSDKApi.setAntiAddictListener(ysdkCallback.sAntiAddictListener);
        YSDKApi.setAntiRegisterWindowCloseListener(ysdkCallback.sRegisterWindowCloseListener);
        YSDKApi.setAntiAddictLogEnable(false);
    }

    private void api_queryUserInfo(ePlatform plat)
    {
        YSDKApi.queryUserInfo(plat, new UserRelationListener() {

            @Override
            public void OnRelationNotify(UserRelationRet userRelationRet) {
                Log.d(TAG,"###OnRelationNotify: " + userRelationRet.toString());

            }
        });
    }

    @Override
    public void onLogin(String state) {
        Log.d(TAG,"###onLogin: begin " + state);

        UserLoginRet ret = new UserLoginRet();
        // getLoginRecord fills ret and returns the stored platform (QQ 1, WX 2), which is turned
        // into the state that selects it below. A stored login (flag 0) on the same channel takes
        // the autoLogin path.
        int chpl = YSDKApi.getLoginRecord(ret);
        String chplState = chpl == ePlatform.WX.val() ? "1" : chpl == ePlatform.QQ.val() ? "2" : "";

        // For example, a WX record with flag 0 and state "1" auto-logs in, while state "2" with
        // the same record falls through to a fresh QQ login.
        if (ret.flag == 0 && state.equals(chplState)) {
            Log.e(TAG, "###onLogin: 自动登录" );
            YSDKApi.autoLogin();
            return;
        }

        // An unrecognised state is only logged; no login starts and nothing is reported to the
        // listener.
        if(state.equals("1")){
            Log.d(TAG,"###onLogin: WX");
            YSDKApi.login(ePlatform.WX);
        }else if(state.equals("2")){
            Log.d(TAG,"###onLogin: QQ");
            YSDKApi.login(ePlatform.QQ);
        }else{
            Log.e(TAG,"###onLogin: 无法识别 type " +state );
        }
    }

    @Override
    public void LoginSendData(String roleDataJson)
    {
        // Each call replaces the stored role with a new object. If Init fails to parse, that
        // object keeps its defaults rather than the previous role's data.
        roleInfo =  new RoleInfo();
        roleInfo.Init(roleDataJson);
    }

    @Override
    public void onLogout() {
        YSDKApi.logout();
        _listener.receiveProcess(20,"");
    }

    @Override
    public void exitGame()
    {
        // Only sends code 50 with an empty payload; no YSDKApi call is made.
        _listener.receiveProcess(50,"");
    }

    @Override
    public void onPay(String order) throws JSONException {
        Log.d(TAG, "###onPay: "+order);

        // A malformed order, or one missing productName or ProductAmount, throws here, before any
        // bitmap work or purchase starts.
        ProductItem pItem = new ProductItem(order);

        Bitmap bmp = BitmapFactory.decodeResource(_activtiy.getResources(),R.drawable.pay_icon);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect; the encoded icon bytes go to
        // buyGoods.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] picData = baos.toByteArray();

        // Set before buyGoods so the item is already on the callback when sPayListener runs; a
        // later onPay overwrites it.
        ysdkCallback.productItem = pItem;
        YSDKApi.buyGoods(pItem.get_ZoneId(),pItem.get_GoodsTokenUrl(),
                picData,pItem.get_passBackParams(),ysdkCallback.sPayListener);
    }


    // Ads

    @Override
    public void InitAdSDK() {
        initAds();
    }
    private void initAds( )
    {
        Log.d(TAG, "###initAds start yyb ");
        // Uses the current activity, so InitAdSDK needs setActivity to have run.
        GDTAdSdk.init(_activtiy, AdAppId);
        GlobalSetting.setChannel(9);
    }
    @Override
    public void InitAds(String adId) {
        Log.d(TAG, "###InitAds: adsId:"+adId);
        // Refreshed on every call before delegating, so a new ad is built with the current
        // activity, and every ad's callbacks, which read this field, report to the current
        // listener.
        adsRewardVideo.listener = _listener;
        adsRewardVideo.activity = _activtiy;
        adsRewardVideo.InitAds(adId);
    }

    @Override
    public void AdsRequestLoad(String adId) {
        Log.d(TAG, "###AdsRequestLoad: adsId:"+adId);
        adsRewardVideo.AdsLoad(adId);
    }

    @Override
    public void AdsShow(String adId) {
        Log.d(TAG, "###AdsShow: adsId" +adId );
        adsRewardVideo.AdsShow(adId);
    }



    private static final String AdAppId     = "GDT_APP_ID_PLACEHOLDER";
}
