package adclient;

/** Stand-in for the ads SDK's full-screen content callback: told of a show and its end. */
public abstract class ContentCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(String error) {
    }
}
