/*
 * Forwards clicks to NetworkTypeView.onClickView.
 */
package com.ralretia.wifi.module.main.network;

import android.view.View;

import click.ViewClickBase;

public final class NetworkViewClickListener extends ViewClickBase {

    public final int clickType;
    public final NetworkTypeView networkTypeView;

    public NetworkViewClickListener(NetworkTypeView networkTypeView, int clickType) {
        this.clickType = clickType;
        this.networkTypeView = networkTypeView;
    }

    @Override
    public final void onViewClick(View v) {
        // Every clickType value, including 0, ends in the same onClickView call.
        switch (this.clickType) {
            case 0:
                this.networkTypeView.onClickView(v);
                return;
            default:
                this.networkTypeView.onClickView(v);
                return;
        }
    }
}
