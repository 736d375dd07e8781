package fullscreen;

import adclient.AdLoadCallback;
import adclient.RewardListener;
import adrequest.RequestSpec;

import android.app.Activity;
import android.content.Context;

/** Stand-in for the ads SDK's rewarded interstitial ad: a load hands a new ad to the callback at once. */
public class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, RequestSpec request, AdLoadCallback<RewardedInterstitialAd> callback) {
        callback.onAdLoaded(new RewardedInterstitialAd());
    }

    /** Shows the ad; the user watches it to the end, so the reward goes to the listener. */
    public void show(Activity activity, RewardListener listener) {
        // Nothing is displayed and the activity goes unused, whereas the SDK displays the ad.
        listener.onUserEarnedReward();
    }
}
