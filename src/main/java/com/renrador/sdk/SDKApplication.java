/*
 * Hands application startup to the shared VivoSDK before any activity exists.
 */
package com.renrador.sdk;

import android.app.Application;

import com.renrador.frcs.vivo.VivoSDK;

public class SDKApplication extends Application {
    public void onCreate(){
        super.onCreate();
        VivoSDK.Ins.OnApplicationCreate(this);
    }
}
