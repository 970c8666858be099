/*
 * Runs the call-log screen over a provider holding two calls. It checks the listed rows, how a tap
 * moves and clears the mark, and the check and back buttons.
 */
package com.example.lyc.securitybox.Activity;

import android.app.Activity;
import android.widget.ListView;

import com.example.lyc.securitybox.Adapter.NameAndNumberAdapter;
import com.example.lyc.securitybox.Phone;
import com.example.lyc.securitybox.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Collections;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CallRecordTest {
    @Test
    public void showsTheCallLogAndMarksTheTappedCall() throws Exception {
        Phone.providers();
        // Noon in the default time zone keeps both calls on their intended day whatever zone the
        // tests run in.
        long noon = LocalDate.of(2026, 12, 16).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Phone.call("张三", "13800138000", noon, 65);
        // A call without a name and with 3725 seconds, which is 1 h 2 min 5 s, the duration the
        // row must show.
        Phone.call(null, "95566", noon - 86400000L, 3725);
        // The mark index is static, so it is reset here to make the first row start marked.
        NameAndNumberAdapter.selectedIndex = 0;
        assertEquals(CallRecord.class.getName(), Phone.launchers().get(0));
        Activity activity = Phone.launch(CallRecord.class.getName());

        assertEquals(Arrays.asList("张三 | 13800138000 | 2026-12-16 | 1  1分5秒",
                "未知 | 95566 | 2026-12-15 | 2  1小时2分5秒"), Phone.rows(activity));
        assertEquals(Collections.singletonList(0), Phone.marked(activity));
        Phone.tap(activity, 1);
        assertEquals(Collections.singletonList(1), Phone.marked(activity));
        ((ListView) activity.findViewById(R.id.list_view)).invalidateViews();
        // After invalidateViews, running the looper rebinds every row from the adapter, so the
        // mark is checked against adapter state rather than the tapped view alone.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList(1), Phone.marked(activity));
        // Tapping the marked row again clears it.
        Phone.tap(activity, 1);
        assertEquals(Collections.emptyList(), Phone.marked(activity));

        // With no row marked, the check button still starts TestResult.
        activity.findViewById(R.id.test).performClick();
        assertEquals(TestResult.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
