/*
 * Connects a Unity game to the vivo union SDK over the shared message bridge. onUnityMessageVoid
 * lets the base class handle its keys first, then routes the charge, auto-login, quit and role
 * keys to the matching vivo calls. Vivo setup waits until the first login request, and the
 * callbacks send login and payment outcomes back to Unity as SG_ messages. The activity and
 * context it relies on come from the base lifecycle methods.
 */
package com.renrador.frcs.vivo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.renrador.sdk.Interactive.UnityMessageBridge;
import com.renrador.sdk.SDKBase;
import com.renrador.sdk.Utils.Utils;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.util.List;

public class VivoSDK extends SDKBase {
    public static final VivoSDK Ins = new VivoSDK();
    /**
     * Sent as the app id on every pay order built in LaunchCharge.
     */
    static final String APP_ID = "105607001";
    /**
     * GS_ keys are matched against messages from Unity, SG_ keys name the messages sent back to
     * it.
     */
    static String GS_CHECK_AUTOLOGIN = "GS_CHECK_AUTOLOGIN";
    static String GS_LOGIN = "GS_LOGIN";
    static String GS_LOGOUT = "GS_LOGOUT";
    static String GS_CHARGE = "GS_CHARGE";
    static String GS_CLICK_QUIT = "GS_CLICK_QUIT";
    static String GS_ROLE = "GS_ROLE";
    static String SG_LOGIN_SUCCESS = "SG_LOGIN_SUCCESS";
    static String SG_LOGIN_FAILED = "SG_LOGIN_FAILED";
    static String SG_CHARGE_RSP = "SG_CHARGE_RSP";

    boolean initialized = false;

    @Override
    public void OnApplicationCreate(Application application) {
        // Must run first: the base stores application and context, and InitSDK later needs the
        // context for onPrivacyAgreed.
        super.OnApplicationCreate(application);
        this.ListenMessageFromUnity(GS_CHARGE);
        this.ListenMessageFromUnity(GS_CHECK_AUTOLOGIN);
        this.ListenMessageFromUnity(GS_CLICK_QUIT);
        this.ListenMessageFromUnity(GS_ROLE);
    }

    @Override
    public void onCreate(Activity activity) {
        // The base call stores the activity used for login, pay, exit and toasts, and binds the
        // base message keys.
        super.onCreate(activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
    }

    /**
     * Registered in InitSDK; it only logs the order list it receives and sends nothing to Unity.
     */
    private MissOrderEventHandler mMissOrderEventHandler = new MissOrderEventHandler() {
        public void process(List<OrderResultInfo> orderResultInfos) {
            Log.i("FRCS", "registerOrderResultEventHandler: orderResultInfos = " + orderResultInfos);
        }

    };

    public void ShowToast(String text) {
        Utils.ShowToast(activity, text, Toast.LENGTH_LONG);
    }

    /**
     * Registered with the vivo SDK before each login; each outcome below ends in one message to
     * Unity.
     */
    private VivoAccountCallback mAccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String niceName, String openID, String accessToken) {
            // Only openID, accessToken and niceName are filled; pf, pfKey and payToken stay null
            // in the object sent to Unity.
            AccountInfoVivo ai = new AccountInfoVivo();
            ai.openID = openID;
            ai.accessToken = accessToken;
            ai.niceName = niceName;
            UnityMessageBridge.Instance.SendMessageToUnity(SG_LOGIN_SUCCESS, ai);
            // Asks vivo for this account's outstanding orders after Unity has been told of the
            // login.
            VivoUnionSDK.queryMissOrderResult(openID);
        }

        @Override
        public void onVivoAccountLogout(int i) {
            // Logout sends the same value-less message as a failed or cancelled login.
            UnityMessageBridge.Instance.SendMessageToUnity(SG_LOGIN_FAILED);
        }

