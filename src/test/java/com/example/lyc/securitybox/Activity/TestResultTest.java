/*
 * Drives TestResult with chosen texts and reads back what it shows: the gauge's drawn text, the
 * title of each of the three cards, and the advice. check is shared with MessageRecordTest. The
 * second test brings each card to the front in turn and checks where the stack leaves every card.
 */
package com.example.lyc.securitybox.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.example.lyc.securitybox.Adapter.ContentFragmentAdapter;
import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.View.MyCircle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TestResultTest {
    /** Starts TestResult on a text and gives what it shows: gauge, card titles, advice. */
    public static List<String> check(Intent intent) {
        // setup runs create, start and resume; three seconds of looper time then let posted work
        // and timed animation finish before anything is read.
        TestResult activity = Robolectric.buildActivity(TestResult.class, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The gauge is drawn onto a bitmap so that the shadow canvas records its text calls.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1200, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.my_circle).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> shown = new ArrayList<>();
        // Draw events 2 and 1 give the percentage and the level word, joined as in "33% 中".
        shown.add(drawn.getDrawnTextEvent(2).text + " " + drawn.getDrawnTextEvent(1).text);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < 3; i++) shown.add(card(pager, i));
        shown.add(((TextView) activity.findViewById(R.id.solution_text)).getText().toString().trim());
        return shown;
    }

    private static String card(ViewPager pager, int i) {
        // getItem hands back the listed fragment itself, so its view is the one on screen.
        View view = ((ContentFragmentAdapter) pager.getAdapter()).getItem(i).getView();
        return ((TextView) view.findViewById(R.id.textView1)).getText().toString();
    }

    private static List<String> check(String content) {
        return check(new Intent(Intent.ACTION_VIEW).putExtra("content", content));
    }

    @Test
    public void findsTheRoutinesOfTheText() {
        // Only second-group words: the gauge shows 33, only the second card names a routine, and
        // advice 1 is shown.
        List<String> prize = check("恭喜您中奖了，奖品请到指定地点领取");
        assertEquals(Arrays.asList("33% 中", "请放心", "利诱诈骗", "请放心"), prize.subList(0, 4));
        assertTrue(prize.get(4).startsWith("如果你的手机收到这类短信"));

        // Words of the first and third groups: the gauge shows 66, two cards name routines, and
        // advice 0 is shown.
        assertEquals(Arrays.asList("66% 高", "虚假广告诈骗", "请放心", "恐吓诈骗",
                "请您提高警惕，切勿向对方透露个人信息或转账汇款，如有疑问请拨打110。"), check("您涉嫌洗钱，需先交一笔贷款"));
        // No group words: the gauge shows 0 and advice 2 is shown.
        assertEquals(Arrays.asList("0% 低", "请放心", "请放心", "请放心", "您可以放心的与该联系人进行交流！"),
                check("明天一起吃饭吧"));
    }

    @Test
    public void eachCardCanBeBroughtToTheFront() {
        // An empty text skips speech recognition.
        TestResult activity = Robolectric.buildActivity(TestResult.class, new Intent().putExtra("content", "")).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int front = 0; front < 3; front++) {
            // false jumps straight to the page without a scroll animation.
            pager.setCurrentItem(front, false);
            shadowOf(getMainLooper()).idle();
            for (int i = 0; i < 3; i++) {
                View card = ((ContentFragmentAdapter) pager.getAdapter()).getItem(i).getView();
                // x is the card's left edge on screen, relative to the pager. At xxhdpi the offset
                // is 60 px, so the cards one and two behind the front sit at 60 and 120, under a
                // quarter of a 1080 px wide pager.
                float x = card.getLeft() + card.getTranslationX() - pager.getScrollX();
                // in front, slid away to the left, or lying under the front card with its edge showing
                assertTrue(i == front ? x == 0 && card.getScaleY() == 1
                        : i < front ? x <= -card.getWidth() : x > 0 && x < pager.getWidth() / 4 && card.getScaleY() < 1);
            }
        }
    }
}
