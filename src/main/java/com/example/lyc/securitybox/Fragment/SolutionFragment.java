/*
 * Shows advice text chosen by the static solution value. A value of 1 gives guidance for a
 * suspicious prize-style message, and 2 says it is fine to talk with the contact. Any other value
 * leaves the layout's own text in place.
 */
package com.example.lyc.securitybox.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lyc.securitybox.R;

public class SolutionFragment extends Fragment {
    public TextView textView;
    /**
     * Read only when the view is created, so it must be set before this fragment is shown.
     */
    public static int solution;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_solution, container, false);
        textView = (TextView)view.findViewById(R.id.solution_text);
        if (solution == 1) {
            textView.setText("\n\t\t\t\t\t如果你的手机收到这类短信，请给自己几秒钟的思考时间，想想自己是否将手机号码投入摇奖或参与过什么活动，如果没有，删除它，不要回复，更不要相信天上掉下的这个大奖。");
        }
        else if(solution == 2) {
            textView.setText("\t\t\t\t您可以放心的与该联系人进行交流！");
        }
        return view;
    }
}
