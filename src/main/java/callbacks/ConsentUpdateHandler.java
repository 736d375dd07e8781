/*
 * Runs with no arguments on success and reads the answer from the activity's consentManager. When
 * requests are not allowed it does nothing, and failures go to a separate listener.
 */
package callbacks;

import consent.ConsentInfo;

import net.gardera.BirthDay.BirthDayActivity;

/** Loads the ads once the consent update allows it. */
public class ConsentUpdateHandler implements ConsentInfo.UpdateListener {
    private final BirthDayActivity activity;

    public ConsentUpdateHandler(BirthDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentManager.canRequestAds()) {
            activity.loadAds();
        }
    }
}
