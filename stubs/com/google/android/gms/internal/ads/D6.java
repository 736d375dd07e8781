package com.google.android.gms.internal.ads;

import adclient.AdLoadCallback;
import adclient.ContentCallback;
import adrequest.RequestSpec;

import android.app.Activity;
import android.content.Context;

import fullscreen.FullScreenAd;

/**
 * Stand-in for the ads SDK's app-open ad. A load hands a new ad to the callback at once. b holds
 * the show state, whose h is the content callback; b(activity) shows the ad, and the user closes
 * it at once.
 */
public class D6 extends FullScreenAd {
    public final ShowState b = new ShowState();

    public static class ShowState {
        public ContentCallback h;
    }

    public D6(String adUnitId) {
        super(adUnitId);
    }

    public static void a(Context context, String adUnitId, RequestSpec request, AdLoadCallback<D6> callback) {
        callback.onAdLoaded(new D6(adUnitId));
    }

    public void b(Activity activity) {
        show(activity);
        b.h.onAdShowed();
        b.h.onAdDismissed();
    }
}
