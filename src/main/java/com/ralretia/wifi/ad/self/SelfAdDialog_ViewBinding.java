/*
 * Wires the self-ad dialog from its source view. The required close image goes into mCloseButton,
 * and the close and download views get SelfAdClickListener with codes 0 and 1. ButterKnife's
 * required lookups throw if an id is missing. unbind clears the field and both listeners and may
 * run only once, since a second call throws IllegalStateException.
 */
package com.ralretia.wifi.ad.self;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralretia.wifi.R;

public class SelfAdDialog_ViewBinding implements Unbinder {
  private SelfAdDialog target;
  private View viewClose;
  private View viewDownload;

  @UiThread
  public SelfAdDialog_ViewBinding(SelfAdDialog target, View source) {
    this.target = target;

    target.mCloseButton = Utils.findRequiredViewAsType(source, R.id.self_ad_close, "field 'mCloseButton'", ImageView.class);
    viewClose = target.mCloseButton;
    viewClose.setOnClickListener(new SelfAdClickListener(target, 0));
    viewDownload = Utils.findRequiredView(source, R.id.self_ad_download, "method 'onDownload'");
    viewDownload.setOnClickListener(new SelfAdClickListener(target, 1));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelfAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseButton = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
  }
}
