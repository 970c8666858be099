/*
 * Phone.providers() runs before any call or message is seeded, and all seeding ends before the
 * first launch, so every activity starts with the same rows; all dates count back from one shared
 * now.
 */
package com.example.lyc.securitybox;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric (mvn -q test -Dtest=Start): puts a few calls and messages in the
 * stand-in call log and SMS inbox, launches each launcher entry of the manifest in turn and prints
 * the rows that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        Phone.providers();
        long now = System.currentTimeMillis();
        Phone.call("张三", "13800138000", now, 65);
        // No name, dated 86400000 ms (one day) back; the next call is two days back.
        Phone.call(null, "95566", now - 86400000L, 3725);
        Phone.call("李四", "13912345678", now - 2 * 86400000L, 12);
        Phone.sms("10086", "您的话费余额为35元。", now);
        // 3600000 ms is one hour, so the messages sit at now, one hour and two hours back.
        Phone.sms("95588", "恭喜您中奖了，请登录领取奖品。", now - 3600000L);
        Phone.sms("13700000000", "晚上一起吃饭吧", now - 7200000L);
        for (String name : Phone.launchers()) {
            Activity activity = Phone.launch(name);
            System.out.println(name + " (" + activity.getTitle() + ")");
            for (String row : Phone.rows(activity)) System.out.println("  " + row);
        }
    }
}
