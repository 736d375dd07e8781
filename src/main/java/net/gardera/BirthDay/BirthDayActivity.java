/*
 * Turns an eight-digit yyyymmdd birth date typed into an EditText into an age, days lived, days
 * since the last birthday and days to the next, plus a weekday and a message chosen by month and
 * day, and also starts banner and full-screen ad loads. onCreate binds the views, restores the
 * saved name, the saved date and the adoload counters, sizes the banner, then runs updateDisplay
 * once; a DateTextWatcher reruns it on later edits. onResume counts the resume, queues a consent
 * update, applies light or dark colours, and shows or hides the ads and the rate button from the
 * shared counters. onPause writes those counters and the name back to the activity's preferences.
 */
package net.gardera.BirthDay;

import banner.BannerView;

import adclient.AdsRuntime;
import adclient.BannerDelegate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.icu.text.NumberFormat;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import callbacks.AdUnitLoadHandler;
import callbacks.BannerListener;
import callbacks.ClickHandler;
import callbacks.ConsentUpdateHandler;
import callbacks.DateTextWatcher;
import callbacks.InterstitialLoadHandler;
import callbacks.LongClickHandler;

import builder.RequestBuilder;

import collection.CompactSetIterator;

import common.EmptyCallback;

import compat.ThemeDelegate;

import fullscreen.FullScreenAd;
import fullscreen.RewardedInterstitialAd;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import consent.ConsentComponents;
import consent.ConsentInfo;
import consent.ConsentRequestParameters;
import consent.ConsentUpdateTask;

import adrequest.BannerSize;
import adrequest.BaseBannerView;
import adrequest.RequestSpec;

public class BirthDayActivity extends Activity {

    /**
     * Framework edit-box frame drawables; onResume puts one of them behind both edit fields,
     * depending on night mode.
     */
    public final int lightFrameRes;
    public final int darkFrameRes;

    public InputMethodManager inputMethodManager;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public NumberFormat numberFormat;
    public DateFormat dateFormat;
    public SimpleDateFormat shortDayFormat;
    public SimpleDateFormat monthDayFormat;

    public LinearLayout rootLayout, adContainer;
    public View contentView;

    public ImageButton infoButton;
    /**
     * Replaced with a false flag in every onResume, so loadAds does its work at most once per
     * resume.
     */
    public AtomicBoolean adInitialized;
    public final String publisherId;
    public final String bannerAdUnitId;
    public final String interstitialAdUnitId;
    public final String fullscreenAdUnitId;
    public ConsentInfo consentManager;
    public ConsentRequestParameters consentParameters;
    public Button rateButton, removeAdsButton;

    public TextView daysView;
    public TextView nextAgeView;
    public TextView nextDaysView;
    public TextView extraView;
    public TextView rangeView;
    public TextView todayView;
    public TextView nextDateView;
    public TextView messageView;
    public TextView weekdayView;
    public TextView ageView;
    public Button resultButton;

    public EditText nameEdit;
    public EditText dateEdit;
    public Date birthDate;
    public Date nextBirthDate;
    /**
     * Set true by updateDisplay when this year's birthday is still ahead (later month, or same
     * month with a later day), and false when it is today or already past; it decides which
     * calendars feed the day counts.
     */
    public boolean birthdayPassed;
    public Calendar birthCalendar;
    public Calendar nextBirthCalendar;
    public Calendar todayCalendar;
    public Calendar nextYearCalendar;
    public Calendar thisYearCalendar;
    public Calendar prevBirthCalendar;
    public long daysSinceBirth;
    public long daysSincePrevBirthday;
    public long daysUntilNextBirthday;
    public int birthYear;
    public int birthMonth;
    public int birthDay;
    public int currentYear;
    public int currentMonth;
    public int currentDay;
    public int age;
    public int lightColor;
    public int darkColor;
    public int backgroundColor;
    public int textColor;
    public int editBackgroundRes;
    public String inputDate;
    /**
     * Fixed at 8 by the constructor, the length of yyyymmdd; updateDisplay computes results only
     * at this length and clears them at any other.
     */
    public final int dateLength;
    public Intent shareIntent;

