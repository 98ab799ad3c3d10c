/*
 * Looks up OperationView's text and icon children inside the view itself and clears them on
 * unbind. No click listeners are set here; clicks on the operation view are bound in
 * NetworkTypeView_ViewBinding.
 */
package com.ralretia.wifi.module.main.network;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

public class OperationView_ViewBinding implements Unbinder {
    private OperationView target;

    @UiThread
    public OperationView_ViewBinding(OperationView target) {
        // The view is its own source, so both ids must be among its inflated children or the
        // lookup throws.
        this(target, target);
    }

    @UiThread
    public OperationView_ViewBinding(OperationView target, View source) {
        this.target = target;

        target.mTextView = Utils.findRequiredViewAsType(source, R.id.operation_text, "field 'mTextView'", TextView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.operation_icon, "field 'mImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OperationView target = this.target;
        // The target is null after the first unbind, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextView = null;
        target.mImageView = null;
    }
}
