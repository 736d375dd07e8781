package registry;

import com.google.android.gms.internal.ads.nu;

/** Stand-in for the ads SDK's client registry: the default client only exists. */
public class ClientRegistry {
    public static final nu defaultClient = new nu();
}