        @Override
        public void onVivoAccountLoginCancel() {
            ShowToast("取消登录");
            UnityMessageBridge.Instance.SendMessageToUnity(SG_LOGIN_FAILED);
        }
    };

    /**
     * Runs InitSDK once; the flag is set only after InitSDK returns, so a throw leaves it false
     * and the next login retries.
     */
    private void EnsureInitialized() {
        if (!initialized) {
            InitSDK();
            initialized = true;
        }
    }

    private void InitSDK() {
        Log.i("FRCS", "InitSDK:");
        // Privacy consent is reported before the other vivo call here, using the application
        // context stored at startup.
        VivoUnionSDK.onPrivacyAgreed(context);
        VivoUnionSDK.registerMissOrderEventHandler(context, mMissOrderEventHandler);
    }

    @Override
    public void onUnityMessageVoid(String key, String value) {
        // Base keys (toast, permissions, settings) are handled first; none of them overlaps the
        // GS_ keys below.
        super.onUnityMessageVoid(key, value);
        if (key.equals(GS_LOGOUT))//退出登录（不做处理）
        {
        } else if (key.equals(GS_CHARGE))//支付
        {
            LaunchCharge(value);
        } else if (key.equals(GS_CLICK_QUIT))//退出游戏
        {
            onExitGame();
        } else if (key.equals(GS_CHECK_AUTOLOGIN))//登录
        {
            CheckAutoLogin();
        } else if (key.equals(GS_ROLE))//上报角色信息
        {
            ReportRole(value);
        }
    }

    /**
     * Parses the GS_ROLE payload and reports five of its fields; a null parse result is skipped.
     */
    private void ReportRole(String value) {
        SDKRole info = JSON.parseObject(value, new TypeReference<SDKRole>() {
        });
        if (info != null) {
            // Numbers become text and a null name becomes "null"; e.g. roleid 1001, rolelevel 12
            // and zoneid 3 go out as "1001", "12" and "3", in id, level, name, zone id, zone name
            // order.
            VivoRoleInfo roleInfo = new VivoRoleInfo(String.valueOf(info.roleid),
                    String.valueOf(info.rolelevel), String.valueOf(info.rolename), String.valueOf(info.zoneid), String.valueOf(info.zonename));
            VivoUnionSDK.reportRoleInfo(roleInfo);
        }
    }

    @Override
    public boolean onUnityMessageBoolean(String key, String value) {
        if (super.onUnityMessageBoolean(key, value)) {
            return true;
        }
        return false;
    }

    /**
     * Sets up vivo on demand, re-registers the account callback and starts login; the outcome
     * arrives later in mAccountCallback.
     */
    private boolean CheckAutoLogin() {
        Log.d("FRCS", "CheckAutoLogin: ");

        EnsureInitialized();
        VivoUnionSDK.registerAccountCallback(activity, mAccountCallback);
        VivoUnionSDK.login(activity);
        return true;
    }

    @Override
    public String onUnityMessageString(String key, String value) {
        return super.onUnityMessageString(key, value);
    }

    public void NotifyGamePayRet(int code) {
        SendMessageToUnity(SG_CHARGE_RSP, String.valueOf(code));
    }

    /**
     * Builds a vivo pay order from the GS_CHARGE JSON and starts payment; a null parse result
     * starts nothing and sends no reply.
     */
    private void LaunchCharge(String value) {
        SDKOrderVivo info = JSON.parseObject(value, new TypeReference<SDKOrderVivo>() {
        });

        if (info != null) {
            VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
            builder.setAppId(APP_ID);
            builder.setCpOrderNo(info.gameOrderID);
            // The amount is forwarded as its decimal text, e.g. 600 becomes "600"; no unit
            // conversion happens here.
            builder.setOrderAmount(String.valueOf(info.orderAmount));
            builder.setProductName(info.productName);
            builder.setProductDesc(info.productDes);
            builder.setExtUid(info.uid);
            builder.setNotifyUrl(info.notifyUrl);
            builder.setExtInfo(info.extInfo);
            builder.setVivoSignature(info.sig);
            VivoPayInfo vivoPayInfo = builder.build();


            VivoUnionSDK.payV2(activity, vivoPayInfo, new VivoPayCallback() {
                @Override
                public void onVivoPayResult(int code, OrderResultInfo orderResultInfo) {
                    Log.i("FRCS", "onVivoPayResult: " + code + "No:" + orderResultInfo.getTransNo());
                    // 0 is success, -1 cancelled, -100 an unknown state to be queried, anything
                    // else failure; each shows its own toast.
                    if (code ==  0) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        Log.i("FRCS", "sendCompleteOrderNotification: " + orderResultInfo.getTransNo());
                    } else if (code == -1) {
                        ShowToast("取消支付");
                    } else if (code == -100) {
                        ShowToast("未知状态，请查询订单");
                    } else {
                        ShowToast("支付失败");
                    }
                    // Sent without a value after every outcome, so Unity receives the same message
                    // whether payment succeeded or not.
                    UnityMessageBridge.Instance.SendMessageToUnity(SG_CHARGE_RSP);
                }
            });
        }
    }

    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int i, OrderResultInfo orderResultInfo) {
        }
    };

    private void onExitGame() {
        // Shows vivo's exit confirmation; only confirm finishes the activity, cancel leaves the
        // game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                activity.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }

    /**
     * Target type for the GS_CHARGE JSON; fastjson fills fields by name, and appID is never read.
     */
    public static class SDKOrderVivo {
        public String appID;
        public String extInfo;
        public String gameOrderID;
        public String notifyUrl;
        public int orderAmount;
        public String productDes;
        public String productName;
        public String sig;
        public String uid;
    }

    /**
     * Target type for the GS_ROLE JSON; ReportRole reads only roleid, rolelevel, rolename, zoneid
     * and zonename.
     */
    public static class SDKRole {
        public int balanceid;
        public String balancename;
        public int balancenum;
        public String createRoleUTCTime;
        public String currentUTCTime;
        public String gender;
        public int partyid;
        public String partyname;
        public int partyroleid;
        public String partyrolename;
        public int power;
        public String profession;
        public String professionid;
        public long roleid;
        public int rolelevel;
        public String rolename;
        public String type;
        public int vip;
        public int zoneid;
        public String zonename;
    }


}
