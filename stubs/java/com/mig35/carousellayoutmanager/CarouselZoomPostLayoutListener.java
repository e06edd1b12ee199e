// Stand-in for com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener (CarouselLayoutManager
// library, not served by Maven Central): shrinks each item by its distance from the centre, so the
// centred item is the largest.
package com.mig35.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.25f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
