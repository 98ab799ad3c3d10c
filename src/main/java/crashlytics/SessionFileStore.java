/*
 * Persists encoded crash events as numbered files in per-session directories and lists stored
 * report files in a fixed order. persistEvent encodes the event with EventCodec and writes it
 * through the file system's resolveFile. It then trims that session's listed files down to a limit
 * read from the settings manager. One AtomicInteger numbers events across every session of this
 * store, and readFile and writeFile do the UTF-8 text I/O.
 */
package crashlytics;

import appcore.PrefUtils;

import android.support.v4.media.f;
import android.util.Log;

import com.android.billingclient.api.h_2;
import com.google.firebase.crashlytics.internal.common.g;
import com.google.firebase.crashlytics.internal.common.i_2;

import crashreport.CrashEvent;

import codec.EventCodec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionFileStore {
    public static final Charset utf8Charset;
    public static final int maxEvents = 15;
    public static final EventCodec eventSerializer;
    public final CrashlyticsFileSystem fileSystem;
    public static final PrefUtils comparator;
    public static final g sessionFilter;
    /**
     * getAndIncrement hands each persisted event a distinct number, starting at 0, even when
     * events arrive from several threads.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final com.google.firebase.crashlytics.internal.settings.b_2 settingsManager;
    public final i_2 sessionMetadata;

    static {
        utf8Charset = Charset.forName("UTF-8");
        eventSerializer = new EventCodec();
        comparator = new PrefUtils(5);
        sessionFilter = new g(2);
    }

    public SessionFileStore(CrashlyticsFileSystem crashlyticsFileSystem, com.google.firebase.crashlytics.internal.settings.b_2 settingsManager, i_2 sessionMetadata) {
        this.fileSystem = crashlyticsFileSystem;
        this.settingsManager = settingsManager;
        this.sessionMetadata = sessionMetadata;
    }

    /**
     * Delete results are ignored, so a file that cannot be removed stays in place without notice.
     */
    public static void deleteFiles(List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((File) it.next()).delete();
        }
    }

    /**
     * Collects every chunk in memory and decodes the whole content as UTF-8 only at the end, so a
     * multibyte character split across two 8 KB reads still decodes correctly. try-with-resources
     * closes the stream even when read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    return new String(byteArrayOutputStream.toByteArray(), utf8Charset);
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * Truncates any existing content. If write or close throws, the writer is closed again, any
     * failure from that close is attached as suppressed, and the first exception is rethrown.
     */
    public static void writeFile(File file, String str) throws IOException {
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), utf8Charset);
        try {
            outputStreamWriter.write(str);
            outputStreamWriter.close();
        } catch (Throwable th) {
            try {
                outputStreamWriter.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
    }

    /**
     * Files from the settingsCache and sessionRef directories are merged and sorted together. The
     * secondaryWorker directory's files are sorted on their own and appended, so they always come
     * last whatever the comparator says. A directory that can't be listed adds nothing.
     */
    public final ArrayList listSortedFiles() {
        ArrayList arrayList = new ArrayList();
        CrashlyticsFileSystem crashlyticsFileSystem = this.fileSystem;
        arrayList.addAll(CrashlyticsFileSystem.toList(((File) crashlyticsFileSystem.settingsCache).listFiles()));
        arrayList.addAll(CrashlyticsFileSystem.toList(((File) crashlyticsFileSystem.sessionRef).listFiles()));
        PrefUtils prefUtils = comparator;
        Collections.sort(arrayList, prefUtils);
        List list = CrashlyticsFileSystem.toList(((File) crashlyticsFileSystem.secondaryWorker).listFiles());
        Collections.sort(list, prefUtils);
        arrayList.addAll(list);
        return arrayList;
    }

    /**
     * Session directory names under primaryWorker in reverse natural string order. For example, a,
     * c and b come back as c, b, a.
     */
    public final NavigableSet listSessionIds() {
        return new TreeSet(CrashlyticsFileSystem.toList(((File) this.fileSystem.primaryWorker).list())).descendingSet();
    }

    /**
     * Writes the event first and trims afterwards, so the new file counts toward the limit.
     */
    public final void persistEvent(CrashEvent crashEvent, String sessionId, boolean withSuffix) {
        CrashlyticsFileSystem crashlyticsFileSystem = this.fileSystem;
        // Its field b is the number of listed event files this method leaves in the session
        // directory.
        h_2 sessionSettings = (h_2) this.settingsManager.b().a;
        eventSerializer.getClass();
        String encodedEvent = EventCodec.encoder.encode(crashEvent);
        Object[] objArr = new Object[1];
        int andIncrement = this.eventCounter.getAndIncrement();
        objArr[0] = andIncrement;
        // The counter is formatted as ten zero-padded digits in the US locale, so 42 becomes
        // 0000000042. It is passed with "event" and, when withSuffix is true, "_" to build the
        // file name.
        String string = f.k("event", String.format(Locale.US, "%010d", objArr), withSuffix ? "_" : "");
        // A failed write is logged and swallowed, and trimming below still runs.
        try {
            writeFile(crashlyticsFileSystem.resolveFile(sessionId, string), encodedEvent);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }
        g eventFilter = new g(3);
        crashlyticsFileSystem.getClass();
        // Uses the same directory path that resolveFile built and makes sure it exists before
        // listing it.
        File file = new File((File) crashlyticsFileSystem.primaryWorker, sessionId);
        file.mkdirs();
        List list = CrashlyticsFileSystem.toList(file.listFiles(eventFilter));
        // Trimming deletes from the front of this sorted list, so the sort order decides which
        // files go first.
        Collections.sort(list, new PrefUtils(6));
        int size = list.size();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            // Deletes until no more than sessionSettings.b files remain. With 12 files and a limit
            // of 8, the first 4 in sorted order are removed and the method returns.
            // deleteRecursively also removes a matching directory together with its contents.
            if (size <= sessionSettings.b) {
                return;
            }
            CrashlyticsFileSystem.deleteRecursively(file2);
            size--;
        }
    }
}
