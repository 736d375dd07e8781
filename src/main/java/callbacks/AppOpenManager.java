/*
 * Guards app-open loads with two flags and a timestamp that AppOpenContentHandler also writes. The
 * loading flag blocks overlapping requests, and ad together with loadTime blocks a reload while
 * the held ad is fresh.
 */
package callbacks;

import adclient.AdLoadCallback;

import adrequest.RequestSpec;

import android.app.Activity;

import builder.RequestBuilder;

import fullscreen.AppOpenAd;

import java.util.Date;

/** The app-open ad between foreground events: the held ad, when it came, and the load and show state. */
public class AppOpenManager {
    public long loadTime;
    public AppOpenAd ad;
    public boolean loading;
    public boolean showing;

    /** Loads an app-open ad unless a load is under way or an ad under four hours old is held. */
    public void load(Activity activity) {
        // 14400000 ms is 4 × 3600 × 1000, four hours; an ad loaded five hours ago passes this
        // check and is replaced.
        if (loading || (ad != null && new Date().getTime() - loadTime < 14400000L)) {
            return;
        }
        loading = true;
        AppOpenAd.load(activity, "ca-app-pub-0000000000000000/APP_OPEN_AD_UNIT_ID", new RequestSpec(new RequestBuilder()), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd loaded) {
                ad = loaded;
                loadTime = new Date().getTime();
                loading = false;
            }

            @Override
            public void onAdFailedToLoad(String error) {
                // A failure only clears loading, so the next call tries again; ad and loadTime
                // keep their earlier values.
                loading = false;
            }
        });
    }
}
