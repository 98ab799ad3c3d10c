/*
 * Binds DeviceListActivity's device list and ad container from a source view, then clears them
 * again. The constructor looks both views up and stores them in the activity's fields. unbind
 * nulls those fields and the target, so a second unbind throws.
 */
package com.ralretia.wifi.module.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeviceListActivity_ViewBinding implements Unbinder {
    private DeviceListActivity target;

    public DeviceListActivity_ViewBinding(DeviceListActivity target, View source) {
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'mListView'", ListView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DeviceListActivity target = this.target;
        // A null target means unbind has already run, so a repeat call fails rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mListView = null;
        target.mAdContainer = null;
    }
}
