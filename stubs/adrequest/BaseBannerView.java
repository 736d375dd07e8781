package adrequest;

import adclient.AdListener;
import adclient.BannerDelegate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view. A loaded banner shows a plain grey placeholder of its
 * size and tells its listener; no ad is fetched.
 */
public class BaseBannerView extends View {
    public final BannerDelegate delegate = new BannerDelegate();
    public BannerSize size;
    public AdListener listener;
    public RequestSpec request;

    public BaseBannerView(Context context) {
        super(context);
    }

    public void setBannerSize(BannerSize size) {
        this.size = size;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void load(RequestSpec request) {
        this.request = request;
        setBackgroundColor(Color.LTGRAY);
        requestLayout();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (request == null || size == null) {
            setMeasuredDimension(0, 0);
        } else {
            float density = getResources().getDisplayMetrics().density;
            setMeasuredDimension(Math.round(size.width * density), Math.round(size.height * density));
        }
    }
}
