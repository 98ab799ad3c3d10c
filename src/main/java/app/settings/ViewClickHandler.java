package app.settings;

import android.view.View;

import click.ViewClickBase;

public final class ViewClickHandler extends ViewClickBase {
    public final int index;

    public ViewClickHandler(int i) {
        this.index = i;
    }

    @Override
    public final void onViewClick(View view) {
        // Every index reaches throw null, so each click raises a NullPointerException.
        switch (this.index) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
