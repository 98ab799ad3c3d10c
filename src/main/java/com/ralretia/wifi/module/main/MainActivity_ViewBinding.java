/*
 * Wires MainActivity's main-screen views from its window. The constructor looks up the detect and
 * boost buttons, the network type view, the operation view and the title bar, and stores each in
 * the activity's fields. It gives the two buttons ViewClickHandler listeners built with the
 * activity, of kinds 0 and 1. unbind nulls those fields and removes both listeners, so it may run
 * only once after binding.
 */
package com.ralretia.wifi.module.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.settings.ViewClickHandler;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.boost.BoostButtonView;
import com.ralretia.wifi.module.main.detect.DetectButtonView;
import com.ralretia.wifi.module.main.network.NetworkTypeView;
import com.ralretia.wifi.module.main.network.OperationView;
import com.ralretia.wifi.module.main.titilebar.TitleBar;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view_detect_button_view;

    private View view_boost_button_view;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no separate source, views are searched in the activity's decor view, so the content
        // must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and castView throws when the view is not
        // a DetectButtonView; the description string names the field in that error.
        view = Utils.findRequiredView(source, R.id.detect_button_view, "field 'mDetectButtonView'");
        target.mDetectButtonView = Utils.castView(view, R.id.detect_button_view, "field 'mDetectButtonView'", DetectButtonView.class);
        // The view is kept so unbind can detach the listener from the same view.
        view_detect_button_view = view;
        view.setOnClickListener(new ViewClickHandler(target, 0));
        target.mNetworkTypeView = Utils.findRequiredViewAsType(source, R.id.network_type_view, "field 'mNetworkTypeView'", NetworkTypeView.class);
        view = Utils.findRequiredView(source, R.id.boost_button_view, "field 'mBoostButtonView'");
        target.mBoostButtonView = Utils.castView(view, R.id.boost_button_view, "field 'mBoostButtonView'", BoostButtonView.class);
        view_boost_button_view = view;
        view.setOnClickListener(new ViewClickHandler(target, 1));
        target.mOperationView = Utils.findRequiredViewAsType(source, R.id.operation_view, "field 'mOperationView'", OperationView.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.main_title_bar, "field 'mTitleBar'", TitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetectButtonView = null;
        target.mNetworkTypeView = null;
        target.mBoostButtonView = null;
        target.mOperationView = null;
        target.mTitleBar = null;

        // Each listener was built with the activity; clearing them leaves the views without it.
        view_detect_button_view.setOnClickListener(null);
        view_detect_button_view = null;
        view_boost_button_view.setOnClickListener(null);
        view_boost_button_view = null;
    }
}
