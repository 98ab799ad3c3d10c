/*
 * Keeps a set of loosely typed fields that different methods read as directories, workers or
 * references, plus static helpers that create, delete and list directories. The directory methods
 * cast logFile and primaryWorker to File. finalizeSession reads secondaryWorker as a ParameterBag:
 * its source holds a RolloutSnapshot, its tail is an AtomicReference and its head points to a
 * CrashlyticsFileSystem whose dispatcher runs queued work. That method first updates the snapshot
 * under the bag's lock, then queues a ClearCacheTask only if the tail reference is empty.
 */
package crashlytics;

import android.util.Log;

import app.core.ClearCacheTask;
import rollout.FileStore;
import app.rollout2.ParameterBag;
import app.rollout2.RolloutAssignments;
import rollout.RolloutSnapshot;

import com.google.firebase.crashlytics.internal.concurrency.d;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsFileSystem {
    public Object primaryWorker;
    public Object secondaryWorker;
    public Object logFile;
    public Object dispatcher;
    public Object settingsCache;
    public Object sessionRef;
    public Object sessionId;

    /**
     * Builds two ParameterBags tied to this instance, the second flagged true. It also builds an
     * empty rollout assignment list capped at 128 entries and an unmarked null reference. cls is
     * handed to the FileStore kept in logFile.
     */
    public CrashlyticsFileSystem(String sessionId, CrashlyticsFileSystem cls, d dispatcher) {
        this.primaryWorker = new ParameterBag(this, false);
        this.secondaryWorker = new ParameterBag(this, true);
        RolloutAssignments rolloutAssignments = new RolloutAssignments();
        rolloutAssignments.assignments = new ArrayList();
        rolloutAssignments.maxEntries = 128;
        this.settingsCache = rolloutAssignments;
        this.sessionRef = new AtomicMarkableReference(null, false);
        this.sessionId = sessionId;
        this.logFile = new FileStore(cls);
        this.dispatcher = dispatcher;
    }

    /**
     * Synchronized on the class, so two callers never interleave the delete and mkdirs steps. A
     * regular file in the way is deleted first. A failed mkdirs is only logged, so callers must
     * cope with the directory still being missing. Level 3 is Log.DEBUG.
     */
    public static synchronized void ensureDirectory(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                return;
            }
            String str = "Unexpected non-directory file: " + file + "; deleting file and creating new directory.";
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            file.delete();
        }
        if (!file.mkdirs()) {
            Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + file, null);
        }
    }

    /**
     * Children are deleted before their parent because File.delete fails on a non-empty directory.
     * listFiles returns null for a plain file or an I/O error, which ends the recursion. The
     * result reflects only the delete of file itself, so a stuck child shows up as false here.
     */
    public static boolean deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File file2 : files) {
                deleteRecursively(file2);
            }
        }
        return file.delete();
    }

    /**
     * Turns the null that File.listFiles and File.list return on error into an empty list, so
     * callers can addAll or iterate without a null check. A non-null array comes back as a
     * fixed-size list backed by it.
     */
    public static List toList(Object[] objArr) {
        return objArr == null ? Collections.emptyList() : Arrays.asList(objArr);
    }

    /**
     * Removes the named subdirectory of logFile with everything in it. The debug line is logged
     * only when the directory existed and was fully deleted, and a missing one is silent.
     */
    public void deletePreviousFileSystem(String str) {
        File file = new File((File) this.logFile, str);
        if (file.exists() && deleteRecursively(file)) {
            String str2 = "Deleted previous Crashlytics file system: " + file.getPath();
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str2, null);
            }
        }
    }

    /**
     * Creates the per-session directory under primaryWorker if needed, ignoring the mkdirs result,
     * and returns a file inside it without creating that file. For example, ("s1", "x") gives
     * primaryWorker/s1/x.
     */
    public File resolveFile(String str, String str2) {
        File parentFile = new File((File) this.primaryWorker, str);
        parentFile.mkdirs();
        return new File(parentFile, str2);
    }

    public void finalizeSession(String str) {
        ParameterBag threadAccessCheckerWrapper = (ParameterBag) this.secondaryWorker;
        // The snapshot update and the mark are done together under the bag's lock. If update
        // reports no change, nothing is marked or queued.
        synchronized (threadAccessCheckerWrapper) {
            AtomicMarkableReference atomicMarkableReference = (AtomicMarkableReference) threadAccessCheckerWrapper.source;
            if (((RolloutSnapshot) atomicMarkableReference.getReference()).update(str)) {
                // Keeps the same snapshot object and only sets the mark to true.
                atomicMarkableReference.set((RolloutSnapshot) atomicMarkableReference.getReference(), true);
            } else {
                return;
            }
        }
        ClearCacheTask clearCacheTaskWrapper = new ClearCacheTask(threadAccessCheckerWrapper, 8);
        AtomicReference atomicReference = (AtomicReference) threadAccessCheckerWrapper.tail;
        // The task is queued only when compareAndSet finds tail empty. If it loses and tail then
        // holds another task, the loop ends without queuing. It retries only when tail was cleared
        // between the failed compareAndSet and the get.
        do {
            if (atomicReference.compareAndSet(null, clearCacheTaskWrapper)) {
                ((d) ((CrashlyticsFileSystem) threadAccessCheckerWrapper.head).dispatcher).b.a(clearCacheTaskWrapper);
                return;
            }
        } while (atomicReference.get() == null);
    }

    /**
     * Leaves every field null, so any field a method casts must be set before that method is
     * called.
     */
    public CrashlyticsFileSystem() {
    }
}
