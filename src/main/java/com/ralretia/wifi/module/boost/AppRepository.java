/*
 * Adapter for the boost list, built from the AppInfo objects handed in, so toggling an item's
 * selected flag changes what other screens read from the same objects. The constructor measures
 * each app's memory through ActivityManager and checks the app. getView draws the icon, name, size
 * and check from those objects.
 */
package com.ralretia.wifi.module.boost;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralretia.wifi.R;
import com.ralretia.wifi.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import uidialog.ViewHolder;

/**
 * The boost list: the running apps, each checked (selected) to be stopped, with the memory its
 * processes use.
 */
public final class AppRepository extends BaseAdapter {
    public final ArrayList<AppInfo> items = new ArrayList<>();

    public AppRepository(Context context, List<AppInfo> apps) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (AppInfo app : apps) {
            // An app keeps the size measured the first time it is listed.
            if (app.memorySize == 0) {
                app.memorySize = memoryOf(manager, app.packageName);
            }
            // Every listed app starts checked, even one that was unchecked on an earlier listing.
            app.selected = true;
            items.add(app);
        }
    }

    /**
     * The memory (PSS, MB) of the running processes of packageName; 0 when none is visible.
     */
    public static int memoryOf(ActivityManager manager, String packageName) {
        ArrayList<Integer> pids = new ArrayList<>();
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // A process that serves several packages counts toward each of them, so its memory
                // appears under every app it hosts.
                if (process.pkgList != null && java.util.Arrays.asList(process.pkgList).contains(packageName)) {
                    pids.add(process.pid);
                }
            }
        }
        if (pids.isEmpty()) {
            return 0;
        }
        int[] pidArray = new int[pids.size()];
        for (int i = 0; i < pidArray.length; i++) {
            pidArray[i] = pids.get(i);
        }
        int kb = 0;
        try {
            // getTotalPss is in kilobytes. An exception from the lookup ends the loop and keeps
            // the sum reached so far, which may be 0.
            for (Debug.MemoryInfo info : manager.getProcessMemoryInfo(pidArray)) {
                kb += info.getTotalPss();
            }
        } catch (Exception ignored) {
        }
        // Integer division floors to whole MB: 3000 kB gives 2, and anything under 1024 kB gives
        // 0, which makes the constructor measure that app again on the next listing.
        return kb / 1024;
    }

    public List<AppInfo> allApps() {
        return items;
    }

    /**
     * Counts on each call, so it reflects toggles made directly on the items.
     */
    public int selectedCount() {
        int count = 0;
        for (AppInfo app : items) {
            if (app.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row reuses the holder stored as its tag; a new holder is built only when
        // convertView is null.
        ViewHolder holder = convertView == null ? new ViewHolder(parent, R.layout.item_boost_app) : (ViewHolder) convertView.getTag();
        AppInfo app = items.get(position);
        ((ImageView) holder.findView(R.id.boost_app_icon)).setImageDrawable(app.icon);
        ((TextView) holder.findView(R.id.boost_app_name)).setText(app.name);
        ((TextView) holder.findView(R.id.boost_app_memory)).setText(parent.getContext().getString(R.string.boost_memory_mb, app.memorySize));
        ((CheckBox) holder.findView(R.id.boost_app_check)).setChecked(app.selected);
        return holder.itemView;
    }
}
