/*
 * Turns ViewPager pages into a card stack by setting each page's horizontal shift and height scale
 * from its position relative to the current page.
 */
package com.example.lyc.securitybox.Transformer;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stacks the cards: the current one is in front, each later one lies under it, a little lower and
 * shifted right so that its edge shows, and a card swiped to the left slides away.
 */
public class HorizontalStackTransformer implements ViewPager.PageTransformer {
    private float offset;   //每张卡片露出的宽度(px)

    public HorizontalStackTransformer(Context context) {
        // 20 dp in pixels; at density 3 that is 60.
        offset = 20 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void transformPage(View page, float position) {
        // The current page (0) and the pages to its left keep their normal place and full height,
        // so they scroll off with the swipe.
        if (position <= 0) {
            page.setTranslationX(0);
            page.setScaleY(1);
        } else {
            page.setScaleY(1 - 0.1f * position);
            // A page at position p would start p widths to the right; shifting it by (offset -
            // width) * p leaves its left edge p * offset right of the front card, for example 60
            // px at p = 1 and 120 px at p = 2, with its height scaled to 1 - 0.1p.
            page.setTranslationX((offset - page.getWidth()) * position);
        }
    }
}
