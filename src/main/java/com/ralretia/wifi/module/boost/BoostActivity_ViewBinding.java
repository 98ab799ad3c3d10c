package com.ralretia.wifi.module.boost;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BoostActivity_ViewBinding implements Unbinder {
    private BoostActivity target;
    private View view_boost_button;
    private View view_super_boost_button;

    public BoostActivity_ViewBinding(final BoostActivity target, View source) {
        this.target = target;
        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.boost_app_list, "field 'mListView'", ListView.class);
        target.mSummary = Utils.findRequiredViewAsType(source, R.id.boost_summary, "field 'mSummary'", TextView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.boost_button, "method 'onClickBoost'");
        view_boost_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBoost();
            }
        });
        view = Utils.findRequiredView(source, R.id.super_boost_button, "method 'onClickSuperBoost'");
        view_super_boost_button = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSuperBoost();
            }
        });
    }

    @Override
    public void unbind() {
        BoostActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mListView = null;
        target.mSummary = null;
        target.mAdContainer = null;
        view_boost_button.setOnClickListener(null);
        view_boost_button = null;
        view_super_boost_button.setOnClickListener(null);
        view_super_boost_button = null;
    }
}
