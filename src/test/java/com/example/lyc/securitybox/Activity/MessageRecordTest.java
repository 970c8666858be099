/*
 * Runs the SMS screen over a provider holding three inbox messages and marks one by tapping. It
 * checks that the check button sends that message's text to TestResult, whose output is read
 * through TestResultTest.check. An empty inbox must show no rows and start nothing.
 */
package com.example.lyc.securitybox.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.example.lyc.securitybox.Adapter.Message_Adapter;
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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MessageRecordTest {
    @Test
    public void checksTheMarkedMessage() throws Exception {
        Phone.providers();
        long noon = LocalDate.of(2026, 12, 16).atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        Phone.sms("10086", "您的话费余额为35元", noon);
        // The only message with words of the second routine group.
        Phone.sms("95588", "恭喜您中奖了，请领取奖品", noon - 86400000L);
        Phone.sms("13700000000", "晚上一起吃饭吧", noon);
        // Reset the static mark so the first row starts marked.
        Message_Adapter.selectIndex = 0;
        assertEquals(MessageRecord.class.getName(), Phone.launchers().get(1));
        Activity activity = Phone.launch(MessageRecord.class.getName());

        // Each row joins the address, a running number with the body, and the day.
        assertEquals(Arrays.asList("10086 | 1   您的话费余额为35元 | 2026-12-16",
                "95588 | 2   恭喜您中奖了，请领取奖品 | 2026-12-15",
                "13700000000 | 3   晚上一起吃饭吧 | 2026-12-16"), Phone.rows(activity));
        Phone.tap(activity, 1);
        ((ListView) activity.findViewById(R.id.list_view)).invalidateViews();
        // Rebinding all rows from the adapter checks that only the tapped row stays marked.
        shadowOf(getMainLooper()).idle();
        assertEquals(Collections.singletonList(1), Phone.marked(activity));

        activity.findViewById(R.id.test).performClick();
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), check.getComponent().getClassName());
        // One group out of three gives 33, and the second card names it.
        assertEquals(Arrays.asList("33% 中", "请放心", "利诱诈骗"), TestResultTest.check(check).subList(0, 3));
    }

    @Test
    public void anEmptyInboxShowsNoRowsAndChecksNothing() throws Exception {
        Phone.providers();
        Activity activity = Phone.launch(MessageRecord.class.getName());
        assertEquals(Collections.emptyList(), Phone.rows(activity));
        // No reset of selectIndex is needed here: with no rows the guard returns for any index of
        // 0 or more.
        activity.findViewById(R.id.test).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
