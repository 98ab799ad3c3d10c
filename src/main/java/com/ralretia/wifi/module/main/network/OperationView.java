/*
 * Shows a text label with a trailing icon. The icon is visible only while there is text, and its
 * padding is reset on every text change.
 */
package com.ralretia.wifi.module.main.network;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralretia.wifi.R;
import com.ralretia.wifi.util.NetworkUtils;

public class OperationView extends LinearLayout {
    /**
     * Converted from dp to px once, when the class loads.
     */
    public static final int ICON_PADDING = NetworkUtils.dpToPx(8.0F);

    @BindView(R.id.operation_text) TextView mTextView;
    @BindView(R.id.operation_icon) ImageView mImageView;

    public OperationView(Context context) {
        this(context, null);
    }

    public OperationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.widget_main_network_operation, this);
        setOrientation(HORIZONTAL);
        // Binding must follow the inflate, because the bound views come from that layout.
        ButterKnife.bind(this, this);
    }

    public final void updateIconVisibility() {
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift when it
        // empties.
        if (mTextView.getText().length() > 0) {
            mImageView.setVisibility(VISIBLE);
        } else {
            mImageView.setVisibility(INVISIBLE);
        }
        // This resets any top padding left by the spannable setter, and the next line clears the
        // layout's own padding.
        mImageView.setPadding(ICON_PADDING, 0, 0, 0);
        setPadding(0, 0, 0, 0);
    }

    public void setText(int resId) {
        mTextView.setText(resId);
        updateIconVisibility();
    }

    public void setText(String text) {
        mTextView.setText(text);
        updateIconVisibility();
    }

    /**
     * The icon offset is applied after updateIconVisibility, because that call resets the padding.
     */
    public void setText(SpannableStringBuilder builder) {
        mTextView.setText(builder);
        updateIconVisibility();
        // shift the icon down by half the padding
        mImageView.setPadding(ICON_PADDING, ICON_PADDING >> 1, 0, 0);
    }
}