    public BannerView adView;
    public RewardedInterstitialAd interstitialAd;
    public InterstitialLoadHandler interstitialCallback;
    public RequestSpec fullscreenRequest;
    public RequestSpec interstitialRequest;
    public final String feedbackUrl;

    /**
     * Whole days between two calendars: each time is cut to whole seconds, then the gap is divided
     * by 86400 with Java truncation toward zero, so any partial day is dropped; for example 65
     * days and 14 hours gives 65.
     */
    public static long daysBetween(Calendar from, Calendar to) {
        return (to.getTimeInMillis() / 1000 - from.getTimeInMillis() / 1000) / 86400L;
    }

    /**
     * Returns 0 for an empty string and otherwise defers to Integer.parseInt, which throws
     * NumberFormatException on non-numeric text; value must not be null.
     */
    public static int parseIntOrZero(String value) {
        return !value.equals("") ? Integer.parseInt(value) : 0;
    }

    /**
     * Reads the date field and saves it, then, by input length, draws a fill-in template, computes
     * every result, or clears them. Called once from onCreate and then through DateTextWatcher, so
     * every view field it touches must already be bound.
     */
    public final void updateDisplay() {
        inputDate = dateEdit.getText().toString();

        // Saved on every call, partial input included, so the field reopens with whatever was last
        // typed; commit writes synchronously.
        this.prefsEditor.putString("yyyymmdd", inputDate);
        this.prefsEditor.commit();

        // Lengths 0 to 7 fill the positions not yet typed with template letters, for example
        // "19900" shows 1990/0M/DD after the fixed prefix.
        if (inputDate.length() == 0) {
            messageView.setText("\uD83C\uDF82" + "YYYY/MM/DD");
        } else if (inputDate.length() == 1) {
            messageView.setText("\uD83C\uDF82" + inputDate + "YYY/MM/DD");
        } else if (inputDate.length() == 2) {
            messageView.setText("\uD83C\uDF82" + inputDate + "YY/MM/DD");
        } else if (inputDate.length() == 3) {
            messageView.setText("\uD83C\uDF82" + inputDate + "Y/MM/DD");
        } else if (inputDate.length() == 4) {
            messageView.setText("\uD83C\uDF82" + inputDate + "/MM/DD");
        } else if (inputDate.length() == 5) {
            messageView.setText("\uD83C\uDF82" + inputDate.substring(0, 4) + "/" + inputDate.substring(4, 5) + "M/DD");
        } else if (inputDate.length() == 6) {
            messageView.setText("\uD83C\uDF82" + inputDate.substring(0, 4) + "/" + inputDate.substring(4, 6) + "/DD");
        } else if (inputDate.length() == 7) {
            messageView.setText("\uD83C\uDF82" + inputDate.substring(0, 4) + "/" + inputDate.substring(4, 6) + "/" + inputDate.substring(6, 7) + "D");
        } else if (inputDate.length() == this.dateLength) {
            birthYear = Integer.parseInt(inputDate.substring(0, 4));
            birthMonth = Integer.parseInt(inputDate.substring(4, 6));
            birthDay = Integer.parseInt(inputDate.substring(6, 8));

            shortDayFormat = new SimpleDateFormat("EEE");
            monthDayFormat = new SimpleDateFormat("MMdd");

            // todayCalendar keeps the current time of day, while the birthday calendars below are
            // set to midnight, so gaps toward a future birthday come out a fraction of a day
            // short.
            todayCalendar = Calendar.getInstance();
            currentYear = todayCalendar.get(Calendar.YEAR);
            currentMonth = todayCalendar.get(Calendar.MONTH) + 1;
            currentDay = todayCalendar.get(Calendar.DAY_OF_MONTH);

            todayView.setText(dateFormat.format(new Date()));

            // Example, today 2024-06-15: a birth date of 1990-08-20 has month 8 > 6, giving age 33
            // and birthdayPassed true; 1990-06-15 matches the day, giving age 34 and false.
            if ((birthMonth < currentMonth) || ((birthMonth == currentMonth) && (birthDay <= currentDay))) {
                age = currentYear - birthYear;
                birthdayPassed = false;
            } else {
                age = currentYear - birthYear - 1;
                birthdayPassed = true;
            }

            birthCalendar = Calendar.getInstance();
            // Calendar months are zero-based, hence the -1.
            birthCalendar.set(birthYear, birthMonth - 1, birthDay, 0, 0, 0);
            birthDate = birthCalendar.getTime();

            nextBirthCalendar = Calendar.getInstance();
            // birthYear + age + 1 is always the year of the coming birthday: currentYear when it
            // is still ahead, currentYear + 1 otherwise.
            nextBirthCalendar.set(birthYear + age + 1, birthMonth - 1, birthDay, 0, 0, 0);
            nextBirthDate = nextBirthCalendar.getTime();

            thisYearCalendar = Calendar.getInstance();
            thisYearCalendar.set(currentYear, birthMonth - 1, birthDay, 0, 0, 0);

            prevBirthCalendar = Calendar.getInstance();
            prevBirthCalendar.set(currentYear - 1, birthMonth - 1, birthDay, 0, 0, 0);

            nextYearCalendar = Calendar.getInstance();
            nextYearCalendar.set(currentYear + 1, birthMonth - 1, birthDay, 0, 0, 0);

            daysSinceBirth = daysBetween(this.birthCalendar, this.todayCalendar);

            // If this year's birthday is ahead, the last one fell last year and the next is this
            // year's; otherwise the last is this year's and the next falls next year. The +1
            // restores the day lost to truncation: from 2024-06-15 10:00 to 2024-08-20 00:00 is 65
            // days 14 hours, daysBetween gives 65, and 66 is shown.
            if (this.birthdayPassed) {
                daysSincePrevBirthday = daysBetween(this.prevBirthCalendar, this.todayCalendar);
                daysUntilNextBirthday = daysBetween(this.todayCalendar, this.thisYearCalendar) + 1;
            } else {
                daysSincePrevBirthday = daysBetween(this.thisYearCalendar, this.todayCalendar);
                daysUntilNextBirthday = daysBetween(this.todayCalendar, this.nextYearCalendar) + 1;
            }

            rangeView.setText("\uD83C\uDF82" + dateFormat.format(birthDate) + " \u301C ");
            nextDateView.setText("\uD83C\uDF82" + dateFormat.format(nextBirthDate));
            resultButton.setVisibility(View.VISIBLE);
            weekdayView.setText(shortDayFormat.format(birthDate));

            // The birth date read as an MMdd number picks a message by descending thresholds;
            // March 25 gives 325, which fails 420 and passes 321, so message_0320 is used. Values
            // below 120, early January, fall through to the same message as 1222 and later.
            if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 1222) {
                messageView.setText(getText(R.string.message_1222));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 1122) {
                messageView.setText(getText(R.string.message_1121));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 1024) {
                messageView.setText(getText(R.string.message_1023));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 923) {
                messageView.setText(getText(R.string.message_0922));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 823) {
                messageView.setText(getText(R.string.message_0822));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 723) {
                messageView.setText(getText(R.string.message_0722));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 622) {
                messageView.setText(getText(R.string.message_0621));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 521) {
                messageView.setText(getText(R.string.message_0520));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 420) {
                messageView.setText(getText(R.string.message_0419));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 321) {
                messageView.setText(getText(R.string.message_0320));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 219) {
                messageView.setText(getText(R.string.message_0218));
            } else if (parseIntOrZero(monthDayFormat.format(birthDate)) >= 120) {
                messageView.setText(getText(R.string.message_0119));
            } else {
                messageView.setText(getText(R.string.message_1222));
            }

            ageView.setText(age + " " + this.getString(R.string.msg_old) + " +" + daysSincePrevBirthday + " " + this.getString(R.string.msg_days));
            // numberFormat groups digits for the default locale, for example 12345 becomes 12,345
            // in English locales.
            daysView.setText(numberFormat.format(daysSinceBirth) + " " + this.getString(R.string.msg_days));

            // age + 1 is evaluated as integer addition before any String joins the expression, so
            // an age of 33 shows 34.
            nextAgeView.setText(age + 1 + " " + this.getString(R.string.msg_old) + " -" + daysUntilNextBirthday + " " + this.getString(R.string.msg_days));
        }

