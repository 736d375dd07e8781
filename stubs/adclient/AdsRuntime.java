package adclient;

import android.content.Context;

/** Stand-in for the ads SDK's entry point: it only records that the runtime was started. */
public class AdsRuntime {
    private static final AdsRuntime instance = new AdsRuntime();

    public volatile boolean started;

    public static AdsRuntime getInstance() {
        return instance;
    }

    public void initialize(Context context, Object listener) {
        started = true;
    }
}
