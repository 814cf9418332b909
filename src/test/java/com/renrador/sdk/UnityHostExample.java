/*
 * Reads the calls file line by line and skips blank lines. Each line goes to the bridge method
 * named by its first word, and pending main-looper work runs before the answer is printed. Only
 * the messages that reached Unity since the previous line are printed after it.
 */
package com.renrador.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrador.sdk.Interactive.UnityMessageBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Plays Unity's part: starts the app and SDKActivity, makes each call of the file named by
 * -Dcalls (one a line: Void|Int|Boolean|String KEY MESSAGE) and prints its answer and what
 * reached Unity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() throws Exception {
        Robolectric.setupActivity(SDKActivity.class);
        UnityMessageBridge bridge = UnityMessageBridge.Instance;
        int seen = 0;
        // Without -Dcalls the default path examples/unity-calls.txt is used, relative to the
        // working directory.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "examples/unity-calls.txt")))) {
            if (line.isBlank()) {
                continue;
            }
            // The two appended spaces let a line with no message still split into three parts. For
            // example, "Void GS_CLICK_QUIT  " gives "Void", "GS_CLICK_QUIT" and " ", trimmed to
            // "". The limit of 3 keeps spaces inside the message.
            String[] call = (line + "  ").split(" ", 3);
            String message = call[2].trim();
            Object answer = "(void)";
            if (call[0].equals("Int")) {
                answer = bridge.OnUnityCallInt(call[1], message);
            } else if (call[0].equals("Boolean")) {
                answer = bridge.OnUnityCallBoolean(call[1], message);
            } else if (call[0].equals("String")) {
                answer = bridge.OnUnityCallString(call[1], message);
            } else {
                bridge.OnUnityCallVoid(call[1], message);
            }
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> " + line + "\n  answer: " + answer);
            List<String> messages = UnityMessages.all();
            for (String json : messages.subList(seen, messages.size())) {
                System.out.println("  to Unity: " + json);
            }
            // UnityMessages.all re-reads the whole log each time, so seen marks where the
            // unprinted messages start.
            seen = messages.size();
        }
    }
}
