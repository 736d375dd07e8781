/*
 * Only afterTextChanged acts, so every change runs updateDisplay once with the finished text. That
 * covers a typed key, a paste or a setText call, which the tests rely on.
 */
package callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import net.gardera.BirthDay.BirthDayActivity;

/** Recomputes the screen after every edit of the birth date. */
public class DateTextWatcher implements TextWatcher {
    private final BirthDayActivity activity;

    public DateTextWatcher(BirthDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        activity.updateDisplay();
    }
}
