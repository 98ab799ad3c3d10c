package com.ralretia.wifi.module.boost;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.task.ForceStopHelper;
import app.task.SingletonHolder;

/**
 * Hands ForceStopHelper the Settings window while it stops an app, and presses the buttons it
 * finds there: "Force stop", then "OK" in the confirmation, after which the helper closes the
 * page. A greyed "Force stop" means the app is stopped already.
 */
public class ForceStopAccessibilityService extends AccessibilityService {
    public String stoppingPackage;
    public boolean stopClicked;

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        ForceStopHelper helper = SingletonHolder.instance;
        if (helper.appInfo == null || helper.tries <= 0
                || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            return;
        }
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (root == null) {
            return;
        }
        if (!TextUtils.equals(stoppingPackage, helper.getTargetPackage())) {
            stoppingPackage = helper.getTargetPackage();
            stopClicked = false;
        }
        helper.tries--;
        helper.rootNode = root;
        if (!stopClicked) {
            AccessibilityNodeInfo button = clickableButton(helper.findNodeByText());
            if (button == null) {
                return;
            }
            if (!button.isEnabled()) {
                helper.reset(true);
                return;
            }
            stopClicked = button.performAction(AccessibilityNodeInfo.ACTION_CLICK);
        } else {
            ArrayList<String> labels = new ArrayList<>();
            if (!TextUtils.isEmpty(helper.confirmText)) {
                labels.add(helper.confirmText);
            }
            labels.addAll(Arrays.asList(ForceStopHelper.CONFIRM_LABELS));
            Pair<String, List<AccessibilityNodeInfo>> found = helper.findText(labels, false);
            if (found == null) {
                return;
            }
            clickableButton(found.second).performAction(AccessibilityNodeInfo.ACTION_CLICK);
            helper.reset(true);
        }
    }

    public static AccessibilityNodeInfo clickableButton(List<AccessibilityNodeInfo> nodes) {
        if (nodes != null) {
            for (AccessibilityNodeInfo node : nodes) {
                if (Button.class.getName().contentEquals(node.getClassName()) && node.isClickable()) {
                    return node;
                }
            }
        }
        return null;
    }

    /**
     * Whether the user has turned this service on in the accessibility settings.
     */
    public static boolean isEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        ComponentName component = new ComponentName(context, ForceStopAccessibilityService.class);
        return enabled != null && (enabled.contains(component.flattenToString()) || enabled.contains(component.flattenToShortString()));
    }

    @Override
    public void onInterrupt() {
    }
}
