package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;

/**
 * Stand-in for the GDT ad SDK, which no registry serves: only what this library calls. No ad is
 * fetched or played; the listener is answered later on the main looper, as the real SDK does.
 */
public class RewardVideoAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean valid;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (GDTAdSdk.appId == null || posId == null || posId.isEmpty()) {
            final AdError error = new AdError(GDTAdSdk.appId == null ? 2001 : 4001,
                    GDTAdSdk.appId == null ? "ad sdk not initialised" : "empty ad position id");
            handler.post(() -> listener.onError(error));
            return;
        }
        valid = true;
        shown = false;
        handler.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return valid;
    }

    public boolean hasShown() {
        return shown;
    }

    /**
     * Fires every callback at once and always rewards; the GDT SDK plays the video and raises them
     * as the viewer watches and closes it.
     */
    public void showAD() {
        shown = true;
        handler.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onReward(new HashMap<>());
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}
