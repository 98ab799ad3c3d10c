package com.ralretia.wifi.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.adcallback.AdLayoutListener;
import app.adcallback.TaskRunnable;

/**
 * An image as wide as it is laid out, as high as aspectRatio (height / width), or else its picture's
 * aspect ratio, makes it (AdLayoutListener kind 1 follows the width, updateHeight sets the height).
 */
public class FitWidthImageView extends AppCompatImageView {
    public float aspectRatio;

    public FitWidthImageView(Context context) {
        this(context, null);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnLayoutChangeListener(new AdLayoutListener(this, 1));
    }

    public void updateHeight() {
        Drawable drawable = getDrawable();
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null || params.width <= 0) {
            return;
        }
        int height;
        if (aspectRatio > 0) {
            height = Math.round(params.width * aspectRatio);
        } else if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            height = params.width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        } else {
            return;
        }
        if (params.height != height) {
            params.height = height;
            post(new TaskRunnable(this, 10));
        }
    }
}
