package consent;

/** Stand-in for the consent request's parameters, built from an int. */
public class ConsentRequestParameters {
    public final int value;

    public ConsentRequestParameters(int value) {
        this.value = value;
    }
}
