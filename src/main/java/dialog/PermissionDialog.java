package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The main screen's permission dialog: shows contentView; with allowClose false neither back nor a
 * touch outside closes it (only its own button does).
 */
public final class PermissionDialog extends Dialog {
    public View contentView;
    public boolean allowClose = true;

    public PermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        setCancelable(allowClose);
        setCanceledOnTouchOutside(allowClose);
    }
}
