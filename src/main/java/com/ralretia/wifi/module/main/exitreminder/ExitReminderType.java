/*
 * Defines three fixed exit-reminder variants. Each one pairs a description string and a
 * button-label string with its show, function-click and exit-click event names.
 */
package com.ralretia.wifi.module.main.exitreminder;

import com.ralretia.wifi.R;

public final class ExitReminderType extends ExitReminderContent {

    /**
     * The arguments are, in order: description resource, show event, function-click event,
     * function-name resource and exit-click event. The two string resources are not adjacent.
     */
    public static final ExitReminderType BOOST = new ExitReminderType(R.string.boost_desc, "Exit Boost Reminder Popup Show", "Exit Boost Reminder Popup Click Boost", R.string.boost_now, "Exit Boost Reminder Popup Click Exit");
    public static final ExitReminderType DETECT = new ExitReminderType(R.string.detect_desc, "Exit Detect Reminder Popup Show", "Exit Detect Reminder Popup Click Detect", R.string.detect_now, "Exit Detect Reminder Popup Click Exit");
    public static final ExitReminderType CHECK = new ExitReminderType(R.string.check_desc, "Exit Device Reminder Popup Show", "Exit Device Reminder Popup Click Check", R.string.check_now, "Exit Device Reminder Popup Click Exit");

    public ExitReminderType(int descResId, String showEvent, String clickFunctionEvent, int functionNameResId, String clickExitEvent) {
        super(descResId, showEvent, clickFunctionEvent, functionNameResId, clickExitEvent);
    }
}
