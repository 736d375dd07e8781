package callbacks;

import adclient.AdListener;

/** The banner's listener: the app adds nothing to the SDK's. */
public class BannerListener extends AdListener {
}
