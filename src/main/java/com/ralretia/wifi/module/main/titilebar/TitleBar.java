/*
 * The title bar inflates its layout into itself, finds four items and makes itself their single
 * click listener. onClick maps the clicked item to an activity class and starts it. MainActivity
 * toggles two of the items through the visibility setters.
 */
package com.ralretia.wifi.module.main.titilebar;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ralretia.wifi.R;
import com.ralretia.wifi.boostbilling.WifiBillingActivity;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.module.main.trigger.AdTriggerActivity;
import com.ralretia.wifi.module.more.MoreActivity;
import com.ralretia.wifi.module.setting.SettingsActivity;

/**
 * The main screen's title bar: the app name, the remove-ads item (the subscription screen), the
 * trigger item (the gift page), and the settings and more items (their screens). MainActivity.onResume
 * decides whether the remove-ads and trigger items are visible.
 */
public final class TitleBar extends LinearLayout implements View.OnClickListener {
    public final View mRemoveItem;
    public final View mTriggerItem;
    public final View mSettingsItem;
    public final View mMoreItem;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this view, so findViewById below searches its children. A
        // missing id would leave a null item, and its setOnClickListener call would throw.
        inflate(context, R.layout.widget_main_title_bar, this);
        mRemoveItem = findViewById(R.id.title_remove_ads);
        mTriggerItem = findViewById(R.id.title_trigger);
        mRemoveItem.setOnClickListener(this);
        mTriggerItem.setOnClickListener(this);
        mSettingsItem = findViewById(R.id.title_settings);
        mMoreItem = findViewById(R.id.title_more);
        mSettingsItem.setOnClickListener(this);
        mMoreItem.setOnClickListener(this);
    }

    public void setRemoveItemVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the item's space in the row.
        mRemoveItem.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTriggerItemVisible(boolean visible) {
        mTriggerItem.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // Any view that matches none of the three tests opens AdTriggerActivity, and that covers
        // the trigger item. For example, a click on mMoreItem fails the first two tests and picks
        // MoreActivity.
        Class<?> target = v == mRemoveItem ? WifiBillingActivity.class
                : v == mSettingsItem ? SettingsActivity.class
                : v == mMoreItem ? MoreActivity.class : AdTriggerActivity.class;
        // The activity is started through MainActivity's static helper, with the view's context
        // and an explicit intent that carries no extras.
        MainActivity.safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(getContext(), new Intent(getContext(), target));
    }
}
