/*
 * Shows the second result card. When the static RoutineNumber2 is 1, it shows a fixed
 * inducement-fraud title and description. Otherwise it shows a low-risk reassurance. The value
 * counts only when onCreateView runs, so it has to be set before this card's view is made.
 */
package com.example.lyc.securitybox.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lyc.securitybox.R;

public class Card2Fragment extends Fragment{
    View rootView;
    TextView Card2Tv1,Card2Tv2;
    /**
     * Static and shared across instances. It defaults to 0, which gives the reassuring text, and
     * only 1 selects the fraud description.
     */
    public  static int RoutineNumber2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card2,container,false);
        Card2Tv1 = (TextView)rootView.findViewById(R.id.textView1);
        Card2Tv2 = (TextView)rootView.findViewById(R.id.textView2);
        if(RoutineNumber2 == 1) {
            Card2Tv1.setText("利诱诈骗");
            Card2Tv2.setText("以中奖、奖品、补贴、拆迁款、社保金等为诱饵；称考生获得奖助学金。\n");
        }
        else {
            Card2Tv1.setText("请放心");
            Card2Tv2.setText("此短信为诈骗短信的概率极低，请您放心！\n");
        }
        return rootView;
    }
}
