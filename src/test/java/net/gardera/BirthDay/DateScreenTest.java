/*
 * Each test sets the birth-date field's text, which fires DateTextWatcher and updateDisplay, and
 * then compares the result views with values worked out from LocalDate.now(). The age reads as "N
 * years old +D days", and the next birthday as "N+1 years old -D days". The static helpers
 * daysBetween and parseIntOrZero are called directly.
 */
package net.gardera.BirthDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.NumberFormat;
import android.view.View;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The date screen, started as the app starts it. updateDisplay reads the clock. */
@RunWith(RobolectricTestRunner.class)
public class DateScreenTest {
    /**
     * Read once per test instance; a run crossing midnight between this and the activity's own
     * clock read would change the expected strings.
     */
    private final LocalDate today = LocalDate.now();

    private static BirthDayActivity start() {
        return Robolectric.buildActivity(BirthDayActivity.class).setup().get();
    }

    private static String typed(BirthDayActivity activity, LocalDate birth) {
        // BASIC_ISO_DATE gives eight digits, yyyyMMdd; for example 1990-03-05 becomes 19900305.
        activity.dateEdit.setText(birth.format(DateTimeFormatter.BASIC_ISO_DATE));
        return activity.ageView.getText() + "|" + activity.nextAgeView.getText();
    }

