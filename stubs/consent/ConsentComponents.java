package consent;

import android.content.Context;

/** Stand-in for the consent SDK's component holder: one set of consent parts for the app. */
public class ConsentComponents {
    private static ConsentComponents instance;

    public final ConsentInfoProvider informationProvider;
    public final ConsentExecutor executor = new ConsentExecutor();

    private ConsentComponents() {
        informationProvider = new ConsentInfoProvider(new ConsentInfo(this));
    }

    public static synchronized ConsentComponents get(Context context) {
        if (instance == null) {
            instance = new ConsentComponents();
        }
        return instance;
    }
}
