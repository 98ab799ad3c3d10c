/*
 * Converts a rollouts state into rollout records with capped values and stores them in the
 * Crashlytics settings cache. When the stored list changes, it queues a runnable through the file
 * system's dispatcher with the stored assignments.
 */
package app.crashlytics;

import app.core.MultiRunnable;
import app.core.MultiTypeHandler;

import app.rollout.Rollout;
import app.rollout.RolloutAssignment;
import app.rollout.RolloutsState;

import app.rollout2.ComponentRegistry;
import app.rollout2.RolloutAssignments;
import app.rollout2.RolloutRecord;

import crashlytics.CrashlyticsFileSystem;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RolloutsStateUpdater {
    public final CrashlyticsFileSystem fileSystem;

    public RolloutsStateUpdater(final CrashlyticsFileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    public final void updateRolloutState(final RolloutsState rolloutsState) {
        final CrashlyticsFileSystem fileSystem = this.fileSystem;
        final HashSet rolloutAssignments = rolloutsState.rolloutAssignments;
        // The list is sized to the set's count, falling back to 10 when the size is not known.
        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(rolloutAssignments, 10));
        for (final Rollout rollout : (HashSet<Rollout>) rolloutAssignments) {
            final RolloutAssignment rolloutAssignment = (RolloutAssignment) rollout;
            final String rolloutId = rolloutAssignment.rolloutId;
            final String parameterKey = rolloutAssignment.parameterKey;
            final String parameterValue = rolloutAssignment.parameterValue;
            final String variantId = rolloutAssignment.variantId;
            final long templateVersion = rolloutAssignment.templateVersion;
            final MultiTypeHandler real = ComponentRegistry.registry;
            // values are capped at 256 characters
            final boolean isTooLong = parameterValue.length() > 256;
            String substring;
            if (isTooLong) {
                // A 300-character value keeps its first 256 characters; a 256-character value is
                // kept whole because the test is strictly greater.
                substring = parameterValue.substring(0, 256);
            } else {
                substring = parameterValue;
            }
            list.add(new RolloutRecord(rolloutId, parameterKey, substring, variantId, templateVersion));
        }
        final RolloutAssignments settingsCache = (RolloutAssignments) fileSystem.settingsCache;
        // The lock covers both set and get, so the list handed to the runnable is the one just
        // stored.
        synchronized (settingsCache) {
            // Work is queued only when setAssignments returns true; otherwise nothing is
            // dispatched.
            if (((RolloutAssignments) fileSystem.settingsCache).setAssignments((List) list)) {
                final List assignments = ((RolloutAssignments) fileSystem.settingsCache).getAssignments();
                ((com.google.firebase.crashlytics.internal.concurrency.d) fileSystem.dispatcher).b.a(new MultiRunnable(11, fileSystem, (List) assignments));
            }
        }
        // The debug log is written whether or not the assignments changed.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", (Throwable) null);
        }
    }
}
