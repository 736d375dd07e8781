package com.google.android.gms.internal.ads;

import adclient.AdLoadCallback;
import adclient.RewardListener;
import adrequest.RequestSpec;

import android.app.Activity;
import android.content.Context;

import fullscreen.FullScreenAd;

/** Stand-in for the ads SDK's reward ad: a load hands a new ad to the callback at once. */
public class sd extends FullScreenAd {
    public sd(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, RequestSpec request, AdLoadCallback<sd> callback) {
        callback.onAdLoaded(new sd(adUnitId));
    }

    /** Shows the ad; the user watches it to the end, so the reward goes to the listener. */
    public void show(Activity activity, RewardListener listener) {
        show(activity);
        listener.onUserEarnedReward();
    }
}
