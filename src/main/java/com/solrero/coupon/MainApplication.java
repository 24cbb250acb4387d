/*
 * Runs the core application's setup first, then builds the ApplicationModule from this application
 * and keeps it in module.
 */
package com.solrero.coupon;

import com.solrero.core.CoreApplication;

import app.module.ApplicationModule;

/**
 * The application named in the manifest.
 */
public class MainApplication extends CoreApplication {

    public ApplicationModule module;

    @Override
    public void onCreate() {
        super.onCreate();
        module = new ApplicationModule(this);
    }
}
