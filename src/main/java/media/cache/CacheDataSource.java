/*
 * Serves media reads from a file cache, blocking callers until the cache file has grown past the
 * needed position or a total length has been set. getSize and readAt both wait on the FileCache
 * lock and give up after about 20000 ms of counted waiting. A static map tracks live sources, and
 * close() removes this one after closing the cache file and touching both cache files' timestamps.
 */
package media.cache;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.pA.pA.pA.KZx.KZx;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import m0.FileCache;

public final class CacheDataSource extends MediaDataSource {

    /**
     * Shared across all instances; close() removes this source's entry.
     */
    public static final ConcurrentHashMap sources = new ConcurrentHashMap<>();

    public final KZx task;

    public final Context context;

    public final FileCache cache;

    // -2147483648L marks a length that has not been resolved yet
    public long totalLength = -2147483648L;

    public CacheDataSource(Context context, KZx task) {
        this.context = context;
        this.task = task;
        this.cache = new FileCache(task);
    }

    @Override
    public void close() {
        this.task.Wx();
        FileCache cache = this.cache;
        if (cache != null) {
            try {
                // The file is closed only once; the closed flag also ends readAt's wait loop.
                if (!cache.closed) {
                    cache.randomAccessFile.close();
                }
                if (cache.tempFile != null) {
                    cache.tempFile.setLastModified(System.currentTimeMillis());
                }
                if (cache.completeFile != null) {
                    cache.completeFile.setLastModified(System.currentTimeMillis());
                }
            } catch (Throwable ignored) {
            }
            // Set even if closing threw, so waiting readers stop and a second close skips the
            // file.
            cache.closed = true;
        }
        sources.remove(this.task.Sn());
    }

    @Override
    public long getSize() throws IOException {
        // Resolved once: after the first lookup even a -1 result is kept and returned without
        // waiting again.
        if (this.totalLength == -2147483648L) {
            // This early -1 is not stored, so a later call tries again.
            if (this.context == null || TextUtils.isEmpty(this.task.Wx())) {
                return -1L;
            }
            long length = -1L;
            FileCache cache = this.cache;
            // A complete file gives the length directly; otherwise the loop polls
            // cache.totalLength.
            if (cache.completeFile.exists()) {
                cache.totalLength = cache.completeFile.length();
                length = cache.totalLength;
            } else {
                // wait on the cache until the download reports its total length, or give up
                synchronized (cache.lock) {
                    int waited = 0;
                    do {
                        if (cache.totalLength != -2147483648L) {
                            length = cache.totalLength;
                            break;
                        }
                        // The counter grows by 15 per 5 ms wait, so the loop stops after 1334
                        // passes and length stays -1.
                        waited += 15;
                        try {
                            cache.lock.wait(5L);
                        } catch (InterruptedException e) {
                            throw new IOException("total length InterruptException");
                        }
                    } while (waited <= 20000);
                }
            }
            this.totalLength = length;
        }

        return this.totalLength;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        FileCache cache = this.cache;
        int result = -1;
        try {
            // A read starting exactly at totalLength skips the wait and returns -1 as end of data.
            if (position != cache.totalLength) {
                int waited = 0;
                int read = 0;
                // wait until the requested position has been written to the cache
                while (!cache.closed) {
                    synchronized (cache.lock) {
                        File completeFile = cache.completeFile;
                        // Bytes are readable once position is below the length of the complete
                        // file, or of the temp file while it is still being filled.
                        if (position < (completeFile.exists() ? completeFile.length() : cache.tempFile.length())) {
                            cache.randomAccessFile.seek(position);
                            read = cache.randomAccessFile.read(buffer, offset, size);
                        } else {
                            waited += 33;
                            // Each 33 ms wait adds 33, so after about 20000 ms with no data a
                            // SocketTimeoutException ends the read.
                            cache.lock.wait(33L);
                        }
                    }
                    // A read of 0 or -1 loops again; if the cache closes while waiting, the loop
                    // ends and -1 is returned.
                    if (read > 0) {
                        result = read;
                        break;
                    }
                    if (waited >= 20000) {
                        throw new SocketTimeoutException();
                    }
                }
            }
        } catch (Throwable e) {
            if (e instanceof IOException) {
                throw (IOException) e;
            }
            // Failures that are not IOException, such as an interrupt during wait, are rethrown as
            // a plain IOException.
            throw new IOException();
        }
        int len = buffer.length;
        Thread thread = Thread.currentThread();
        Objects.toString(thread);
        return result;
    }
}
