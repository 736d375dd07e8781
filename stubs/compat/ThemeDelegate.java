package compat;

import android.util.ArraySet;

import java.lang.ref.WeakReference;

/** Stand-in for appcompat's night-mode delegate statics; no delegate is ever registered. */
public class ThemeDelegate {
    public static int defaultNightMode = -100;
    public static final Object delegatesLock = new Object();
    public static final ArraySet<WeakReference<ThemeDelegate>> delegates = new ArraySet<>();
}
