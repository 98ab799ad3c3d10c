package com.ralretia.wifi.module.main.detect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ralretia.wifi.util.UiUtils;

/**
 * The main screen's Detect button (its click reaches MainActivity.openDetect through
 * MainActivity_ViewBinding): grey and disabled while offline, green once connected.
 */
public final class DetectButtonView extends AppCompatTextView {
    public DetectButtonView(Context context) {
        this(context, null);
    }

    public DetectButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setInitState();
    }

    public void setInitState() {
        setEnabled(false);
        setBackground(UiUtils.createRoundedDrawable(Color.parseColor("#BDBDBD")));
    }

    public void setActiveState() {
        setEnabled(true);
        setBackground(UiUtils.createRoundedDrawable(Color.parseColor("#00C18D")));
    }
}
