package com.ralretia.wifi.module.boost;

import android.view.View;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoostScanAnimatorActivity_ViewBinding implements Unbinder {
    private BoostScanAnimatorActivity target;

    public BoostScanAnimatorActivity_ViewBinding(BoostScanAnimatorActivity target, View source) {
        this.target = target;
        target.mScanImage = Utils.findRequiredView(source, R.id.boost_scan_image, "field 'mScanImage'");
    }

    @Override
    public void unbind() {
        BoostScanAnimatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mScanImage = null;
    }
}
