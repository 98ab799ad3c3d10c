/*
 * Routes a click on the self-ad dialog to its close handler when action is 0, and to its download
 * handler for every other action value.
 */
package com.ralretia.wifi.ad.self;

import android.view.View;

import click.ViewClickBase;

public final class SelfAdClickListener extends ViewClickBase {

    public final SelfAdDialog dialog;
    public final int action;

    public SelfAdClickListener(SelfAdDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View v) {
        switch (action) {
            case 0:
                dialog.onClose();
                break;

            default:
                dialog.onDownload();
                break;
        }
    }
}
