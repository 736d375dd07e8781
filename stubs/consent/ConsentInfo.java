package consent;

/**
 * Stand-in for the consent SDK's consent information. Ads may be requested once an update has
 * run; no form is ever shown.
 */
public class ConsentInfo {
    public final Object lock = new Object();
    public final ConsentComponents components;
    public boolean updateRequested;
    public boolean consentObtained;
    public ConsentRequestParameters params;

    public ConsentInfo(ConsentComponents components) {
        this.components = components;
    }

    public boolean canRequestAds() {
        return consentObtained;
    }

    public interface UpdateListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface FailureListener {
        void onConsentInfoUpdateFailure(String error);
    }
}
