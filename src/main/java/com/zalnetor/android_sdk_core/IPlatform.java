/*
 * Declares the calls a host activity makes into a channel SDK: lifecycle forwarding, login and
 * role-data reporting, payment, reward ads, obb download and SKU queries. setActivity and
 * setBoardcast supply the context and the listener that an implementation reports back through.
 * AbstractPlatform gives every method an empty default.
 */
package com.zalnetor.android_sdk_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import org.json.JSONException;

public interface IPlatform {

    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onRestart();

    void onDestroy();

    void onNewIntent(Intent intent);


    void setActivity(Activity act);
    void setBoardcast(SDKBoardcastListener listener);

    int getPlatform();

    boolean dispatchTouchEvent(MotionEvent ev);
    void onWindowFocusChanged(boolean hasFocus);

    void onLogin(String state);
    void LoginSendData(String role);
    void CreateRoleSendData(String role);
    void LevelUpSendData(String role);
    void LoginoutSendData(String role);
    void PaySendData(String role);
    void ExitSendData(String role);
    void OnPayOrderFinish(String data);

    void onLogout();

    // 退出游戏接口
    void exitGame();

    /**
     * order is a JSON string, and implementations may let a JSONException from parsing it reach
     * the caller.
     */
    void onPay(String order) throws JSONException;

    void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException;

    // 广告
    void InitAdSDK();

    void InitAds(String adsId);

    void AdsRequestLoad(String adsId);

    void AdsShow(String adsId);


    // obb 下载
    void obbDownload(int resDownloadModel);

    String getSkuDetailJson(String id);
    String getPriceProperty(String jsonStr);
}
