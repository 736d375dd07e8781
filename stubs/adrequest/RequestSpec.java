package adrequest;

import android.os.Bundle;

import builder.RequestBuilder;

/** Stand-in for the ads SDK's ad request: it carries the extras of its builder. */
public class RequestSpec {
    public final Bundle extras;

    public RequestSpec(RequestBuilder builder) {
        this.extras = new Bundle(builder.extras);
    }
}
