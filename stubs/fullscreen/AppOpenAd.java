package fullscreen;

import adclient.AdLoadCallback;
import adclient.ContentCallback;
import adrequest.RequestSpec;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's app-open ad. A load hands a new ad to the callback at once. show
 * records the activity and tells contentCallback of the show, and the user closes the ad at once.
 */
public class AppOpenAd {
    public ContentCallback contentCallback;
    public Activity shownOn;

    public static void load(Context context, String adUnitId, RequestSpec request, AdLoadCallback<AppOpenAd> callback) {
        // Calls back before load returns, whereas the ads SDK loads over the network and calls
        // back later.
        callback.onAdLoaded(new AppOpenAd());
    }

    public void show(Activity activity) {
        shownOn = activity;
        contentCallback.onAdShowed();
        contentCallback.onAdDismissed();
    }
}
