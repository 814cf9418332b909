package com.renrador.sdk;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads back what reached the Unity stand-in: each message's JSON, in order.
 */
public class UnityMessages {
    public static List<String> all() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            // Drops the object.method prefix up to the first space; the JSON after it may itself
            // contain spaces.
            messages.add(item.msg.substring(item.msg.indexOf(' ') + 1));
        }
        return messages;
    }
}
