/*
 * Hosts the three result cards in a horizontal OrientedViewPager with a stacked page transformer.
 * Each time the view is created, the card list is rebuilt with new fragment instances and wrapped
 * in a new ContentFragmentAdapter. Each card decides its text from its own static flag when it is
 * created.
 */
package com.example.lyc.securitybox.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lyc.securitybox.Adapter.ContentFragmentAdapter;
import com.example.lyc.securitybox.R;
import com.example.lyc.securitybox.Transformer.HorizontalStackTransformer;
import com.example.lyc.securitybox.View.OrientedViewPager;

import java.util.ArrayList;
import java.util.List;

public class RoutineFragment extends Fragment {
    private View rootView;
    private TextView textPage;
    private ContentFragmentAdapter mContentFragmentAdapter;
    private OrientedViewPager mOrientedViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container,Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_routine,container,false);
        mOrientedViewPager = (OrientedViewPager)rootView.findViewById(R.id.view_pager);
        textPage = (TextView)rootView.findViewById(R.id.textPage);
        // The list is cleared first, so a rebuild of the view keeps exactly three cards.
        mFragments.clear();
        mFragments.add(new Card1Fragment());
        mFragments.add(new Card2Fragment());
        mFragments.add(new Card3Fragment());
        // Uses the activity's fragment manager rather than a child fragment manager.
        mContentFragmentAdapter = new ContentFragmentAdapter(getActivity().getSupportFragmentManager(),mFragments);
        mOrientedViewPager.setOrientation(OrientedViewPager.Orientation.HORIZONTAL);
        // A limit of 3 keeps all three cards alive, so swiping never destroys and rebuilds them.
        mOrientedViewPager.setOffscreenPageLimit(3);
        // The true argument reverses the drawing order, so pages are drawn from last to first.
        mOrientedViewPager.setPageTransformer(true, new HorizontalStackTransformer(getActivity().getApplicationContext()));
        mOrientedViewPager.setAdapter(mContentFragmentAdapter);
        return rootView;
    }
}
