package consent;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's update task. It asks for no form: it records that consent is
 * obtained, clears updateRequested and tells the update listener.
 */
public class ConsentUpdateTask implements Runnable {
    private final ConsentComponents components;
    private final ConsentInfo.UpdateListener updateListener;

    /**
     * Activity, params and failureListener are ignored, so no update ever fails here, unlike a
     * real consent request, which can report failure.
     */
    public ConsentUpdateTask(ConsentComponents components, Activity activity, ConsentRequestParameters params, ConsentInfo.UpdateListener updateListener, ConsentInfo.FailureListener failureListener) {
        this.components = components;
        this.updateListener = updateListener;
    }

    @Override
    public void run() {
        ConsentInfo info = components.informationProvider.provide();
        synchronized (info.lock) {
            info.updateRequested = false;
            info.consentObtained = true;
        }
        updateListener.onConsentInfoUpdateSuccess();
    }
}
