/*
 * Runs once after the network-type icon's first layout and copies its bounds into the circle
 * drawable. It then sets that drawable as the view's background.
 */
package com.ralretia.wifi.module.main.network;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.ralretia.wifi.util.NetworkUtils;

public final class IconLayoutChangeListener implements View.OnLayoutChangeListener {

    public final NetworkTypeView networkTypeView;
    public final Rect bounds;

    public IconLayoutChangeListener(NetworkTypeView networkTypeView, Rect bounds) {
        this.networkTypeView = networkTypeView;
        this.bounds = bounds;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        NetworkTypeView view1 = networkTypeView;
        // The listener removes itself first, so later layouts do not move the circle.
        view1.mNetworkTypeIcon.removeOnLayoutChangeListener(this);

        Rect bounds = this.bounds;
        // The stored bounds are offset by the icon's left and top, which are relative to the
        // icon's parent.
        bounds.offset(left, top);

        NetworkCircleDrawable drawable = view1.circleDrawable;
        Rect bounds1 = drawable.bounds;
        bounds1.set(bounds);
        int width = bounds1.width();
        RectF sectorArcRect = drawable.sectorArcRect;
        float x = bounds1.left;
        float y = bounds1.top;
        // The sector rect is a square 12% of the circle width, anchored at the bounds' top-left;
        // for a width of 500, it is 60 × 60.
        float v = width * 0.12f;
        sectorArcRect.set(x, y, x + v, y + v);

        // The background is set only after both rects are filled, because draw() reads them.
        NetworkUtils.setViewBackground(view1, view1.circleDrawable);
    }
}
