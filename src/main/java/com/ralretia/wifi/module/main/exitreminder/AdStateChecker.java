package com.ralretia.wifi.module.main.exitreminder;

/**
 * ExitReminderManager's companion (INSTANCE_HOLDER); it holds no state of its own.
 */
public final class AdStateChecker {
}
