package consent;

import android.content.Context;

/** Stand-in for the consent SDK's component holder: one set of consent parts for the running app. */
public class ConsentComponents {
    private static ConsentComponents instance;

    private final Context application;
    public final ConsentInfoProvider informationProvider;
    public final ConsentExecutor executor = new ConsentExecutor();

    private ConsentComponents(Context application) {
        this.application = application;
        informationProvider = new ConsentInfoProvider(new ConsentInfo(this));
    }

    public static synchronized ConsentComponents get(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application) {
            instance = new ConsentComponents(application);
        }
        return instance;
    }
}
