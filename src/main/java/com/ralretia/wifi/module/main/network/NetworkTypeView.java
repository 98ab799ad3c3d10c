package com.ralretia.wifi.module.main.network;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.adcallback.TaskRunnable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralretia.wifi.R;
import com.ralretia.wifi.module.main.MainActivity;
import com.ralretia.wifi.util.NetworkUtils;

import java.lang.ref.WeakReference;

import m1.ArpScanTask;

/**
 * The main screen's network circle: the type (Wi-Fi, 2G to 4G, mobile, none) inside the circle,
 * the network name under it and the device line (OperationView). The circle, its rotation and
 * ripples are circleDrawable, placed on the icon's first layout by IconLayoutChangeListener.
 */
public final class NetworkTypeView extends LinearLayout {
    /** The highest type NetworkUtils.getNetworkType gives (5, another mobile network). */
    public static final int MAX_TYPE = 5;
    private static final int[] TYPE_NAMES = {R.string.network_type_none, R.string.network_type_wifi,
            R.string.network_type_2g, R.string.network_type_3g, R.string.network_type_4g,
            R.string.network_type_mobile};

    @BindView(R.id.network_type_icon)
    public TextView mNetworkTypeIcon;
    @BindView(R.id.network_name)
    public TextView mNetworkName;
    @BindView(R.id.operation_view)
    public OperationView mOperationView;

    public final NetworkCircleDrawable circleDrawable = new NetworkCircleDrawable();
    /** Starts the rotation and the ripples (TaskRunnable 9). */
    public final TaskRunnable animationTask = new TaskRunnable(this, 9);
    public final TextUpdateHandler textHandler = new TextUpdateHandler();
    /** The LAN scan; each result reaches textHandler, which sets the device line and its tag. */
    public final ArpScanTask arpScanTask = new ArpScanTask(textHandler);

    public NetworkTypeView(Context context) {
        this(context, null);
    }

    public NetworkTypeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.widget_main_network, this);
        ButterKnife.bind(this);
        textHandler.viewRef = new WeakReference<>(this);
        int size = getResources().getDimensionPixelSize(R.dimen.main_network_circle_size);
        mNetworkTypeIcon.addOnLayoutChangeListener(new IconLayoutChangeListener(this, new Rect(0, 0, size, size)));
        showInitState();
    }

    /** Offline: grey circle, no animation, no device line. */
    public void showInitState() {
        arpScanTask.stop();
        removeCallbacks(animationTask);
        circleDrawable.connected = false;
        circleDrawable.stopAnimation();
        mNetworkTypeIcon.setText(TYPE_NAMES[0]);
        mNetworkName.setText(R.string.network_name_none);
        mOperationView.setText("");
        mOperationView.setTag(null);
    }

    /** Connected with the given type: Wi-Fi shows its name and scans the LAN for devices. */
    public void showMode(int type) {
        circleDrawable.connected = true;
        mNetworkTypeIcon.setText(TYPE_NAMES[Math.max(0, Math.min(type, MAX_TYPE))]);
        if (type == 1) {
            mNetworkName.setText(NetworkUtils.getWifiSsid());
            arpScanTask.start();
        } else {
            mNetworkName.setText(R.string.network_name_mobile);
            arpScanTask.stop();
            mOperationView.setText("");
            mOperationView.setTag(null);
        }
        removeCallbacks(animationTask);
        post(animationTask);
        circleDrawable.invalidateSelf();
    }

    /** The same connection as before (the 60 s refresh): shown again, the LAN scanned again. */
    public void showRefreshState() {
        int type = NetworkUtils.getNetworkType();
        if (type == 0) {
            showInitState();
        } else {
            showMode(type);
        }
    }

    @OnClick({R.id.network_type_icon, R.id.operation_view})
    public void onClickView(View view) {
        MainActivity activity = (MainActivity) getContext();
        if (view == mOperationView) {
            activity.openDeviceList();
        } else {
            activity.openDetect("main_detect");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        arpScanTask.stop();
        removeCallbacks(animationTask);
        circleDrawable.stopAnimation();
    }
}
