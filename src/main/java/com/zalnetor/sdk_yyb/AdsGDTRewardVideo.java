/*
 * Keeps one RewardVideoAD per ad id and relays that ad's events to an SDKBoardcastListener as
 * numeric codes. InitAds creates an ad and starts loading it the first time an id is seen; AdsLoad
 * reloads it and AdsShow displays it. Each of these looks the id up in rewardAdMap and logs or
 * ignores ids that were never initialised. The public activity and listener fields must be set
 * before InitAds, because the activity goes into the ad's constructor and every
 * RewardVideoListener reports through the outer listener.
 */
package com.zalnetor.sdk_yyb;

import android.app.Activity;
import android.util.Log;

import com.zalnetor.android_sdk_core.SDKBoardcastListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsGDTRewardVideo {

    private final String TAG = AdsGDTRewardVideo.class.getSimpleName();
    public SDKBoardcastListener listener;
    public Activity             activity;

    /**
     * Pairs an ad with the listener created for it, so both stay reachable from the map by ad id.
     */
    class RewardVideoData {
        public RewardVideoAD ad;
        public RewardVideoListener rvListener;
    }

    /**
     * Keyed by ad id. Entries are only ever added, so an id that was initialised once keeps its ad
     * for the life of this object.
     */
    private final HashMap<String,RewardVideoData> rewardAdMap = new HashMap<>();
    public void InitAds(String adId)
    {
        // A repeat call for an id already in the map does nothing, so it neither creates a second
        // ad nor starts another load.
        if(rewardAdMap.containsKey(adId))
            return;

        Log.d(TAG,"InitAds: new RewardVideoAD "+ adId);
        RewardVideoData data = new RewardVideoData();
        data.rvListener = new RewardVideoListener(adId);
        data.ad = new RewardVideoAD(activity, adId, data.rvListener);
        data.ad.loadAD();
        // The entry is stored after loadAD is called. onADLoad looks it up by id and sends code 84
        // only when the entry is there.
        rewardAdMap.put(adId,data);
    }
    private RewardVideoData getAdData(String adId)
    {
        if(rewardAdMap.containsKey(adId)){
            return rewardAdMap.get(adId);
        }
        return null;
    }
    private RewardVideoAD getAds(String adId)
    {
        RewardVideoData data = getAdData(adId);
        if(data!=null){
            return data.ad;
        }
        return null;
    }
    public void AdsLoad(String adId)
    {
        RewardVideoAD ad = getAds(adId);
        if(ad!=null){
            Log.d(TAG,"AdsLoad.ad.loadAD "+ adId);
            ad.loadAD();
        }else{
            Log.e(TAG,"AdsLoad: 无法找到 adId  " + adId);
        }
    }
    public void AdsShow(String adId)
    {
        RewardVideoData data = getAdData(adId);
        // An ad that has already been shown, or is no longer valid, is skipped without a log or a
        // listener call.
        if (data!=null) {
            // 广告展示检查1：广告有效时，再调用广告的显示接口
            if (!data.ad.hasShown() && data.ad.isValid()) {
                // 广告展示检查2：调用广告展示接口前必须先检查本广告是否已经展示过，避免重复展示
                Log.d(TAG, "AdsLoad.ad.showAD "+ adId);
                data.ad.showAD();
            }
        } else {
            Log.e(TAG,"AdsShow: 无法找到 adId " + adId);
        }
    }

    /**
     * One instance per ad id. The id captured at construction tags every log line and listener
     * call: code 80 on show, 83 on reward, 82 on close and 84 on load.
     */
    class RewardVideoListener implements RewardVideoADListener {

        /**
         * Produces tags like "AdsGDTRewardVideo.RewardVideoListener".
         */
        private final String SelfTAG = TAG+"."+ RewardVideoListener.class.getSimpleName();

        public String adId;
        public RewardVideoListener(String  adId)
        {
            this.adId = adId;
        }
        @Override
        public void onADLoad() {
            Log.d(SelfTAG,"onADLoad: "+ adId);
            AdsGDTRewardVideo.RewardVideoData data = getAdData(adId);
            if(data!=null){
                listener.receiveProcess(84, adId);
            }else{
                Log.d(SelfTAG,"onADLoad: 无法找到data"+ adId);
            }
        }

        @Override
        public void onError(AdError adError) {
            // Code 85 carries JSON rather than the bare id, for example
            // {"adId":"a1","errorMsg":"errCode:12 msg:timeout"}.
            String log = "errCode:"+ adError.getErrorCode() +" msg:"+ adError.getErrorMsg();
            Log.d(SelfTAG,"onError: "+ adId+" errCode:"+ adError.getErrorCode() +" errMsg:"+ adError.getErrorMsg());

            try {
                JSONObject obj = new JSONObject();
                obj.put("adId",adId);
                obj.put("errorMsg",log);

                listener.receiveProcess(85,obj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onVideoCached() {
            Log.d(SelfTAG,"onVideoCached:  "+ adId);
        }

        @Override
        public void onADShow() {
            Log.d(SelfTAG,"onADShow:  "+ adId);
            listener.receiveProcess(80,adId);
        }

        @Override
        public void onADExpose() {
            Log.d(SelfTAG,"onADExpose "+ adId);
        }

        @Override
        public void onReward(Map<String, Object> map) {
            Log.d(SelfTAG,"onReward "+ adId);
            listener.receiveProcess(83,adId);
        }

        @Override
        public void onADClick() {
            Log.d(SelfTAG,"onADClick "+ adId);
        }

        @Override
        public void onVideoComplete() {
            Log.d(SelfTAG,"onVideoComplete "+ adId);
        }

        @Override
        public void onADClose() {
            Log.d(SelfTAG,"onADClose "+ adId);
            listener.receiveProcess(82,adId);
        }
    }
}
