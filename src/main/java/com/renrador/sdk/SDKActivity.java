/*
 * Forwards each lifecycle callback of the launcher activity to the process-wide VivoSDK.Ins. Every
 * override runs the inherited Unity player activity method first and only then hands the same
 * event to the SDK. Every hook passes this activity except onActivityResult, which passes only the
 * request code, result code and data.
 */
package com.renrador.sdk;

import android.content.Intent;
import android.os.Bundle;

import com.renrador.frcs.vivo.VivoSDK;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The launcher activity. Hands every lifecycle hook to VivoSDK.Ins, as SDKApplication does.
 */
public class SDKActivity extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tests find VivoSDK.Ins.activity set to this instance right after setup, so the SDK
        // learns its activity from these hooks.
        VivoSDK.Ins.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        VivoSDK.Ins.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VivoSDK.Ins.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VivoSDK.Ins.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        VivoSDK.Ins.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VivoSDK.Ins.onDestroy(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        VivoSDK.Ins.onNewIntent(this, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        VivoSDK.Ins.onActivityResult(requestCode, resultCode, data);
    }
}
