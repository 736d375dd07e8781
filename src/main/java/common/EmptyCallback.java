/*
 * Both methods have empty bodies, so a consent error is dropped and nothing more follows an
 * app-open ad's end.
 */
package common;

import consent.ConsentInfo;

/** The listener for what the app leaves alone: a consent failure and the end of an app-open ad. */
public class EmptyCallback implements ConsentInfo.FailureListener {
    @Override
    public void onConsentInfoUpdateFailure(String error) {
    }

    public void onShowAdComplete() {
    }
}
