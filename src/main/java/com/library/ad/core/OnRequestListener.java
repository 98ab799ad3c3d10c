/*
 * Callbacks for reporting the start, success or failure of an ad load. Adapter supplies empty
 * bodies so subclasses override only the callbacks they need.
 */
package com.library.ad.core;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/**
 * 广告请求监听
 */
public interface OnRequestListener {
    /**
     * 开始请求广告，状态回调
     */
    void onStart();

    /**
     * 广告内容加载成功
     */
    void onSuccess(AdInfo adInfo);

    /**
     * 广告内容加载失败
     */
    void onFailure(AdInfo adInfo);


    /**
     * 在主线程执行传入的回调
     */
    default void onSuccessMainThread(AdInfo adInfo, Consumer<AdInfo> onSuccess) {
        // Posts to the main looper and returns at once, so onSuccess runs later on the UI thread
        // even when this is called from that thread.
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.accept(adInfo));
    }

    /**
     * 如果想要简洁可以继承此类只实现对应的想要的回调
     */
    abstract class Adapter implements OnRequestListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(AdInfo adInfo) {
        }

        @Override
        public void onFailure(AdInfo adInfo) {
        }
    }
}
