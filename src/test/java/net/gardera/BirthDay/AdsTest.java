/*
 * Starts the activity with a saved rcnt count, which decides on which resume the ads first load.
 * The tests then check the banner request, the reward ad and the visibility of both through pause
 * and resume cycles. They also check banner sizes for given screen widths. adoload.showCount is
 * static, so tests read it directly.
 */
package net.gardera.BirthDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Consent, the ads on the screen and the remove-ads reward. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static ActivityController<BirthDayActivity> start(int showCount) {
        // Written before buildActivity so the activity starts with this count.
        RuntimeEnvironment.getApplication().getSharedPreferences("BirthDayActivity", 0).edit().putInt("rcnt", showCount).commit();
        return Robolectric.buildActivity(BirthDayActivity.class).setup();
    }

    @Test
    public void consentLoadsTheAdsAndTheRewardHidesThemForTheNextResumes() {
        ActivityController<BirthDayActivity> controller = start(0);
        BirthDayActivity activity = controller.get();
        assertFalse(activity.consentManager.updateRequested);
        assertTrue(activity.consentManager.canRequestAds());
        // The request carries the collapsible extra as bottom, read back from the RequestSpec's
        // copy of the builder's extras.
        assertEquals("bottom", activity.adView.request.extras.getString("collapsible"));
        assertEquals("ca-app-pub-0000000000000000/BANNER_AD_UNIT_ID", activity.adView.delegate.adUnitId);
        assertNotNull(activity.interstitialAd);

        activity.removeAdsButton.performClick();
        assertEquals(10, adoload.showCount);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        assertEquals(View.INVISIBLE, activity.removeAdsButton.getVisibility());
        // With showCount at 10, resumes 1 to 9 keep the banner gone; the tenth brings the banner
        // and the remove-ads button back.
        for (int resume = 1; resume < 10; resume++) {
            controller.pause().resume();
            assertEquals(View.GONE, activity.adContainer.getVisibility());
        }
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.removeAdsButton.getVisibility());
    }

    @Test
    public void nothingIsRequestedWhileShowCountIsAboveZeroAndTheAdsLoadOnTheResumeThatShowsThem() {
        ActivityController<BirthDayActivity> controller = start(2);
        BirthDayActivity activity = controller.get();
        // With rcnt 2, setup's own resume requests nothing. The single pause and resume after it
        // is enough, since setup already performed one resume.
        assertNull(activity.adView.request);
        assertNull(activity.interstitialAd);
        assertEquals(View.GONE, activity.adContainer.getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, activity.adContainer.getVisibility());
        assertNotNull(activity.adView.request);
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void bannerHeightFollowsTheScreenWithAFloorOf50() {
        // setQualifiers affects only activities built after it, so each size gets a fresh start.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp");
        BirthDayActivity activity = start(0).get();
        // At 360 dp wide the banner spans 360 dp and is 56 dp high; at 300 dp wide it drops to the
        // 50 dp floor.
        assertEquals(360, activity.adView.size.width);
        assertEquals(56, activity.adView.size.height);
        RuntimeEnvironment.setQualifiers("w300dp-h640dp");
        assertEquals(50, start(0).get().adView.size.height);
    }
}
