/*
 * Checks start-up wiring. The application is SDKApplication and is kept in VivoSDK.Ins.context.
 * The four GS keys have listeners. A created SDKActivity becomes VivoSDK.Ins.activity.
 * ShowSystemTip toasts its message, and CopyToClipboard puts the text on the primary clip and
 * answers true.
 */
package com.renrador.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.renrador.frcs.vivo.VivoSDK;
import com.renrador.sdk.Interactive.UnityMessageBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SDKStartTest {
    @Test
    public void appStartKeepsContextAndRegistersVivoKeys() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the application class named in the manifest, so this shows that
        // SDKApplication is the one declared.
        assertTrue(app instanceof SDKApplication);
        assertSame(app, VivoSDK.Ins.context);
        for (String key : new String[] {"GS_CHARGE", "GS_CHECK_AUTOLOGIN", "GS_CLICK_QUIT", "GS_ROLE"}) {
            // SDKBase answers 0 to Int calls; a key with no listener answers -1.
            assertEquals(key, 0, UnityMessageBridge.Instance.OnUnityCallInt(key, ""));
        }
    }

    @Test
    public void activityStartAnswersSystemTipAndClipboard() {
        SDKActivity activity = Robolectric.setupActivity(SDKActivity.class);
        assertSame(activity, VivoSDK.Ins.activity);

        UnityMessageBridge.Instance.OnUnityCallVoid("ShowSystemTip", "网络异常");
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());

        // The Boolean answer true reports the copy, and the clip's first item must hold the exact
        // text.
        assertTrue(UnityMessageBridge.Instance.OnUnityCallBoolean("CopyToClipboard", "ABC-123"));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
