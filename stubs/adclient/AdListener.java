package adclient;

/** Stand-in for the ads SDK's banner listener: told when the banner has loaded. */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
