/*
 * Uses the test runner only to start the app on the JVM. Nothing is asserted; the output is the
 * list of visible texts, in layout order, depth first.
 */
package net.gardera.BirthDay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command, left out of the test run: builds the app from the manifest, types
 * -Dname and -Dbirthday into the fields key by key, and prints what each text view shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        BirthDayActivity activity = Robolectric.buildActivity(BirthDayActivity.class).setup().get();
        type(activity.nameEdit, System.getProperty("name"));
        type(activity.dateEdit, System.getProperty("birthday"));
        print(activity.rootLayout);
    }

    private static void type(EditText field, String text) {
        // A missing property leaves the field's starting text untouched.
        if (text != null) {
            field.getText().clear();
            for (char key : text.toCharArray()) {
                // Appending one character at a time makes the text watcher run after every key, as
                // typing on a device would.
                field.append(String.valueOf(key));
            }
        }
    }

    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.isShown()) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + ": " + ((TextView) view).getText());
        }
    }
}
