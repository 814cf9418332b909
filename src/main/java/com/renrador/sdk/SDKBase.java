/*
 * Common base for SDK adapters: it keeps the application, context and activity handed in by
 * lifecycle calls and acts as the Unity message listener. onCreate stores the activity and binds
 * four keys for toasts, permission requests, opening app settings and clipboard copy, and incoming
 * messages reach onUnityMessageVoid or onUnityMessageBoolean by key. A permission request filters
 * out granted permissions, asks for the rest, and reports one result code back to Unity under
 * ApplyPermissionResult. Subclasses call super in these handlers and add their own keys.
 */
package com.renrador.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renrador.sdk.Defines.PermissionConfig;
import com.renrador.sdk.Interactive.IUnityMessageListener;
import com.renrador.sdk.Interactive.UnityMessageBridge;
import com.renrador.sdk.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SDKBase implements ISDK,IUnityMessageListener {
    /**
     * Null until onCreate; every activity-bound call here, including the permission flow, needs it
     * set.
     */
    public Activity activity;
    /**
     * Application context, null until OnApplicationCreate.
     */
    protected Context context;
    protected Application application;

    protected final String LISTEN_COPY_TO_CLIPBOARD = "CopyToClipboard";
    protected final String LISTEN_APPLY_PERMISSIONS = "ApplyPermissions";
    protected final String LISTEN_GOTO_SETTING = "GotoSetting";
    protected final String LISTEN_SHOW_SYSTEM_TIP = "ShowSystemTip";
    protected final String SEND_APPLY_PERMISSION_RESULT = "ApplyPermissionResult";

    @Override
    public void OnApplicationCreate(Application application) {
        this.application = application;
        this.context = application.getApplicationContext();
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        ListenMessageFromUnity(LISTEN_COPY_TO_CLIPBOARD);
        ListenMessageFromUnity(LISTEN_APPLY_PERMISSIONS);
        ListenMessageFromUnity(LISTEN_GOTO_SETTING);
        ListenMessageFromUnity(LISTEN_SHOW_SYSTEM_TIP);
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onUnityMessageVoid(String key, String value) {
        // Unknown keys are ignored so subclasses can handle them after calling super.
        if (key.equals(LISTEN_SHOW_SYSTEM_TIP)) {
            Utils.ShowToast(activity, value, Toast.LENGTH_SHORT);
        } else if (key.equals(LISTEN_APPLY_PERMISSIONS)) {
            ApplyPermissions(value);
        } else if (key.equals(LISTEN_GOTO_SETTING)) {
            XXPermissions.startPermissionActivity(activity);
        }
    }

    @Override
    public boolean onUnityMessageBoolean(String key, String value) {
        // Returns the copy result from Utils; any other key gives false, which tells subclasses
        // the key is not handled here.
        if (key.equals(LISTEN_COPY_TO_CLIPBOARD)) {
            return Utils.CopyTextToClipboard(activity, value);
        }
        return false;
    }

    /**
     * Defaults for keys no subclass handles: 0 here, null for strings.
     */
    @Override
    public int onUnityMessageInt(String key, String value) {
        return 0;
    }

    @Override
    public String onUnityMessageString(String key, String value) {
        return null;
    }

    /**
     * Input is a JSON array of PermissionConfig; unparseable, null or empty input is answered with
     * 0 at once.
     */
    void ApplyPermissions(String json) {
        List<PermissionConfig> array;
        try {
            array = JSONObject.parseArray(json, PermissionConfig.class);
        } catch (Exception e) {
            array = null;
            Log.e("FRCS", e.toString());
        }
        if (array == null || array.isEmpty()) {
            OnApplyPermissionsResult(0);
        } else {
            List<String> permissions = new ArrayList<>();
            List<String> necessaryPermissions = new ArrayList<>();
            List<String> optionalPermissions = new ArrayList<>();
            for (PermissionConfig config : array) {
                // Bare names get the platform prefix, e.g. "CAMERA" becomes
                // "android.permission.CAMERA", while "android.permission.CAMERA" is left as is.
                if (!config.id.startsWith("android.")) {
                    config.id = "android.permission." + config.id;
                }
                // Only missing permissions are requested; each goes to exactly one of the
                // necessary or optional lists, so their sizes add up to the request size.
                if (!XXPermissions.isGranted(activity, config.id)) {
                    permissions.add(config.id);
                    if (config.necessary)
                        necessaryPermissions.add(config.id);
                    else
                        optionalPermissions.add(config.id);
                }
            }
            // Everything already granted: reply 0 without showing a prompt.
            if (permissions.isEmpty()) {
                OnApplyPermissionsResult(0);
                return;
            }
            XXPermissions.with(activity)
                    .permission(permissions)
                    .unchecked()
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            // Partial grant: 1 if every necessary permission is now held, 2 if any
                            // is still missing.
                            if (allGranted) {
                                OnApplyPermissionsResult(0);
                            } else {
                                if (XXPermissions.isGranted(activity, necessaryPermissions)) {
                                    // 必要权限已授予
                                    OnApplyPermissionsResult(1);
                                } else {
                                    // 必要权限未授予
                                    OnApplyPermissionsResult(2);
                                }

                            }
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                            // After a partial grant onGranted has already replied.
                            if (permissions.size() < necessaryPermissions.size() + optionalPermissions.size())
                                return;
                            // After a full denial the reply is 1 if the necessary permissions are
                            // held, else 3.
                            if (XXPermissions.isGranted(activity, necessaryPermissions)) {
                                // 必要权限已授予
                                OnApplyPermissionsResult(1);
                            } else {
                                // 授权被拒绝
                                OnApplyPermissionsResult(3);
                            }
                        }
                    });

        }
    }

    void OnApplyPermissionsResult(int result)// 0 允许全部 1 允许必要权限 2 必要权限未允许 3 拒绝
    {
        // The code travels as text, e.g. 2 becomes "2".
        SendMessageToUnity(SEND_APPLY_PERMISSION_RESULT, String.valueOf(result));
    }

    /**
     * Registers this object with the bridge singleton for key.
     */
    protected void ListenMessageFromUnity(String key) {
        UnityMessageBridge.Instance.SetListener(key, this);
    }

    /**
     * Thin forwards to the bridge singleton: key only, key with text, or key with an object.
     */
    protected void SendMessageToUnity(String key) {
        UnityMessageBridge.Instance.SendMessageToUnity(key);
    }

    protected void SendMessageToUnity(String key, String value) {
        UnityMessageBridge.Instance.SendMessageToUnity(key, value);
    }

    protected void SendMessageToUnity(String key, Object value) {
        UnityMessageBridge.Instance.SendMessageToUnity(key, value);
    }
}
