package com.ralretia.wifi.module.boost;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralretia.wifi.R;

import java.util.ArrayList;
import java.util.Timer;

import app.boost.HostTask;
import app.storage.AnimationEndListener;

/**
 * The Super Boost backdrop: coloured layers stacked on the base colour fade out one after another,
 * top first (TaskRunnable 28, every 2 s). When the last one has faded the stack is built again
 * (AnimationEndListener 1, then TaskRunnable 29), so the colours keep cycling.
 */
public final class SuperBoostBackground extends FrameLayout {
    public static final int[] LAYER_COLORS = {R.color.super_boost_layer_1, R.color.super_boost_layer_2, R.color.super_boost_layer_3};
    public final ArrayList<View> layers = new ArrayList<>();
    public final AnimationEndListener fadeListener = new AnimationEndListener(this, 1);
    // Layers still to fade; the next one to fade is layers[repeatCount].
    public int repeatCount;
    public Timer timer;

    public SuperBoostBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.super_boost_base);
    }

    public int getCurrentIndex() {
        return repeatCount;
    }

    public int getLayerCount() {
        return layers.size();
    }

    public void rebuild() {
        for (int color : LAYER_COLORS) {
            View layer = new View(getContext());
            layer.setBackgroundResource(color);
            addView(layer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            layers.add(layer);
        }
        repeatCount = layers.size() - 1;
        timer = new Timer(true);
        timer.schedule(new HostTask(this, 28), 1000L, 2000L);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rebuild();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeAllViews();
        layers.clear();
        timer.cancel();
        super.onDetachedFromWindow();
    }
}
