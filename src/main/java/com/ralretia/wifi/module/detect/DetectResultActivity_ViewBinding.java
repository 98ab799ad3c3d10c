package com.ralretia.wifi.module.detect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetectResultActivity_ViewBinding implements Unbinder {
    private DetectResultActivity target;

    public DetectResultActivity_ViewBinding(DetectResultActivity target, View source) {
        this.target = target;
        target.mResultTitle = Utils.findRequiredViewAsType(source, R.id.detect_result_title, "field 'mResultTitle'", TextView.class);
        target.mResultList = Utils.findRequiredViewAsType(source, R.id.detect_result_list, "field 'mResultList'", LinearLayout.class);
        target.mResultView = Utils.findRequiredView(source, R.id.detect_result_view, "field 'mResultView'");
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DetectResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mResultTitle = null;
        target.mResultList = null;
        target.mResultView = null;
        target.mAdContainer = null;
    }
}
