/*
 * One class serves every button. The activity gives each instance an action code, and onClick
 * switches on it, reading and writing the activity's public fields. The action-5 instance is also
 * handed to the reward ad's show as its listener, so onUserEarnedReward runs on that same object.
 */
package callbacks;

import adclient.RewardListener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import net.gardera.BirthDay.BirthDayActivity;
import net.gardera.BirthDay.adoload;

/**
 * The screen's click listener, chosen by action: 0 result, 1 date field, 2 share, 3 date settings,
 * 4 rate, 5 remove ads, 6 info. It also takes the reward of the remove-ads ad.
 */
public class ClickHandler implements View.OnClickListener, RewardListener {
    private final BirthDayActivity activity;
    private final int action;

    public ClickHandler(BirthDayActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.inputMethodManager.hideSoftInputFromWindow(activity.dateEdit.getWindowToken(), 0);
                break;
            case 1:
                activity.inputMethodManager.showSoftInput(activity.dateEdit, 0);
                break;
            case 2:
                // The name comes first, then the eight result views, each after a newline, in this
                // fixed order; ButtonsTest checks that the text starts with the name and a
                // newline.
                StringBuilder text = new StringBuilder(activity.nameEdit.getText());
                for (TextView result : new TextView[] {activity.weekdayView, activity.messageView, activity.ageView, activity.daysView,
                        activity.nextAgeView, activity.rangeView, activity.nextDateView, activity.todayView}) {
                    text.append('\n').append(result.getText());
                }
                activity.shareIntent = new Intent(Intent.ACTION_SEND);
                activity.shareIntent.setType("text/plain");
                activity.shareIntent.putExtra(Intent.EXTRA_TEXT, text.toString());
                // A null title leaves the system chooser with its default title.
                activity.startActivity(Intent.createChooser(activity.shareIntent, null));
                break;
            case 3:
                activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                break;
            case 4:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                // The rvw flag is saved as soon as the store link opens, whether or not the user
                // rates, and commit writes it before the method returns.
                activity.prefsEditor.putBoolean("rvw", true);
                activity.prefsEditor.commit();
                break;
            case 5:
                // Until InterstitialLoadHandler has stored a loaded ad, this button does nothing.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity, this);
                }
                break;
            case 6:
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.feedbackUrl)));
                break;
        }
    }

    /** The reward of the remove-ads ad: the next ten resumes show no ads, starting now. */
    @Override
    public void onUserEarnedReward() {
        // AdsTest shows the effect: the banner stays gone through nine more resumes and returns on
        // the tenth.
        adoload.showCount = 10;
        activity.adContainer.setVisibility(View.GONE);
        activity.removeAdsButton.setVisibility(View.INVISIBLE);
    }
}
