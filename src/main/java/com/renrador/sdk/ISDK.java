/*
 * Lifecycle contract for an SDK adapter, letting the host forward application creation, activity
 * lifecycle events, new intents and activity results to it.
 */
package com.renrador.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public interface ISDK {
    public void OnApplicationCreate(Application application);
    public void onCreate(Activity activity);
    public void onDestroy(Activity activity);
    public void onResume(Activity activity);
    public void onPause(Activity activity);
    public void onStop(Activity activity);
    public void onStart(Activity activity);
    public void onNewIntent(Activity activity, Intent intent);
    public void onActivityResult(int requestCode, int resultCode, Intent data);
}