    @Test
    public void eightDigitsFillTheResults() {
        BirthDayActivity activity = start();
        LocalDate birth = today.minusYears(30).minusDays(10);
        // The next birthday falls ten days before today's date one year on. Today 2024-06-20 gives
        // 2025-06-10, which is 355 days away.
        long toGo = ChronoUnit.DAYS.between(today, today.minusDays(10).plusYears(1));
        assertEquals("30 years old +10 days|31 years old -" + toGo + " days", typed(activity, birth));
        assertEquals(birth.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.getDefault()), activity.weekdayView.getText().toString());
        assertEquals(NumberFormat.getInstance().format(ChronoUnit.DAYS.between(birth, today)) + " days", activity.daysView.getText().toString());
        assertTrue(activity.rangeView.getText().toString().contains(String.valueOf(birth.getYear())));
        assertTrue(activity.nextDateView.getText().toString().contains(String.valueOf(birth.getYear() + 31)));
        assertTrue(activity.todayView.getText().toString().contains(String.valueOf(today.getYear())));
        assertTrue(activity.messageView.getText().length() > 0);
        assertEquals(View.VISIBLE, activity.resultButton.getVisibility());
    }

    @Test
    public void aBirthdayTodayIsReachedAndTomorrowsIsNot() {
        BirthDayActivity activity = start();
        // A birthday on today's date counts as reached, giving +0 days, with the next one a full
        // year of 365 or 366 days ahead.
        long yearAhead = ChronoUnit.DAYS.between(today, today.plusYears(1));
        assertEquals("20 years old +0 days|21 years old -" + yearAhead + " days", typed(activity, today.minusYears(20)));
        // A birthday tomorrow is not yet reached. Days since the last one are counted from one
        // year before tomorrow, and the next age is one day away.
        long sinceLast = ChronoUnit.DAYS.between(today.plusDays(1).minusYears(1), today);
        assertEquals("19 years old +" + sinceLast + " days|20 years old -1 days", typed(activity, today.plusDays(1).minusYears(20)));
    }

    @Test
    public void leapDayInANonLeapYearRollsToMarchFirst() {
        BirthDayActivity activity = start();
        // 2001 is not a leap year, so Feb 29 rolls over to March 1, 2001, a Thursday.
        activity.dateEdit.setText("20010229");
        assertEquals("Thu", activity.weekdayView.getText().toString());
        assertTrue(activity.rangeView.getText().toString().contains("March 1, 2001"));
    }

    @Test
    public void signsChangeOnTheirFirstDays() {
        BirthDayActivity activity = start();
        // The first day of each sign and the day before it are both checked: Jan 19 is still
        // Capricorn, Jan 20 is Aquarius.
        String[][] cases = {{"20000119", "Capricorn"}, {"20000120", "Aquarius"}, {"20001221", "Sagittarius"}, {"20001222", "Capricorn"}};
        for (String[] entry : cases) {
            activity.dateEdit.setText(entry[0]);
            assertEquals(entry[0], entry[1], activity.messageView.getText().toString());
        }
    }

    @Test
    public void daysBetweenTruncatesAndEmptyTextParsesToZero() {
        Calendar from = Calendar.getInstance();
        from.set(2024, Calendar.JANUARY, 1, 0, 0, 0);
        Calendar to = (Calendar) from.clone();
        to.set(2024, Calendar.JANUARY, 3, 12, 0, 0);
        // Jan 1 00:00 to Jan 3 12:00 is 2.5 days. The result truncates to 2, and reversed gives -2
        // rather than -3.
        assertEquals(2, BirthDayActivity.daysBetween(from, to));
        assertEquals(-2, BirthDayActivity.daysBetween(to, from));
        // Empty text gives 0, but other non-digits still throw NumberFormatException.
        assertEquals(0, BirthDayActivity.parseIntOrZero(""));
        assertThrows(NumberFormatException.class, () -> BirthDayActivity.parseIntOrZero("12a"));
    }

    @Test
    public void partialEntryShowsTheMaskAndBlanksTheResults() {
        BirthDayActivity activity = start();
        // The keyboard is hidden first, so the assertion below shows that a partial entry brings
        // it back.
        activity.inputMethodManager.hideSoftInputFromWindow(activity.dateEdit.getWindowToken(), 0);
        activity.dateEdit.setText("19991");
        // The five digits 19991 fill the mask from the left, giving year 1999 and the first month
        // digit, while M and DD stay open behind the fixed prefix.
        assertEquals("\uD83C\uDF821999/1M/DD", activity.messageView.getText().toString());
        assertEquals("", activity.ageView.getText().toString());
        assertEquals(View.GONE, activity.resultButton.getVisibility());
        assertTrue(shadowOf(activity.inputMethodManager).isSoftInputVisible());
        activity.dateEdit.setText("");
        assertEquals("\uD83C\uDF82YYYY/MM/DD", activity.messageView.getText().toString());
        activity.dateEdit.setText("19991231");
        // A valid eight-digit date followed by a ninth digit blanks the age and the range again.
        activity.dateEdit.setText("199912310");
        assertEquals("", activity.ageView.getText().toString() + activity.rangeView.getText());
    }

    @Test
    public void remembersTheDateTheNameAndTheCounters() {
        ActivityController<BirthDayActivity> controller = Robolectric.buildActivity(BirthDayActivity.class).setup();
        BirthDayActivity activity = controller.get();
        // With no saved values, the field starts with 19991231.
        assertEquals("19991231", activity.dateEdit.getText().toString());
        activity.nameEdit.setText("Ann");
        activity.dateEdit.setText("2001");
        // The second start reads back the name and the partial date 2001 left by the first
        // activity.
        controller.pause().stop().destroy();
        BirthDayActivity again = start();
        assertEquals("Ann", again.nameEdit.getText().toString());
        assertEquals("2001", again.dateEdit.getText().toString());
        assertEquals(2, adoload.resumeCount);
    }

    @Test
    public void nightGivesLightTextOnDarkAndDayTheReverse() {
        BirthDayActivity day = start();
        // In day mode the background is rgb(238,238,238) under text of rgb(17,17,17); the night
        // qualifier swaps them.
        assertEquals(Color.rgb(238, 238, 238), ((ColorDrawable) day.rootLayout.getBackground()).getColor());
        assertEquals(Color.rgb(17, 17, 17), day.ageView.getCurrentTextColor());
        RuntimeEnvironment.setQualifiers("+night");
        BirthDayActivity night = start();
        assertEquals(Color.rgb(17, 17, 17), ((ColorDrawable) night.rootLayout.getBackground()).getColor());
        assertEquals(Color.rgb(238, 238, 238), night.dateEdit.getCurrentTextColor());
    }

    @Test
    public void ratePromptShowsFromTheTenthResume() {
        // With rvc 8, the button stays hidden after setup's resume and shows on the next resume,
        // the tenth counted.
        RuntimeEnvironment.getApplication().getSharedPreferences("BirthDayActivity", 0).edit().putInt("rvc", 8).commit();
        ActivityController<BirthDayActivity> controller = Robolectric.buildActivity(BirthDayActivity.class).setup();
        assertEquals(View.GONE, controller.get().rateButton.getVisibility());
        controller.pause().resume();
        assertEquals(View.VISIBLE, controller.get().rateButton.getVisibility());
    }
}
