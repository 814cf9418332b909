/*
 * Drives VivoSDK through UnityMessageBridge the way Unity would, against the stubbed VivoUnionSDK.
 * Each test checks three things: the JSON that reached Unity (read back from the "Unity" log tag
 * by UnityMessages), the latest toast, and the pay or role info that the stub recorded. The stub's
 * one-shot answers, setLoginAccount and setPayResult, are used up by the next login or payV2 call.
 * Each must therefore be set right before the call it is meant for.
 */
package com.renrador.frcs.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.renrador.sdk.Interactive.UnityMessageBridge;
import com.renrador.sdk.SDKActivity;
import com.renrador.sdk.UnityMessages;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VivoSDKTest {
    /**
     * Every GS_CHARGE that reaches payV2 answers Unity with this key and no param, whatever the
     * pay result code.
     */
    static final String CHARGE_RSP = "{\"key\":\"SG_CHARGE_RSP\"}";
    /**
     * The appID 999 here never reaches payV2. chargeFillsPayInfoAndAnswersUnpaid expects appId
     * 105607001, so the SDK supplies its own app id. The numeric orderAmount 600 arrives as the
     * string "600".
     */
    static final String ORDER = "{\"appID\":\"999\",\"gameOrderID\":\"G-1\",\"orderAmount\":600,"
            + "\"productName\":\"60钻石\",\"productDes\":\"钻石\",\"uid\":\"u7\",\"notifyUrl\":\"https://pay.example/n\","
            + "\"extInfo\":\"x\",\"sig\":\"s1\"}";

    SDKActivity activity;
    final UnityMessageBridge bridge = UnityMessageBridge.Instance;

    @Before
    public void startActivity() {
        // VivoSDK.Ins outlives each test's app, so each test starts uninitialised.
        VivoSDK.Ins.initialized = false;
        // setupActivity runs onCreate, onStart and onResume, so VivoSDK.Ins sees the same hooks as
        // on a device.
        activity = Robolectric.setupActivity(SDKActivity.class);
    }

    /**
     * Counts the lines under a tag whose message matches exactly. This shows that a step ran once
     * rather than merely at least once.
     */
    static long logCount(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(message)).count();
    }

    @Test
    public void loginSendsAccountThenQueriesMissedOrders() {
        // Only the next login gets this account. The param is itself a JSON string with the keys
        // accessToken, niceName and openID.
        VivoUnionSDK.setLoginAccount("阿星", "open-42", "tok");
        bridge.OnUnityCallVoid("GS_CHECK_AUTOLOGIN", "");
        assertEquals(Collections.singletonList("{\"key\":\"SG_LOGIN_SUCCESS\",\"param\":"
                + "\"{\\\"accessToken\\\":\\\"tok\\\",\\\"niceName\\\":\\\"阿星\\\",\\\"openID\\\":\\\"open-42\\\"}\"}"),
                UnityMessages.all());
        // The stub's missed-order handler gets an empty list, logged as []. A count of 1 shows
        // that the query ran once, after login.
        assertEquals(1, logCount("FRCS", "registerOrderResultEventHandler: orderResultInfos = []"));
    }

    @Test
    public void cancelledLoginsFailAndInitialiseOnce() {
        // No account is set, so the stub cancels both logins and each one answers SG_LOGIN_FAILED
        // with no param.
        bridge.OnUnityCallVoid("GS_CHECK_AUTOLOGIN", "");
        bridge.OnUnityCallVoid("GS_CHECK_AUTOLOGIN", "");
        assertEquals("取消登录", ShadowToast.getTextOfLatestToast());
        String failed = "{\"key\":\"SG_LOGIN_FAILED\"}";
        assertEquals(Arrays.asList(failed, failed), UnityMessages.all());
        // InitSDK: is logged once although login runs twice, so the second check does not
        // initialise again.
        assertEquals(1, logCount("FRCS", "InitSDK:"));
    }

    @Test
    public void chargeFillsPayInfoAndAnswersUnpaid() {
        // No setPayResult is set, so the stub answers -2. That shows 支付失败 and still sends
        // CHARGE_RSP.
        bridge.OnUnityCallVoid("GS_CHARGE", ORDER);
        VivoPayInfo info = VivoUnionSDK.lastPayInfo;
        assertEquals(Arrays.asList("105607001", "G-1", "600", "60钻石", "钻石", "u7", "https://pay.example/n", "x", "s1"),
                Arrays.asList(info.appId, info.cpOrderNo, info.orderAmount, info.productName, info.productDesc,
                        info.extUid, info.notifyUrl, info.extInfo, info.vivoSignature));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList(CHARGE_RSP), UnityMessages.all());
    }

    @Test
    public void chargeShowsEachResultCodesToast() {
        // Codes 0, -1 and -100 each map to their own toast, yet all of them send the same
        // CHARGE_RSP.
        int[] codes = {0, -1, -100};
        String[] toasts = {"支付成功", "取消支付", "未知状态，请查询订单"};
        for (int i = 0; i < codes.length; i++) {
            // payV2 clears the set result, so it must be set again before each charge.
            VivoUnionSDK.setPayResult(codes[i]);
            bridge.OnUnityCallVoid("GS_CHARGE", ORDER);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList(CHARGE_RSP, CHARGE_RSP, CHARGE_RSP), UnityMessages.all());
    }

    @Test
    public void chargeOfNullJsonStartsNoPayment() {
        // Cleared first so that a pay info left by an earlier test cannot satisfy the assertNull.
        VivoUnionSDK.lastPayInfo = null;
        // The JSON literal null yields no order, so payV2 is never called and nothing is sent to
        // Unity.
        bridge.OnUnityCallVoid("GS_CHARGE", "null");
        assertNull(VivoUnionSDK.lastPayInfo);
        assertTrue(UnityMessages.all().isEmpty());
    }

    @Test
    public void roleReachesReportRoleInfo() {
        // roleid 12345678901 is beyond int range yet arrives as the exact string "12345678901".
        // Every number becomes a string in VivoRoleInfo.
        bridge.OnUnityCallVoid("GS_ROLE", "{\"roleid\":12345678901,\"rolelevel\":37,\"rolename\":\"剑客\",\"zoneid\":5,\"zonename\":\"五区\"}");
        VivoRoleInfo role = VivoUnionSDK.lastRoleInfo;
        assertEquals(Arrays.asList("12345678901", "37", "剑客", "5", "五区"),
                Arrays.asList(role.roleId, role.roleLevel, role.roleName, role.zoneId, role.zoneName));
    }

    /**
     * GS_CLICK_QUIT opens the stub's exit dialog, and clicking a button runs its callback. Idling
     * the main looper then runs any work the callback posted before the assertions check it.
     */
    void quitAndClick(int button) {
        bridge.OnUnityCallVoid("GS_CLICK_QUIT", "");
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void exitConfirmFinishesAndCancelKeepsActivity() {
        // Cancel comes first because finishing cannot be undone. The reverse order could not show
        // that cancel keeps the activity.
        quitAndClick(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        quitAndClick(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
