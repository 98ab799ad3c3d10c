package com.google.common.reflect;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.adcallback.TaskRunnable;

/**
 * Fits an image view's height to its drawable at the width it was laid out at (AdLayoutListener
 * kind 2 sets the width and calls i()).
 */
public final class x_2 {
    /** The ImageView. */
    public Object c_3;
    /** Its AdLayoutListener, removed once the height is set. */
    public Object d;

    public void i() {
        ImageView view = (ImageView) c_3;
        Drawable drawable = view.getDrawable();
        int width = view.getLayoutParams().width;
        if (drawable == null || width <= 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        view.getLayoutParams().height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        view.post(new TaskRunnable(this, 17));
    }
}
