package banner;

import adrequest.BaseBannerView;

import android.content.Context;

/** Stand-in for the ads SDK's banner view: everything it does is in BaseBannerView. */
public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
