/*
 * Checks UnityMessageBridge's keyed dispatch. A listener set for a key answers all four call kinds
 * until it is unset. After that, Void calls go nowhere and Int, Boolean and String calls answer
 * -1, false and "". SendMessageToUnity wraps the key and an optional param into one JSON and sends
 * it to Entry.OnNativeCall. An object param is first turned into JSON text.
 */
package com.renrador.sdk.Interactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrador.frcs.vivo.AccountInfoVivo;
import com.renrador.sdk.UnityMessages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UnityMessageBridgeTest {
    final UnityMessageBridge bridge = UnityMessageBridge.Instance;

    @Test
    public void listenerAnswersUntilUnsetThenDefaults() {
        final StringBuilder voidCalls = new StringBuilder();
        IUnityMessageListener listener = new IUnityMessageListener() {
            public void onUnityMessageVoid(String key, String message) { voidCalls.append(key).append('=').append(message); }
            // Returning the message length makes the Int answer traceable: "abc" gives 3.
            public int onUnityMessageInt(String key, String message) { return message.length(); }
            public boolean onUnityMessageBoolean(String key, String message) { return true; }
            public String onUnityMessageString(String key, String message) { return key + message; }
        };
        bridge.SetListener("Probe", listener);
        bridge.OnUnityCallVoid("Probe", "v");
        assertEquals("Probe=v", voidCalls.toString());
        assertEquals(3, bridge.OnUnityCallInt("Probe", "abc"));
        assertTrue(bridge.OnUnityCallBoolean("Probe", ""));
        assertEquals("Probe!", bridge.OnUnityCallString("Probe", "!"));

        bridge.UnsetListener("Probe", listener);
        bridge.OnUnityCallVoid("Probe", "again");
        // The log still holds only the first call, so the Void call after unsetting reached no
        // listener.
        assertEquals("Probe=v", voidCalls.toString());
        assertEquals(-1, bridge.OnUnityCallInt("Probe", "abc"));
        assertFalse(bridge.OnUnityCallBoolean("Probe", ""));
        assertEquals("", bridge.OnUnityCallString("Probe", "!"));
    }

    @Test
    public void sendsKeyAndParamAsOneJsonToEntryOnNativeCall() {
        AccountInfoVivo account = new AccountInfoVivo();
        account.openID = "o1";
        bridge.SendMessageToUnity("A", "1");
        bridge.SendMessageToUnity("B");
        // The cast selects the object overload. Only openID is set, and only it appears in the
        // param, so unset fields are left out.
        bridge.SendMessageToUnity("C", (Object) account);

        // The UnityPlayer under stubs logs gameObject.method and the message, so this line shows
        // the target is Entry.OnNativeCall.
        assertEquals("Entry.OnNativeCall {\"key\":\"A\",\"param\":\"1\"}", ShadowLog.getLogsForTag("Unity").get(0).msg);
        assertEquals(Arrays.asList("{\"key\":\"A\",\"param\":\"1\"}", "{\"key\":\"B\"}",
                "{\"key\":\"C\",\"param\":\"{\\\"openID\\\":\\\"o1\\\"}\"}"), UnityMessages.all());
    }
}
