package tracking;

import java.util.HashMap;

/** Stand-in for lifecycle's MethodCallsLogger: the methods already called, by name. */
public class MethodCallLog {
    /**
     * Lifecycle keeps this map private behind approveCall.
     */
    public final HashMap<String, Integer> calls = new HashMap<>();
}
