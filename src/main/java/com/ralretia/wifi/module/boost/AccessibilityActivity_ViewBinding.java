/*
 * Binds AccessibilityActivity's required app-list view from the source view, which throws if the
 * id is missing or has another type. unbind clears the field and throws if called a second time.
 */
package com.ralretia.wifi.module.boost;

import android.view.View;

import com.ralretia.wifi.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AccessibilityActivity_ViewBinding implements Unbinder {
    private AccessibilityActivity target;

    public AccessibilityActivity_ViewBinding(AccessibilityActivity target, View source) {
        this.target = target;
        target.appListView = Utils.findRequiredViewAsType(source, R.id.super_boost_app_list, "field 'appListView'", SuperBoostAppListView.class);
    }

    @Override
    public void unbind() {
        AccessibilityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.appListView = null;
    }
}
