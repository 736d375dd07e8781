package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tracking.MethodCallLog;

/**
 * Stand-in for lifecycle-process's ProcessLifecycleOwner: get() is the process's owner and
 * getLifecycle() its registry. Once an observer is added, the owner follows the running app's
 * activities, and when one starts while none was started it sends ON_START to each observer
 * through its generated adapter, after the app's own onActivityStarted has run.
 */
public class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();
    private Application application;
    private int started;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    public Registry getLifecycle() {
        return registry;
    }

    public static class Registry {
        private final List<LifecycleObserver> observers = new CopyOnWriteArrayList<>();

        /**
         * An observer added while an activity is already started gets no event until the next
         * start from zero. In lifecycle-process, the registry at once brings a new observer up to
         * the current state.
         */
        public void addObserver(LifecycleObserver observer) {
            instance.attach(ActivityThread.currentApplication());
            observers.add(observer);
        }

        void dispatch(Lifecycle.Event event) {
            for (LifecycleObserver observer : observers) {
                try {
                    Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter", true, observer.getClass().getClassLoader());
                    Object adapterInstance = adapter.getConstructor(observer.getClass()).newInstance(observer);
                    adapter.getMethod("callMethods", Lifecycle.Event.class, boolean.class, MethodCallLog.class).invoke(adapterInstance, event, false, new MethodCallLog());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** A process runs one app: a new one starts the owner afresh. */
    private synchronized void attach(Application app) {
        if (app != null && app != application) {
            application = app;
            started = 0;
            registry.observers.clear();
            app.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        // Only ON_START is ever sent here, while lifecycle-process's owner also sends ON_CREATE,
        // ON_RESUME, ON_PAUSE and ON_STOP.
        if (started++ == 0) {
            registry.dispatch(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
