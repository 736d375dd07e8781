package callbacks;

import adclient.AdLoadCallback;

import com.google.android.gms.internal.ads.sd;

import net.gardera.BirthDay.BirthDayActivity;

/** Keeps the loaded reward ad for the remove-ads button. */
public class InterstitialLoadHandler extends AdLoadCallback<sd> {
    private final BirthDayActivity activity;

    public InterstitialLoadHandler(BirthDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(sd ad) {
        activity.interstitialAd = ad;
    }
}
