/*
 * Stores the loaded rewarded ad in the activity's public interstitialAd field, which
 * ClickHandler's remove-ads action checks for null; a failed load leaves the field unchanged.
 */
package callbacks;

import adclient.AdLoadCallback;

import fullscreen.RewardedInterstitialAd;

import net.gardera.BirthDay.BirthDayActivity;

/** Keeps the loaded reward ad for the remove-ads button. */
public class InterstitialLoadHandler extends AdLoadCallback<RewardedInterstitialAd> {
    private final BirthDayActivity activity;

    public InterstitialLoadHandler(BirthDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        activity.interstitialAd = ad;
    }
}
