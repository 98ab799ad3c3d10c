package com.ralretia.wifi.module.detect;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralretia.wifi.R;

import app.task.DispatchTask;

import l1.DetectItemLayout;

/**
 * The detect list window, three rows high. Each 2 s step of scrollTask finishes the running row,
 * starts the next and scrolls the list up one row, so the running row stays in the middle.
 */
public final class DetectTextView extends FrameLayout {
    public static int itemHeight;
    public final DetectItemLayout itemLayout;
    public final DispatchTask scrollTask = new DispatchTask(this, 2);

    public DetectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.detect_item_height);
        itemLayout = new DetectItemLayout(context);
        itemLayout.setVisibility(INVISIBLE);
        // The first step scrolls by one row, which brings row 0 to the middle.
        itemLayout.setTranslationY(2 * itemHeight);
        addView(itemLayout, LayoutParams.MATCH_PARENT, itemHeight * itemLayout.getChildCount());
    }

    public void start() {
        itemLayout.startChecks();
        postDelayed(scrollTask, 500L);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
