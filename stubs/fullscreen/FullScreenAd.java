package fullscreen;

import adclient.AdLoadCallback;
import adrequest.RequestSpec;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the ads SDK's full-screen ad. A load hands a new ad to the callback at once; a show
 * records the activity that it was shown on.
 */
public class FullScreenAd {
    public final String adUnitId;
    public Activity shownOn;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, RequestSpec request, AdLoadCallback<FullScreenAd> callback) {
        // The callback runs before load returns, unlike the SDK's asynchronous load.
        callback.onAdLoaded(new FullScreenAd(adUnitId));
    }

    public void show(Activity activity) {
        shownOn = activity;
    }
}
