/*
 * Binds the boost reminder's layout to BoostReminderActivity: the constructor finds each required
 * view by id, stores it in the activity's fields, and hooks the close icon and the boost button to
 * a BoostReminderClickListener, with index 0 or 1 telling them apart. unbind undoes all of this
 * and may run only once per binding.
 */
package com.ralretia.wifi.module.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;
import com.ralretia.wifi.util.CustomGridView;

import ui.reminder.BoostReminderClickListener;

public class BoostReminderActivity_ViewBinding implements Unbinder {
    private BoostReminderActivity target;

    private View view_boost_reminder_close;

    private View view_boost_now;

    @UiThread
    public BoostReminderActivity_ViewBinding(BoostReminderActivity target) {
        // The one-argument form searches the activity's whole window, so setContentView must
        // already have run. A missing id makes findRequiredView throw IllegalStateException naming
        // the field and method from its description string.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BoostReminderActivity_ViewBinding(BoostReminderActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.boost_reminder_close, "field 'mClose' and method 'onClickClose'");
        target.mClose = Utils.castView(view, R.id.boost_reminder_close, "field 'mClose'", ImageView.class);
        // The view is kept apart from mClose so unbind can still detach its listener after the
        // activity's field is cleared.
        view_boost_reminder_close = view;
        view.setOnClickListener(new BoostReminderClickListener(target, 0));
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.boost_now, "field 'mBoostNow' and method 'onClickBoost'");
        target.mBoostNow = Utils.castView(view, R.id.boost_now, "field 'mBoostNow'", TextView.class);
        view_boost_now = view;
        view.setOnClickListener(new BoostReminderClickListener(target, 1));
    }

    @Override
    @CallSuper
    public void unbind() {
        BoostReminderActivity target = this.target;
        // A second unbind throws here, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClose = null;
        target.mDescription = null;
        target.mGridView = null;
        target.mBoostNow = null;

        view_boost_reminder_close.setOnClickListener(null);
        view_boost_reminder_close = null;
        view_boost_now.setOnClickListener(null);
        view_boost_now = null;
    }
}
