/*
 * Builds the activity through setup and clicks its buttons. What each click started is read
 * through the ShadowActivity, keyboard state through the input manager's shadow, and saved values
 * through prefs. JUnit makes a new instance for each test method, so every test gets its own
 * activity from these fields.
 */
package net.gardera.BirthDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The screen's buttons, clicked on the activity as the app builds it. */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    private final ActivityController<BirthDayActivity> controller = Robolectric.buildActivity(BirthDayActivity.class).setup();
    private final BirthDayActivity activity = controller.get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void resultHidesTheKeyboardAndTheDateFieldShowsIt() {
        // Clicking the date field runs action 1, which shows the soft keyboard; the result button
        // runs action 0, which hides it again.
        activity.dateEdit.performClick();
        assertTrue(shadowOf(activity.inputMethodManager).isSoftInputVisible());
        activity.resultButton.performClick();
        assertFalse(shadowOf(activity.inputMethodManager).isSoftInputVisible());
    }

    @Test
    public void shareSendsTheNameAndTheResults() {
        activity.nameEdit.setText("Ann");
        activity.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the send intent, so the text is read from the chooser's EXTRA_INTENT
        // extra.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Ann\n") && text.contains(activity.ageView.getText()));
    }

    @Test
    public void settingOpensTheDateSettings() {
        activity.findViewById(R.id.settingButton).performClick();
        assertEquals(Settings.ACTION_DATE_SETTINGS, shadow.getNextStartedActivity().getAction());
    }

    @Test
    public void rateOpensTheStoreAndIsNotShownAgain() {
        adoload.resumeCount = 20;
        activity.rateButton.performClick();
        // The package name appears because the market link is built from getPackageName.
        assertEquals("market://details?id=net.gardera.BirthDay", shadow.getNextStartedActivity().getDataString());
        // rvw is committed inside the click, so it can be read back at once.
        assertTrue(activity.prefs.getBoolean("rvw", false));
        controller.pause().resume();
        assertEquals(View.GONE, activity.rateButton.getVisibility());
    }

    @Test
    public void infoOpensThePolicyAndALongPressSwitchesTheAppOpenAd() {
        activity.infoButton.performClick();
        assertEquals(activity.feedbackUrl, shadow.getNextStartedActivity().getDataString());
        // adsDisabled is static and its value at the start is not fixed, so the test checks two
        // flips against whatever it started with.
        boolean before = adoload.adsDisabled;
        // performLongClick returns the listener's result, and LongClickHandler always returns
        // true.
        assertTrue(activity.infoButton.performLongClick());
        assertEquals(!before, adoload.adsDisabled);
        activity.infoButton.performLongClick();
        assertEquals(before, adoload.adsDisabled);
    }
}
