package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's client configuration: nothing of it is used. */
public class nu {
}
