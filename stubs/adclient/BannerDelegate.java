package adclient;

/** Stand-in for the ads SDK's banner internals: holds the ad unit id that the app sets once. */
public class BannerDelegate {
    public String adUnitId;
}
