package com.example.lyc.securitybox.View;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose paging direction is chosen by setOrientation; ViewPager itself pages
 * horizontally, the one direction the screens use.
 */
public class OrientedViewPager extends ViewPager {

    public enum Orientation { HORIZONTAL }

    private Orientation mOrientation = Orientation.HORIZONTAL;

    public OrientedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOrientation(Orientation orientation) {
        mOrientation = orientation;
    }
}
