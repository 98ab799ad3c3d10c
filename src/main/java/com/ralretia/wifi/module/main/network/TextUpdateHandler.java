/*
 * Shows the shared-network device count on a NetworkTypeView. Each message carries the count in
 * arg1 and an object in obj; the count is set in enlarged type and obj is stored as the label's
 * tag.
 */
package com.ralretia.wifi.module.main.network;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import com.ralretia.wifi.R;

import java.lang.ref.WeakReference;

public final class TextUpdateHandler extends Handler {

    /**
     * The view is held weakly, so queued messages do not keep it alive; a message for a collected
     * view is ignored.
     */
    public WeakReference viewRef;

    @Override
    public final void handleMessage(Message msg) {
        int count = msg.arg1;
        Object obj = msg.obj;
        NetworkTypeView view = (NetworkTypeView) viewRef.get();
        if (view != null) {
            OperationView operationView;
            String strCount = String.valueOf(count);

            Context context = view.getContext();
            // The singular string is used only when the count is exactly 1.
            int res=count==1?R.string.share_network_device:R.string.share_network_devices;
            String str_shareNetworkDevice = context.getString(res, strCount);
            operationView = view.mOperationView;
            SpannableStringBuilder builder = new SpannableStringBuilder(str_shareNetworkDevice);
            // The formatted string must contain the count's digits. For "3 devices", indexOf
            // returns 0 and the span covers 0–1, so the "3" is drawn 1.25 times larger.
            int indexOf = str_shareNetworkDevice.indexOf(strCount);
            int length = strCount.length() + indexOf;
            float proportion = 1.25f;
            builder.setSpan(new RelativeSizeSpan(proportion), indexOf, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            operationView.setText(builder);
            // The tag is replaced on every message, so it always holds the obj of the latest
            // count.
            view.mOperationView.setTag(obj);
        }
    }
}
