package builder;

import android.os.Bundle;

/** Stand-in for the ads SDK's request builder: collects the extras of a request. */
public class RequestBuilder {
    public final Bundle extras = new Bundle();

    public RequestBuilder addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
