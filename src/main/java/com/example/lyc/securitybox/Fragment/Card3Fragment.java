/*
 * Shows the third result card. When the static RoutineNumber3 is 1, it shows a fixed
 * intimidation-fraud title and description. Otherwise it shows a low-risk reassurance. The flag is
 * read only while the view is inflated, so a later change shows only after the view is rebuilt.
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

public class Card3Fragment extends Fragment{
    View rootView;
    TextView Card3Tv1,Card3Tv2;
    /**
     * Public static switch with a default of 0. Only the value 1 picks the fraud description and
     * every other value picks the reassurance.
     */
    public  static int RoutineNumber3;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card3,container,false);
        Card3Tv1 = (TextView)rootView.findViewById(R.id.textView1);
        Card3Tv2 = (TextView)rootView.findViewById(R.id.textView2);
        if(RoutineNumber3 == 1) {
            Card3Tv1.setText("恐吓诈骗");
            Card3Tv2.setText("冒充国家公职人员，谎称被害人涉嫌洗钱、藏毒等犯罪活动；冒充亲友师长，谎称受伤、犯罪或被绑架。\n");
        }
        else {
            Card3Tv1.setText("请放心");
            Card3Tv2.setText("此短信为诈骗短信的概率极低，请您放心！\n");
        }
        return rootView;
    }
}
