/*
 * Checks the ApplyPermissions and GotoSetting bridge calls against Android's runtime permission
 * flow under Robolectric. applyAndAnswer sends the config list and lets the request be issued. It
 * then grants in the app shadow the names marked G, feeds the results back as the activity result,
 * and returns what Unity got. The answers are 0 when all are granted, 1 when only optional ones
 * are denied, 2 when a necessary one is missing after a partial grant and 3 when all are denied. A
 * bad, empty or already held list answers 0 without asking.
 */
package com.renrador.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.renrador.sdk.Interactive.UnityMessageBridge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplyPermissionsTest {
    static final String CAMERA = "android.permission.CAMERA";
    static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    static final String LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    /**
     * Ids may be bare, like CAMERA, or full permission names. Both are asked as
     * android.permission.* names, in list order.
     */
    static final String CONFIGS = "[{\"id\":\"CAMERA\",\"necessary\":true},"
            + "{\"id\":\"android.permission.RECORD_AUDIO\",\"necessary\":true},"
            + "{\"id\":\"ACCESS_FINE_LOCATION\",\"necessary\":false}]";
    static final int G = PackageManager.PERMISSION_GRANTED;
    static final int D = PackageManager.PERMISSION_DENIED;

    SDKActivity activity;
    /**
     * Names of the most recent request, set by applyAndAnswer for tests that check what was asked.
     */
    String[] asked;

    @Before
    public void startActivity() {
        activity = Robolectric.setupActivity(SDKActivity.class);
    }

    /** Asks through the bridge, answers Android's permission request, returns what Unity got. */
    List<String> applyAndAnswer(String json, int... results) {
        UnityMessageBridge.Instance.OnUnityCallVoid("ApplyPermissions", json);
        // The request fragment is added with commitAllowingStateLoss, so idling lets it attach and
        // issue the request before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Results are matched to names by index, so the varargs must hold at least as many codes
        // as names were asked.
        String[] names = asked = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        for (int i = 0; i < names.length; i++) {
            if (results[i] == G) {
                // Granting in the application shadow keeps checkSelfPermission in line with the
                // results fed back. A D leaves the permission ungranted.
                shadowOf(activity.getApplication()).grantPermissions(names[i]);
            }
        }
        // Delivering the result for the request intent reaches the fragment's
        // onRequestPermissionsResult with these names and codes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
        return UnityMessages.all();
    }

    /**
     * Builds the expected messages, with the code sent as a string param. For example, results(1,
     * 2) gives one ApplyPermissionResult with param "2".
     */
    static List<String> results(int count, int code) {
        return Collections.nCopies(count, "{\"key\":\"ApplyPermissionResult\",\"param\":\"" + code + "\"}");
    }

    @Test
    public void allGrantedAnswers0AndAsksPrefixedIds() {
        assertEquals(results(1, 0), applyAndAnswer(CONFIGS, G, G, G));
        assertArrayEquals(new String[] {CAMERA, RECORD_AUDIO, LOCATION}, asked);
    }

    @Test
    public void necessaryGrantedOptionalDeniedAnswers1() {
        assertEquals(results(1, 1), applyAndAnswer(CONFIGS, G, G, D));
    }

    @Test
    public void necessaryMissingAfterPartialGrantAnswers2() {
        // RECORD_AUDIO is necessary and denied, so the answer is 2 even though CAMERA and location
        // are granted.
        assertEquals(results(1, 2), applyAndAnswer(CONFIGS, G, D, G));
    }

    @Test
    public void allDeniedAnswers3() {
        assertEquals(results(1, 3), applyAndAnswer(CONFIGS, D, D, D));
    }

    @Test
    public void badEmptyOrHeldListAnswers0WithoutAsking() {
        // CAMERA is held beforehand, so the third list below needs nothing new.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // Unparseable JSON, an empty list and a fully held list must each answer 0, and none of
        // them may start a request.
        for (String json : new String[] {"not json", "[]", "[{\"id\":\"CAMERA\",\"necessary\":true}]"}) {
            UnityMessageBridge.Instance.OnUnityCallVoid("ApplyPermissions", json);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(results(3, 0), UnityMessages.all());
    }

    @Test
    public void gotoSettingOpensThisAppsDetails() {
        UnityMessageBridge.Instance.OnUnityCallVoid("GotoSetting", "");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        // The data URI names this app's own package, so settings open its details page.
        assertEquals("package:com.renrador.frcs.vivo", intent.getDataString());
    }
}
