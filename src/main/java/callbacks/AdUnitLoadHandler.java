/*
 * Shows each full-screen ad over the stored activity as soon as it loads; a failed load leaves the
 * base callback's handling and shows nothing.
 */
package callbacks;

import adclient.AdLoadCallback;

import fullscreen.FullScreenAd;

import net.gardera.BirthDay.BirthDayActivity;

/** Shows the loaded full-screen ad on the activity. */
public class AdUnitLoadHandler extends AdLoadCallback<FullScreenAd> {
    private final BirthDayActivity activity;

    public AdUnitLoadHandler(BirthDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(FullScreenAd ad) {
        ad.show(activity);
    }
}
