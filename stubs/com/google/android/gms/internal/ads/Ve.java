package com.google.android.gms.internal.ads;

import android.app.Activity;

import androidx.lifecycle.E_2;

import consent.ConsentComponents;
import consent.ConsentInfo;

/**
 * Stand-in for the consent SDK's update task. It asks for no form: it records that consent is
 * obtained, clears updateRequested and tells the update listener.
 */
public class Ve implements Runnable {
    private final ConsentComponents components;
    private final ConsentInfo.UpdateListener updateListener;

    public Ve(ConsentComponents components, Activity activity, E_2 params, ConsentInfo.UpdateListener updateListener, ConsentInfo.FailureListener failureListener) {
        this.components = components;
        this.updateListener = updateListener;
    }

    @Override
    public void run() {
        ConsentInfo info = components.informationProvider.provide();
        synchronized (info.lock) {
            info.updateRequested = false;
            info.consentObtained = true;
        }
        updateListener.onConsentInfoUpdateSuccess();
    }
}
