package com.ralretia.wifi.module.boost;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BoostResultActivity_ViewBinding implements Unbinder {
    private BoostResultActivity target;

    public BoostResultActivity_ViewBinding(BoostResultActivity target, View source) {
        this.target = target;
        target.mResultText = Utils.findRequiredViewAsType(source, R.id.boost_result_text, "field 'mResultText'", TextView.class);
        target.mResultDesc = Utils.findRequiredViewAsType(source, R.id.boost_result_desc, "field 'mResultDesc'", TextView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        BoostResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mResultText = null;
        target.mResultDesc = null;
        target.mAdContainer = null;
    }
}
