/*
 * Registers itself for activity callbacks and process lifecycle events, starts a StartupTask on a
 * new thread and holds the app-open ad state. It remembers the last started activity and, when the
 * process comes to the foreground, either shows a recently loaded app-open ad there or starts a
 * new load. Its static counters are also read and written by BirthDayActivity.
 */
package net.gardera.BirthDay;

import common.EmptyCallback;

import tasks.StartupTask;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.AppOpenContentHandler;
import callbacks.AppOpenManager;

import fullscreen.AppOpenAd;

import java.util.Date;

public class adoload extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public Activity currentActivity;
    /**
     * Static and shared with BirthDayActivity, which saves and restores them; the app-open ad here
     * shows only while showCount is below 2.
     */
    public static int showCount = 0;
    public static int resumeCount = 0;
    public static boolean adsDisabled = false;
    public AppOpenManager adState;

    @Override
    public final void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        new Thread(new StartupTask(2, this)).start();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        this.adState = new AppOpenManager();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // While an ad is showing, a newly started activity is not recorded, so currentActivity
        // stays the one the ad is shown on.
        if (!adState.showing) {
            this.currentActivity = activity;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        AppOpenManager manager = this.adState;
        Activity activity = this.currentActivity;
        EmptyCallback listener = new EmptyCallback();

        if (!manager.showing) {

            // A loaded ad is reused for up to four hours
            if (manager.ad != null && new Date().getTime() - manager.loadTime < 14400000L) {
                AppOpenAd ad = manager.ad;
                ad.contentCallback = new AppOpenContentHandler(manager, listener, activity);
                // With a fresh ad but showCount at 2 or more, or ads disabled, nothing is shown
                // and no new load starts.
                if (adoload.showCount < 2 && !adoload.adsDisabled) {
                    manager.showing = true;
                    ad.show(activity);
                }
            } else {
                manager.load(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

}
