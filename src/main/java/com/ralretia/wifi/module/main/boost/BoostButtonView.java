package com.ralretia.wifi.module.main.boost;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.wifi.util.UiUtils;

/**
 * The main screen's Boost button (its click reaches MainActivity.openBoost through
 * MainActivity_ViewBinding): grey and disabled while offline, blue once connected.
 */
public final class BoostButtonView extends AppCompatTextView {
    public BoostButtonView(Context context) {
        this(context, null);
    }

    public BoostButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInitState();
    }

    public void setInitState() {
        setEnabled(false);
        setBackground(UiUtils.createRoundedDrawable(Color.parseColor("#BDBDBD")));
    }

    public void setActiveState() {
        setEnabled(true);
        setBackground(UiUtils.createRoundedDrawable(Color.parseColor("#2D8CF0")));
    }
}
