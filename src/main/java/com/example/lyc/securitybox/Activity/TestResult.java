/*
 * Counts how many of three word groups occur in a text, then shows the share as a gauge, one card
 * per group and a piece of advice. The text comes from the "content" extra or, without one, from
 * the recorded call file turned into words by MscTest, which blocks onCreate until recognition
 * ends. The results reach the fragments through static fields that are set before the layout and
 * the fragment transaction.
 */
package com.example.lyc.securitybox.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;

import com.example.lyc.securitybox.Fragment.Card1Fragment;
import com.example.lyc.securitybox.Fragment.Card2Fragment;
import com.example.lyc.securitybox.Fragment.Card3Fragment;
import com.example.lyc.securitybox.Fragment.RoutineFragment;
import com.example.lyc.securitybox.Fragment.SolutionFragment;
import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.UnderstandFile.MscTest;
import com.example.lyc.securitybox.View.MyCircle;

/**
 * Checks a text for the three fraud routines of the result cards and shows the likelihood, the
 * cards and the advice. The text is the "content" extra, else the last recorded call in words.
 */
public class TestResult extends FragmentActivity {
    /**
     * The words of each routine, in the order of the cards that describe them.
     */
    private static final String[][] ROUTINE_WORDS = {
            {"办假证", "信用卡", "理财", "贷款", "低价", "真题", "私家侦探", "窃听"},
            {"中奖", "奖品", "补贴", "拆迁款", "社保金", "奖助学金"},
            {"洗钱", "藏毒", "受伤", "犯罪", "绑架"}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = getIntent().getStringExtra("content");
        if (content == null) {
            // Stays empty when recognition is interrupted, so no group is found and the gauge
            // shows 0.
            content = "";
            try {
                // The same file that PhoneThread records.
                content = new MscTest(this).voice2words(Environment.getExternalStorageDirectory().getPath()+"/htw.wav");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        int[] found = new int[ROUTINE_WORDS.length];
        int count = 0;
        for (int i = 0; i < ROUTINE_WORDS.length; i++) {
            // The break counts each group at most once, so count is 0 to 3 however many of a
            // group's words occur.
            for (String word : ROUTINE_WORDS[i]) {
                if (content.contains(word)) {
                    found[i] = 1;
                    count++;
                    break;
                }
            }
        }
        // The cards and the advice read these only when their views are built.
        Card1Fragment.RoutineNumber1 = found[0];
        Card2Fragment.RoutineNumber2 = found[1];
        Card3Fragment.RoutineNumber3 = found[2];
        // The second group decides first: any of its words gives 1; otherwise the value is 2 when
        // nothing was found and 0 when another group was. Example: words of the first and third
        // groups give found {1,0,1}, count 2, solution 0.
        SolutionFragment.solution = found[1] == 1 ? 1 : count == 0 ? 2 : 0;
        // The gauge target set after this is count * 100 / 3 in integer arithmetic, so 0, 33, 66
        // or 100.
        setContentView(R.layout.activity_test_result);
        ((MyCircle) findViewById(R.id.my_circle)).animateTo(count * 100 / ROUTINE_WORDS.length);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.routine_layout, new RoutineFragment())
                .add(R.id.solution_layout, new SolutionFragment())
                .commit();
    }
}
