/*
 * Gives every IPlatform method a do-nothing body, so a channel class can extend it and override
 * only the calls its SDK needs. setActivity and setBoardcast are the only methods with an effect.
 * They store the activity and the listener in protected fields that subclasses read later, so both
 * must run before any subclass method that uses them. Methods that return a value give neutral
 * defaults: false for touch dispatch, 0 for the platform id, and an empty string for the two SKU
 * lookups.
 */
package com.zalnetor.android_sdk_core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import org.json.JSONException;

/**
 * Default no-op implementation of IPlatform; channel platforms override what they need.
 */
public class AbstractPlatform implements IPlatform {

    /**
     * Shared with subclasses and null until setActivity runs, so subclass code that dereferences
     * it depends on that call coming first.
     */
    protected Activity _activtiy = null;
    /**
     * The listener that subclasses report results through; it stays null until setBoardcast is
     * called.
     */
    protected SDKBoardcastListener _listener = null;

    @Override
    public void setActivity(Activity activity)
    {
        _activtiy = activity;
    }
    @Override
    public void setBoardcast(SDKBoardcastListener listener)
    {
        _listener = listener;
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Returns false for every event unless a subclass overrides it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        return false;
    }

    @Override
    public void onRestart()
    {

    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {

    }

    @Override
    public int getPlatform() {
        return 0;
    }

    @Override
    public void onLogin(String state) {

    }

    @Override
    public void onLogout() {

    }

    /**
     * Declared to throw JSONException so an overriding class can parse the order string without
     * catching; this version ignores the string.
     */
    @Override
    public void onPay(String order) throws JSONException {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) throws JSONException {

    }

    @Override
    public void InitAdSDK() {

    }

    @Override
    public void InitAds(String adId) {

    }

    @Override
    public void AdsRequestLoad(String productId) {

    }

    @Override
    public void AdsShow(String productId) {

    }

    @Override
    public void obbDownload(int resDownloadModel) {

    }

    @Override
    public void LoginSendData(String roleDataJson) {

    }

    @Override
    public void CreateRoleSendData(String roleDataJson) {

    }
    @Override
    public void LevelUpSendData(String roleDataJson) {

    }

    @Override
    public void LoginoutSendData(String roleDataJson) {

    }
    @Override
    public void PaySendData(String roleDataJson) {

    }
    @Override
    public void ExitSendData(String roleDataJson) {

    }

    public String getSkuDetailJson(String id)
    {
        return "";
    }

    public String getPriceProperty(String sku) {
        return "";
    }

    @Override
    public void exitGame() {

    }

    @Override
    public void OnPayOrderFinish(String data) {

    }



}
