/*
 * Picks its job by number: only task 2 does anything, starting the ads runtime with the given
 * context and no listener, and any other number returns at once.
 */
package tasks;

import adclient.AdsRuntime;

import android.content.Context;

/** Work started off the main thread at launch; task 2 starts the ads runtime. */
public class StartupTask implements Runnable {
    private final int task;
    private final Context context;

    public StartupTask(int task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public void run() {
        if (task == 2) {
            AdsRuntime.getInstance().initialize(context, null);
        }
    }
}
