package com.ralretia.wifi.module.device;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.ad.AdHelper;
import com.ralretia.wifi.base.BaseBackActivity;
import com.ralretia.wifi.model.DeviceInfo;

import java.util.ArrayList;

import app.billing.MembershipStore;
import butterknife.BindView;
import butterknife.ButterKnife;
import uidialog.SimpleListAdapter;
import uidialog.ViewHolder;

/**
 * The devices the LAN scan found (extra key_data, the local device first): each with its name,
 * or its vendor, and its IP and MAC. The native ad of place "6" sits above the list.
 */
public class DeviceListActivity extends BaseBackActivity {
    @BindView(R.id.device_list)
    ListView mListView;
    @BindView(R.id.ad_container)
    FrameLayout mAdContainer;

    @Override
    public String getTitleText() {
        return getString(R.string.device_list_title);
    }

    @Override
    public void setupContent(FrameLayout contentView) {
        View.inflate(this, R.layout.activity_device_list, contentView);
        ButterKnife.bind(this);
        ArrayList<DeviceInfo> devices = getIntent().getParcelableArrayListExtra("key_data");
        DeviceAdapter adapter = new DeviceAdapter();
        mListView.setAdapter(adapter);
        if (devices != null) {
            adapter.setItems(devices);
        }
        if (!MembershipStore.isMember()) {
            AdHelper.loadDeviceListAd(mAdContainer);
        }
    }

    public static final class DeviceAdapter extends SimpleListAdapter {
        public DeviceAdapter() {
            super(R.layout.item_device_list);
        }

        @Override
        public void bind(ViewHolder holder, int position) {
            DeviceInfo device = (DeviceInfo) getItem(position);
            ((TextView) holder.findView(R.id.device_name)).setText(TextUtils.isEmpty(device.name) ? device.vendor : device.name);
            ((TextView) holder.findView(R.id.device_ip)).setText(device.ip);
            ((TextView) holder.findView(R.id.device_mac)).setText(device.mac);
        }
    }
}
