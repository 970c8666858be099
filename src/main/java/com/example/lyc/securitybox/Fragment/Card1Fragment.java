/*
 * Shows the first result card. When the static RoutineNumber1 is 1, the card shows a fixed
 * fraud-category title and description. Otherwise it shows a low-risk reassurance. The flag is
 * read only when the view is created, so it must be set before the card is built.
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

public class Card1Fragment extends Fragment{
    View rootView;
    TextView Card1Tv1,Card1Tv2;
    /**
     * Public static flag written elsewhere. Any value other than 1, including the default 0,
     * selects the reassuring text.
     */
    public  static int RoutineNumber1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card1,container,false);
        Card1Tv1 = (TextView)rootView.findViewById(R.id.textView1);
        Card1Tv2 = (TextView)rootView.findViewById(R.id.textView2);
        if(RoutineNumber1 == 1) {
            Card1Tv1.setText("虚假广告诈骗");
            Card1Tv2.setText("办假证、高额度信用卡、高回报理财、贷款，出售低价车表、考试真题，提供私家侦探、窃听电话服务等。\n");
        }
        else {
            Card1Tv1.setText("请放心");
            Card1Tv2.setText("此短信为诈骗短信的概率极低，请您放心！\n");
        }
        return rootView;
    }
}
