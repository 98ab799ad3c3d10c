package app.core;

import android.app.usage.StorageStats;
import android.os.storage.StorageManager;

import app.storage.StorageHelper;
import app.storage.UninstallHelper;

/**
 * Measures one package's storage (cache, code and data) through StorageStatsManager and saves it,
 * like PackageSizeObserver does before Android O. kind tells the instances apart.
 */
public final class ClearCacheTask implements Runnable {
    public final Object target;
    public final int kind;

    public ClearCacheTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        String packageName = (String) target;
        try {
            StorageStats stats = StorageHelper.INSTANCE.getStorageStatsManager().queryStatsForPackage(
                    StorageManager.UUID_DEFAULT, packageName, StorageHelper.INSTANCE.getUserHandle());
            UninstallHelper.INSTANCE.saveCacheSize(
                    stats.getCacheBytes() + stats.getAppBytes() + stats.getDataBytes(), packageName);
        } catch (Exception e) {
            // No usage access or the package is gone: no size is saved.
        }
    }
}
