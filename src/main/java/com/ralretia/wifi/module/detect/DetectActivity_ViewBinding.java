package com.ralretia.wifi.module.detect;

import android.view.View;
import android.widget.FrameLayout;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DetectActivity_ViewBinding implements Unbinder {
    private DetectActivity target;

    public DetectActivity_ViewBinding(DetectActivity target, View source) {
        this.target = target;
        target.mContent = Utils.findRequiredView(source, R.id.detect_content, "field 'mContent'");
        target.mDetectTextView = Utils.findRequiredViewAsType(source, R.id.detect_text_view, "field 'mDetectTextView'", DetectTextView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DetectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mContent = null;
        target.mDetectTextView = null;
        target.mAdContainer = null;
    }
}
