package consent;

/** Stand-in for the consent SDK's provider of the one ConsentInfo. */
public class ConsentInfoProvider {
    private final ConsentInfo info;

    public ConsentInfoProvider(ConsentInfo info) {
        this.info = info;
    }

    public ConsentInfo provide() {
        return info;
    }
}
