package com.library.ad.core;

import java.util.ArrayList;

/**
 * Shared by every ad of one queue. It routes results to show-first-and-stop when the queue is not
 * started, or fans them out to listeners when it is.
 */
public final class AdLoadForwarder implements AdLoadListener {
    public final AdQueue queue;

    public AdLoadForwarder(AdQueue queue) {
        this.queue = queue;
    }

    @Override // com.library.ad.core.AdLoadListener
    public final void onAdLoaded(BaseAd ad, AdItem item, AdFrequencyRecord record) {
        boolean showResult;
        // Shows now only if nothing is running, an item exists, and types 1 and 2 have a
        // container. Otherwise the record is kept on the ad and counted as success.
        if (!this.queue.running && item != null && ((1 != ad.getAdType() && 2 != ad.getAdType()) || this.queue.getContainer() != null)) {
            if (ad.isNeedCache()) {
                ad.addRecord(record);
            }
            // Class-wide lock with a recheck of running, so a queue already running counts as
            // success without showing again. A multi-load queue is marked running under the lock,
            // so a second ad that finishes at the same time does not show too.
            synchronized (AdQueue.class) {
                if (this.queue.running) {
                    showResult = true;
                } else {
                    showResult = item.show(this.queue.getContainer(), record);
                    this.queue.running = showResult && this.queue.started;
                    // Once a shown record is no longer available, its cache entry is dropped by
                    // key.
                    if (showResult && !record.isAvailable()) {
                        AdFrequencyManager manager = AdFrequencyManager.getInstance();
                        String key = ad.getKey();
                        manager.records.remove(key);
                    }
                }
            }
        } else {
            ad.getKey();
            ad.addRecord(record);
            showResult = true;
        }
        AdQueue adQueue = this.queue;
        // In sequential mode the first result ends the round. In multi-load mode every result goes
        // to listeners and onFinished fires when completedCount reaches the queue size.
        if (!adQueue.started) {
            adQueue.notifyListeners(showResult, ad.getAdInfo());
            return;
        }
        // A cached ad whose show failed (offline, say) counts as this request's failure, so the
        // placement's failure path (the next batch, the family ad) still runs.
        if (!showResult) {
            onFailure("show_failure");
            return;
        }
        adQueue.running = true;
        for (AdLoadListener listener : (ArrayList<AdLoadListener>) adQueue.listeners) {
            listener.onAdLoaded(ad, ad.getAdResult(), record);
        }
        AdQueue adQueue2 = this.queue;
        // With three ads, the third completion, loaded or failed, triggers onFinished.
        int size = adQueue2.completedCount + 1;
        adQueue2.completedCount = size;
        if (size >= adQueue2.queue.size()) {
            for (AdLoadListener listener : (ArrayList<AdLoadListener>) this.queue.listeners) {
                listener.onFinished(showResult);
            }
        }
    }

    @Override // com.library.ad.core.AdLoadListener
    public final void onFailure(String errorCode) {
        AdQueue adQueue = this.queue;
        // Sequential mode moves to the next ad on failure; an empty queue then reports failure to
        // start listeners.
        if (!adQueue.started) {
            adQueue.loadNext();
            return;
        }
        for (AdLoadListener listener : (ArrayList<AdLoadListener>) adQueue.listeners) {
            listener.onFailure(errorCode);
        }
        AdQueue adQueue2 = this.queue;
        int size = adQueue2.completedCount + 1;
        adQueue2.completedCount = size;
        if (size >= adQueue2.queue.size()) {
            // running is set on the first load, so onFinished reports whether any ad loaded.
            boolean isRunning = this.queue.running;
            for (AdLoadListener listener : (ArrayList<AdLoadListener>) this.queue.listeners) {
                listener.onFinished(isRunning);
            }
        }
    }

    @Override // com.library.ad.core.AdLoadListener
    public final void onUnitStart(String adUnitId) {
        AdQueue adQueue = this.queue;
        if (adQueue.started) {
            for (AdLoadListener listener : (ArrayList<AdLoadListener>) adQueue.listeners) {
                listener.onUnitStart(adUnitId);
            }
        }
    }

    @Override // com.library.ad.core.AdLoadListener
    public final void onFinished(boolean z) {
    }
}
