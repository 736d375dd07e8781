/*
 * Passes lifecycle events to adoload: only a specific ON_START reaches onMoveToForeground, and a
 * supplied MethodCallLog keeps it from running twice for the same log.
 */
package net.gardera.BirthDay;

import tracking.MethodCallLog;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

public class adoload_LifecycleAdapter {
    public final adoload mReceiver;

    public adoload_LifecycleAdapter(adoload receiver) {
        this.mReceiver = receiver;
    }

    public final void callMethods(Lifecycle.Event event, boolean onAny, MethodCallLog logger) {
        boolean hasLogger = logger != null;
        // onAny events call nothing.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (hasLogger) {
                    // Skip the call when the logger has already recorded it
                    HashMap<String, Integer> calls = logger.calls;
                    Integer recorded = calls.get("onMoveToForeground");
                    int mask = recorded != null ? recorded : 0;
                    // Bit 1 marks the call: a missing entry counts as 0, so the first dispatch
                    // stores 1 and runs, and a later one sees 1 and returns.
                    boolean alreadyCalled = (mask & 1) != 0;
                    calls.put("onMoveToForeground", mask | 1);
                    if (alreadyCalled) {
                        return;
                    }
                }
                this.mReceiver.onMoveToForeground();
            }
        }
    }
}
