/*
 * Lets layouts and callers ask a plain ViewPager for an orientation; the pager always pages
 * horizontally.
 */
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

    public OrientedViewPager(Context context, AttributeSet attrs) {
        // This is the constructor that layout inflation uses, so the pager can be declared in XML.
        super(context, attrs);
    }

    /** HORIZONTAL is ViewPager's own direction, so there is nothing to change. */
    public void setOrientation(Orientation orientation) {
    }
}
