/*
 * Binds the splash layout to SplashActivity: the title, description, progress bar and icon are
 * found by id and stored in the activity's fields, and unbind clears them. No click listeners are
 * set, so unbind has only fields to null.
 */
package com.ralretia.wifi.module.splash;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredView only checks that the view exists, so mTitle and mIcon get no type check,
    // unlike the two views fetched with findRequiredViewAsType.
    target.mTitle = Utils.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mIcon = Utils.findRequiredView(source, R.id.icon, "field 'mIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind throws here, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDescription = null;
    target.mProgressBar = null;
    target.mIcon = null;
  }
}
