package boost;

import android.widget.ImageView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.AppInfo;

import uidialog.SimpleListAdapter;
import uidialog.ViewHolder;

/**
 * Shows the icons of running apps (AppInfo items); kind 1 is the boost reminder's grid.
 */
public final class BoostAppAdapter extends SimpleListAdapter {
    public final int kind;

    public BoostAppAdapter(int layoutId, int kind) {
        super(layoutId);
        this.kind = kind;
    }

    @Override
    public void bind(ViewHolder holder, int position) {
        AppInfo appInfo = (AppInfo) getItem(position);
        ((ImageView) holder.findView(R.id.app_icon)).setImageDrawable(appInfo.icon);
    }
}
