/*
 * Flips the static adoload.adsDisabled on each long press and returns true, which consumes the
 * press so no ordinary click follows it.
 */
package callbacks;

import android.view.View;

import net.gardera.BirthDay.adoload;

/** A long press on the info button switches the app-open ad off and on. */
public class LongClickHandler implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        adoload.adsDisabled = !adoload.adsDisabled;
        return true;
    }
}