        // Any length other than eight, including more than eight, hides the result button, blanks
        // the computed views and asks for the keyboard; messageView keeps its template, or for
        // over eight characters, its previous text.
        if (this.dateLength != inputDate.length()) {
            this.inputMethodManager.showSoftInput(this.dateEdit, 0);
            resultButton.setVisibility(View.GONE);
            rangeView.setText("");
            nextDateView.setText("");
            weekdayView.setText("");
            ageView.setText("");
            daysView.setText("");
            nextAgeView.setText("");
        }
    }

    /**
     * Initializes the ads runtime on the first call after each onResume, even when
     * adoload.showCount is above 0; the banner and full-screen loads start only when showCount is
     * 0.
     */
    public final void loadAds() {
        if (!this.adInitialized.getAndSet(true)) {
            AdsRuntime.getInstance().initialize(this, null);
            if (adoload.showCount == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("collapsible", "bottom");
                RequestBuilder builder = new RequestBuilder();
                builder.addExtras(bundle);
                RequestSpec request = new RequestSpec(builder);
                this.adView.load(request);
                // The interstitial is requested only for a non-empty unit ID; the rewarded
                // full-screen load below has no such check.
                if (!this.interstitialAdUnitId.isEmpty()) {
                    RequestBuilder interstitialBuilder = new RequestBuilder();
                    this.interstitialRequest = new RequestSpec(interstitialBuilder);
                    // Each ad unit string is "ca-app-" + publisherId + "/" + the unit ID.
                    FullScreenAd.load(this, "ca-app-" + this.publisherId + "/" + this.interstitialAdUnitId, this.interstitialRequest, new AdUnitLoadHandler(this));
                }
                RequestBuilder fullscreenBuilder = new RequestBuilder();
                this.fullscreenRequest = new RequestSpec(fullscreenBuilder);
                // The load handler is kept in a field, unlike the AdUnitLoadHandler above.
                this.interstitialCallback = new InterstitialLoadHandler(this);
                RewardedInterstitialAd.load(this, "ca-app-" + this.publisherId + "/" + this.fullscreenAdUnitId, this.fullscreenRequest, this.interstitialCallback);
            }
        }
    }

    /**
     * Fixes the ad identifiers, the feedback URL, the edit frame drawables and the 8-character
     * date length; all are final, so none can change after construction.
     */
    public BirthDayActivity() {
        this.publisherId = "pub-0000000000000000";
        this.bannerAdUnitId = "BANNER_AD_UNIT_ID";
        this.interstitialAdUnitId = "";
        this.fullscreenAdUnitId = "FULLSCREEN_AD_UNIT_ID";
        this.feedbackUrl = "https://apps.example/ppx";
        this.darkFrameRes = android.R.drawable.editbox_dropdown_dark_frame;
        this.lightFrameRes = android.R.drawable.editbox_dropdown_light_frame;
        this.dateLength = 8;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_main);
        // getPreferences gives storage private to this activity, so these keys are not seen by
        // other activities.
        this.prefsEditor = (this.prefs = this.getPreferences(MODE_PRIVATE)).edit();

        // The counters live in static fields of adoload so the application class can read
        // showCount; they are restored here and saved in onPause.
        adoload.resumeCount = this.prefs.getInt("rvc", 0);
        adoload.showCount = this.prefs.getInt("rcnt", 0);

        // Resets the shared mode to -1; no live delegate is expected in the registered set
        if (ThemeDelegate.defaultNightMode != -1) {
            ThemeDelegate.defaultNightMode = -1;
            synchronized (ThemeDelegate.delegatesLock) {
                CompactSetIterator iterator = new CompactSetIterator(ThemeDelegate.delegates);
                while (iterator.hasNext()) {
                    if (((WeakReference) iterator.next()).get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }

        this.contentView = this.getLayoutInflater().inflate(R.layout.activity_main, null);
        this.contentView.setKeepScreenOn(true);
        this.setContentView(this.contentView);

        this.rootLayout = (LinearLayout) this.findViewById(R.id.root);
        lightColor = Color.rgb(238, 238, 238);
        darkColor = Color.rgb(17, 17, 17);

        this.adView = new BannerView(this);

        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        // Window width in dp: the current window bounds on API 30 and later, the display metrics
        // before that, with pixels divided by density.
        int width = (int) ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? this.getWindowManager().getCurrentWindowMetrics().getBounds().width() : metrics.widthPixels) / metrics.density);

        // Adaptive banner size from the screen dimensions
        Context context = this.getApplicationContext() != null ? this.getApplicationContext() : this;
        Resources resources = context.getResources();
        // -1 marks missing resources, metrics or configuration and leads to BannerSize.INVALID
        // below.
        int height = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    height = Math.round(displayMetrics.heightPixels / displayMetrics.density);
                }
            }
        }

        BannerSize adSize;
        if (height == -1) {
            adSize = BannerSize.INVALID;
        } else {
            // The height cap is 15% of screen height, at most 90 dp; the width bracket gives a
            // scaled height, and the smaller of the two is raised to at least 50. Example: on a
            // 360 x 800 dp screen the cap is min(90, 120) = 90, 360 ≤ 432 gives round(360/320*50)
            // = 56, and the result is 56; at 700 x 400 dp, round(700/728*90) = 87 against a cap of
            // 60 gives 60.
            int bannerHeight = Math.min(90, Math.round(height * 0.15F));
            int scaledHeight;

            if (width > 655) {
                scaledHeight = Math.round(width / 728.0F * 90.0F);
            } else if (width > 632) {
                scaledHeight = 81;
            } else if (width > 526) {
                scaledHeight = Math.round(width / 468.0F * 60.0F);
            } else if (width > 432) {
                scaledHeight = 68;
            } else {
                scaledHeight = Math.round(width / 320.0F * 50.0F);
            }

            bannerHeight = Math.max(Math.min(scaledHeight, bannerHeight), 50);
            adSize = new BannerSize(width, bannerHeight);
        }
        adSize.adaptive = true;
        this.adView.setBannerSize(adSize);

        BaseBannerView baseView = this.adView;
        String adUnitId = "ca-app-" + this.publisherId + "/" + this.bannerAdUnitId;
        BannerDelegate delegate = baseView.delegate;
        // The delegate accepts an ad unit ID only once, so this throws if one is already set; the
        // banner then replaces whatever adContainer held.
        if (delegate.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        delegate.adUnitId = adUnitId;
        this.adView.setListener(new BannerListener());

        this.adContainer = (LinearLayout) this.findViewById(R.id.adContainer);
        this.adContainer.removeAllViews();
        this.adContainer.addView(this.adView);

        // Each clickable view gets a ClickHandler with its own integer code, 0 to 6 across this
        // method; only the info button also handles long clicks.
        this.findViewById(R.id.settingButton).setOnClickListener(new ClickHandler(this, 3));
        this.rateButton = (Button) this.findViewById(R.id.rateButton);
        this.rateButton.setOnClickListener(new ClickHandler(this, 4));
        this.removeAdsButton = (Button) this.findViewById(R.id.removeAds);
        this.removeAdsButton.setOnClickListener(new ClickHandler(this, 5));
        this.infoButton = (ImageButton) this.findViewById(R.id.infoButton);
        this.infoButton.setOnClickListener(new ClickHandler(this, 6));
        this.infoButton.setOnLongClickListener(new LongClickHandler());
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        numberFormat = NumberFormat.getInstance();
        // FULL date style in the default locale, used for today, the birth date and the next
        // birthday.
        dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
        inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        rangeView = (TextView) this.findViewById(R.id.rangeTextView);
        todayView = (TextView) this.findViewById(R.id.todayTextView);
        nextDateView = (TextView) this.findViewById(R.id.nextDateTextView);
        resultButton = (Button) this.findViewById(R.id.resultButton);
        resultButton.setOnClickListener(new ClickHandler(this, 0));
        nameEdit = (EditText) this.findViewById(R.id.nameEditText);
        // The name comes back empty if it was never saved; the date defaults to 19991231 on first
        // run.
        nameEdit.setText(this.prefs.getString("etn", ""));
        dateEdit = (EditText) this.findViewById(R.id.dateEditText);
        dateEdit.setText(this.prefs.getString("yyyymmdd", "19991231"));
        dateEdit.setOnClickListener(new ClickHandler(this, 1));
        // The watcher is added after setText, so restoring the saved date does not trigger it;
        // updateDisplay runs explicitly below, after every view it uses is bound.
        dateEdit.addTextChangedListener(new DateTextWatcher(this));
        weekdayView = (TextView) this.findViewById(R.id.weekdayTextView);
        messageView = (TextView) this.findViewById(R.id.messageTextView);
        ageView = (TextView) this.findViewById(R.id.ageTextView);
        daysView = (TextView) this.findViewById(R.id.daysTextView);
        nextAgeView = (TextView) this.findViewById(R.id.nextAgeTextView);
        nextDaysView = (TextView) this.findViewById(R.id.nextDaysTextView);
        extraView = (TextView) this.findViewById(R.id.extraTextView);
        updateDisplay();
        this.findViewById(R.id.shareButton).setOnClickListener(new ClickHandler(this, 2));
        dateEdit.requestFocus();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The counters and the name are written here; the date is already saved by updateDisplay
        // on each change.
        prefsEditor.putInt("rcnt", adoload.showCount);
        prefsEditor.putInt("rvc", adoload.resumeCount);
        prefsEditor.putString("etn", nameEdit.getText().toString());
        prefsEditor.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Counts resumes; it is saved in onPause and shows the rate button from 10 on.
        adoload.resumeCount++;
        this.adInitialized = new AtomicBoolean(false);
        this.consentParameters = new ConsentRequestParameters(18);
        this.consentManager = ConsentComponents.get(this).informationProvider.provide();
        ConsentUpdateHandler updateListener = new ConsentUpdateHandler(this);

        EmptyCallback failureListener = new EmptyCallback();

        // updateRequested is set under the consent lock before the update task is queued on the
        // components' executor, with failures going to an EmptyCallback.
        synchronized (consentManager.lock) {
            consentManager.updateRequested = true;
        }
        consentManager.params = consentParameters;
        ConsentComponents components = consentManager.components;
        ConsentUpdateTask consentTask = new ConsentUpdateTask(components, this, consentParameters, updateListener, failureListener);
        components.executor.execute(consentTask);

        // While positive, showCount drops by one each resume and ads stay hidden; starting from 3,
        // resumes leave 2, 1 and 0, so ads return on the third.
        if (adoload.showCount > 0) {
            adoload.showCount--;
        }

        // Loads here only if consent already allows requests. loadAds reads showCount after the
        // decrement above.
        if (this.consentManager.canRequestAds()) {
            this.loadAds();
        }

        // The night flag in the current configuration chooses a dark background with light text or
        // the reverse, plus the matching edit frame.
        if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            backgroundColor = darkColor;
            textColor = lightColor;
            editBackgroundRes = darkFrameRes;
        } else {
            backgroundColor = lightColor;
            textColor = darkColor;
            editBackgroundRes = lightFrameRes;
        }

        rootLayout.setBackgroundColor(backgroundColor);
        ageView.setTextColor(textColor);
        daysView.setTextColor(textColor);
        nextAgeView.setTextColor(textColor);
        nextDaysView.setTextColor(textColor);
        extraView.setTextColor(textColor);
        messageView.setTextColor(textColor);
        rangeView.setTextColor(textColor);
        todayView.setTextColor(textColor);
        nextDateView.setTextColor(textColor);
        dateEdit.setTextColor(textColor);
        dateEdit.setBackgroundResource(editBackgroundRes);
        nameEdit.setTextColor(textColor);
        nameEdit.setBackgroundResource(editBackgroundRes);

        // The rate button shows from the tenth resume on, unless the rvw preference is true.
        if (adoload.resumeCount >= 10 && !prefs.getBoolean("rvw", false)) {
            rateButton.setVisibility(View.VISIBLE);
        } else {
            rateButton.setVisibility(View.GONE);
        }

        // While showCount is positive, the ad container leaves the layout (GONE) and the
        // remove-ads button is hidden but keeps its space (INVISIBLE).
        if (adoload.showCount > 0) {
            adContainer.setVisibility(View.GONE);
            removeAdsButton.setVisibility(View.INVISIBLE);
        } else {
            adContainer.setVisibility(View.VISIBLE);
            removeAdsButton.setVisibility(View.VISIBLE);
        }
    }
}
