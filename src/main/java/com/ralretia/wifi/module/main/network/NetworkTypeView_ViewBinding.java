/*
 * Binds NetworkTypeView's icon, name and operation views, searching inside the view itself. Clicks
 * on the icon and on the operation view go to NetworkViewClickListener kinds 0 and 1, which serve
 * the onClickView method named in the descriptions. unbind clears the three fields and both
 * listeners.
 */
package com.ralretia.wifi.module.main.network;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

public class NetworkTypeView_ViewBinding implements Unbinder {
    private NetworkTypeView target;

    private View view_network_type_icon;

    private View view_operation_view;

    @UiThread
    public NetworkTypeView_ViewBinding(NetworkTypeView target) {
        // A custom view is its own source, so lookups search the children NetworkTypeView inflates
        // before calling ButterKnife.bind(this).
        this(target, target);
    }

    @UiThread
    public NetworkTypeView_ViewBinding(NetworkTypeView target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing icon fails with
        // both in the message.
        view = Utils.findRequiredView(source, R.id.network_type_icon, "field 'mNetworkTypeIcon' and method 'onClickView'");
        target.mNetworkTypeIcon = Utils.castView(view, R.id.network_type_icon, "field 'mNetworkTypeIcon'", TextView.class);
        view_network_type_icon = view;
        view.setOnClickListener(new NetworkViewClickListener(target, 0));
        target.mNetworkName = Utils.findRequiredViewAsType(source, R.id.network_name, "field 'mNetworkName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.operation_view, "field 'mOperationView' and method 'onClickView'");
        target.mOperationView = Utils.castView(view, R.id.operation_view, "field 'mOperationView'", OperationView.class);
        view_operation_view = view;
        view.setOnClickListener(new NetworkViewClickListener(target, 1));
    }

    @Override
    @CallSuper
    public void unbind() {
        NetworkTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNetworkTypeIcon = null;
        target.mNetworkName = null;
        target.mOperationView = null;

        // A second unbind throws before reaching here, so these saved views are never null at this
        // point.
        view_network_type_icon.setOnClickListener(null);
        view_network_type_icon = null;
        view_operation_view.setOnClickListener(null);
        view_operation_view = null;
    }
}
