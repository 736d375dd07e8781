/*
 * Both a dismissed show and a failed show go through finishShow, which writes straight into the
 * AppOpenManager's public fields that its load method reads.
 */
package callbacks;

import adclient.ContentCallback;

import android.app.Activity;

import common.EmptyCallback;

/** Ends an app-open ad's show: drops the ad and loads the next one. */
public class AppOpenContentHandler extends ContentCallback {
    private final AppOpenManager manager;
    private final EmptyCallback listener;
    private final Activity activity;

    public AppOpenContentHandler(AppOpenManager manager, EmptyCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        finishShow();
    }

    @Override
    public void onAdFailedToShow(String error) {
        finishShow();
    }

    private void finishShow() {
        // Clearing ad first matters: load returns early while a held ad is under four hours old,
        // so otherwise no new ad would be fetched.
        manager.ad = null;
        manager.showing = false;
        listener.onShowAdComplete();
        manager.load(activity);
    }
}
