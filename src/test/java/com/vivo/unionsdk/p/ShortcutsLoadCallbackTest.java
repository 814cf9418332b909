/*
 * Feeds ShortcutsLoadCallback canned loads and checks three things: what reaches ShortcutManager,
 * the owner's loaded and failed flags, and the statuses collected by the callback. With 4 as the
 * last constructor argument, seven entries publish the four lowest ranks, only those four get
 * icons, and the status is 0. An empty load reports -4, and a load whose labels are all empty or
 * null reports -5. A failure reports -6, and the owner learns of it only once the main looper
 * runs.
 */
package com.vivo.unionsdk.p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;

import com.vivo.unionsdk.s.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsLoadCallbackTest {
    final Context context = RuntimeEnvironment.getApplication();
    final g owner = new g();
    final List<Integer> statuses = new ArrayList<>();
    /**
     * statuses::add serves as the status callback, so each reported code lands in the list in
     * order.
     */
    final ShortcutsLoadCallback callback = new ShortcutsLoadCallback(owner, context, statuses::add, 4);

    void succeed(a_2... entries) {
        callback.onDataLoadSucceeded(new com.vivo.unionsdk.q.h(new ArrayList<>(Arrays.asList(entries))));
        // Status reports run as tasks on the main thread, so the looper must idle before statuses
        // holds them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static a_2 entry(int rank, String label) {
        return new a_2("s" + rank, label, rank, "/icons/" + rank + ".png");
    }

    @Test
    public void publishesFirstSortedEntriesWithIcons() {
        // The ranks are shuffled and 5 is absent. Sorted, the first four are ranks 0 to 3, which
        // the assertions below expect.
        a_2[] entries = {entry(6, "F"), entry(2, "B"), entry(7, "G"), entry(0, "Z"), entry(4, "D"), entry(1, "A"), entry(3, "C")};
        succeed(entries);

        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : context.getSystemService(ShortcutManager.class).getDynamicShortcuts()) {
            ids.add(info.getId());
        }
        Collections.sort(ids);
        assertEquals(Arrays.asList("s0", "s1", "s2", "s3"), ids);
        for (a_2 item : entries) {
            // An entry has an icon exactly when its rank is below 4, so icons are loaded only for
            // published entries.
            assertEquals(item.id, item.rank < 4, item.icon != null);
        }
        assertEquals("/icons/0.png", entries[3].icon.getUri().getPath());
        assertTrue(owner.loaded);
        assertEquals(Collections.singletonList(0), statuses);
    }

    @Test
    public void emptyDataAndFilteredOutDataReportTheirOwnStatus() {
        succeed();
        // An empty label and a null label are both filtered out, leaving nothing to publish, hence
        // -5 rather than -4.
        succeed(entry(1, ""), entry(2, null));
        assertEquals(Arrays.asList(-4, -5), statuses);
        assertTrue(context.getSystemService(ShortcutManager.class).getDynamicShortcuts().isEmpty());
    }

    @Test
    public void failureLogsTellsOwnerAndReportsMinus6() {
        callback.onDataLoadFailed(new com.vivo.unionsdk.q.a_2(500, "server busy"));
        // The owner is not told at once, which shows that failure handling is posted to the main
        // thread.
        assertFalse(owner.failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(owner.failed);
        assertEquals(Collections.singletonList(-6), statuses);
        assertEquals("getDynamicShortcutsData requestDatas error :code=500, message=server busy",
                ShadowLog.getLogsForTag("UnionManager").get(0).msg);
    }
}
