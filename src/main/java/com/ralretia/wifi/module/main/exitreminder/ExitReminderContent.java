package com.ralretia.wifi.module.main.exitreminder;

/**
 * What one exit reminder shows (message and action label) and the analytics events of its show,
 * its action and its exit button.
 */
public class ExitReminderContent {
    public final int messageRes;
    public final String eventName;
    public final String actionEvent;
    public final int actionRes;
    public final String exitEvent;

    public ExitReminderContent(int messageRes, String eventName, String actionEvent, int actionRes, String exitEvent) {
        this.messageRes = messageRes;
        this.eventName = eventName;
        this.actionEvent = actionEvent;
        this.actionRes = actionRes;
        this.exitEvent = exitEvent;
    }
}
