/*
 * Runs a group of ad requests for one placement either one after another (serial) or all at once
 * (parallel), and reports the outcome to two sets of listeners. start(boolean) records the mode,
 * notifies OnRequestListener.onStart, drops null requests and sorts the queue, then either starts
 * requests one at a time from the head of mRequests or starts them all. Every request reports back
 * through the shared mInnerRequestListener. It caches or binds the loaded resource into the
 * container set by into(), then advances the serial queue, counts a parallel finish, or fires the
 * final callbacks. A request whose key already has a running request in RequestingTracker is not
 * restarted; the running one is rewired to this manager instead.
 */
package com.library.ad.core;

import a4.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import c4.b_2;

import com.library.ad.utils.AdUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 广告请求的管理者
 * 同一唯一id的请求整合
 */
public class RequestManager extends d_2 {

    /**
     * Working queue: serial mode consumes it with removeFirst, while parallel mode only iterates
     * it and compares requestFinishCount with its size.
     */
    private final LinkedList<BaseAdRequest<?>> mRequests = new LinkedList<>();
    /**
     * 存放所有的请求已请求成功和未请求成功的，确保页面销毁时执行他们的onDestroy方法，避免内存泄漏
     * 注：该集合和mRequests的区别在于，mRequests因为遍历执行请求等各种操作时会被移除部分数据，所以在该方法中不能进行广告请求完成后的销毁操作
     */
    private final ArrayList<BaseAdRequest<?>> mRequestsContainer = new ArrayList<>();
    /**
     * 请求监听器
     */
    private final List<OnRequestListener> mRequestListeners = new ArrayList<>();
    /**
     * 并行请求监听器
     */
    private final List<OnItemRequestListener> mOnItemRequestListeners = new ArrayList<>();

    /**
     * 请求结束的条目次数
     */
    private int requestFinishCount = 0;
    /**
     * 并行的请求是否发生过成功
     */
    private boolean parallelSuccess = false;
    //广告位id
    private String mPlaceId;

    /**
     * 装载该广告的容器
     */
    private SoftReference<ViewGroup> softContainer;

    /**
     * 是否是并行请求
     */
    private boolean mIsParallel;
    
    /**
     * Handed to every request through setReference before it starts or is rewired.
     */
    private Object reference;

    /**
     * 内部请求的请求监听器同父类请求监听器联系起来
     */
    private final OnItemRequestListener mInnerRequestListener = new OnItemRequestListener() {

        // Only parallel mode forwards starts to the item listeners; serial starts are not reported
        // per request.
        @Override
        public void onStart(String key) {

            if (mIsParallel) {
                parallelItemStart(key);
            }
        }

        // Because && binds tighter than ||, the container check applies only to ad types 1 and 2.
        // A type 3 result with a non-null baseAdResult goes to the bind branch even when the
        // container is null.
        @Override
        public void onSuccess(BaseAdRequest<?> request,BaseAdResult<?> baseAdResult, BaseResource<?> resource) {


            // A one-element array holds the bind result. It starts true, so a result that is only
            // cached still reports success to the finish callbacks.
            boolean[] finalSuccess = {true};

            // 只有当baseAdResult、具体广告加载成功，广告容器是正确的，这个广告才可能要展示的内容，才需要放入到广告去中，不然没有任何意义，还浪费内存
            if (parallelSuccess || baseAdResult == null || (1 == request.getAdType() || 2 == request.getAdType()) && getAdContainer() == null) {
                AdUtil.log("请求成功，准备放入缓存,原因：", "mAdContainer=" + getAdContainer(), "baseAdResult=" + baseAdResult, "已经成功:" + parallelSuccess, request.getKey());
                request.cache(resource);
            } else {

                // A request that needs caching is cached even though its resource is about to be
                // bound.
                if (request.isNeedCache()) {
                    request.cache(resource);
                }

                // The lock is the class object, so binds from all RequestManager instances run one
                // at a time.
                synchronized (RequestManager.class) {

                    if (!parallelSuccess) {
                        // bind runs here, as the queue's shows do, so its outcome is known before
                        // the cache check and the finish callbacks below read it.
                        finalSuccess[0] = baseAdResult.bind(getAdContainer(), resource);

                        // After a successful bind, a resource that is no longer available has its
                        // cache entry under this request's key removed.
                        if (finalSuccess[0] && !resource.isAvail()) {
                            AdCache.getInstance().remove(request.getKey());
                        }
                    }
                }
            }


            // parallelSuccess is set even when bind returned false, so every later sibling takes
            // the cache-only branch. With three requests, the third report of any kind reaches the
            // count 3 and ends the run, passing this item's own outcome.
            if (mIsParallel) {
                parallelSuccess = true;
                parallelItemSuccess(request, resource);

                ++requestFinishCount;
                if (requestFinishCount >= mRequests.size()) {
                    parallelItemAllFinish(finalSuccess[0]);
                }
            } else {
                // A serial success ends the run; requests still queued are never started.
                serialFinish(finalSuccess[0], request.getAdInfo());
            }
        }

        // In serial mode a failure starts the next queued request, and an empty queue ends the run
        // as a failure.
        @Override
        public void onFailure(String errMsg) {

            if (mIsParallel) {
                parallelItemFailure(errMsg);
                ++requestFinishCount;

                // When the last parallel report is a failure, the overall result is whether any
                // earlier sibling succeeded.
                if (requestFinishCount >= mRequests.size()) {
                    parallelItemAllFinish(parallelSuccess);
                }
            } else {
                performSerial();
            }
        }

        // Left empty because this manager works out completion itself from the per-request
        // reports.
        @Override
        public void onAllFinish(boolean isSuccess) {


        }
    };


    /**
     * Both lists get the same requests, nulls included; sortRequests strips nulls only from
     * mRequests, so onDestroy checks for null.
     */
    public RequestManager(Object reference, BaseAdRequest<?>... requests) {

        Collections.addAll(mRequests, requests);
        Collections.addAll(mRequestsContainer, requests);

        this.reference = reference;
    }
    
    /**
     * Returns the view's context if it is an Activity; otherwise it unwraps one ContextWrapper
     * level. Any ClassCastException from those casts yields null.
     */
    public static Activity getActivityFromView(View view) {
        if (null == view) {
            return null;
        }

        Context context = view.getContext();
        AdUtil.log("准备获取容器的上下文", context.getClass().getName());

        if (context instanceof Activity) {
            return (Activity) context;
        } else {
            try {
                return (Activity) ((ContextWrapper) context).getBaseContext();
            } catch (ClassCastException e) {
                AdUtil.log("获取广告容器的上下文失败", context.getClass().getName());
                return null;
            }
        }
    }

    /**
     * Same as the varargs constructor with the arguments in the other order.
     */
    public RequestManager(@NonNull List<BaseAdRequest<?>> requests, Object reference) {

        this.mRequests.addAll(requests);
        this.mRequestsContainer.addAll(requests);
        
        this.reference = reference;
    }

    /**
     * 并行请求
     */
    private void parallel() {

        sortRequests();

        // 为了并行 遍历执行mRequests不能删除元素
        for (BaseAdRequest<?> adRequest : mRequests) {
            // Every request starts in this loop; their reports are tallied in requestFinishCount.
            startAdRequest(adRequest);
        }
    }

    /**
     * 并行后的全部完成回调
     */
    private void parallelItemAllFinish(boolean isSuccess) {

        for (OnItemRequestListener onItemRequestListener : mOnItemRequestListeners) {
            onItemRequestListener.onAllFinish(isSuccess);
        }


        String finalTips = isSuccess ? "成功" : "失败";
        AdUtil.log("整个并行请求过程完成", finalTips, this, "广告位ID：" + mPlaceId);
    }

    /**
     * 并行后的失败回调
     */
    private void parallelItemFailure(String errMsg) {

        for (OnItemRequestListener onItemRequestListener : mOnItemRequestListeners) {
            onItemRequestListener.onFailure(errMsg);
        }
    }

    /**
     * 并行开始回调
     */
    private void parallelItemStart(String key) {

        for (OnItemRequestListener onItemRequestListener : mOnItemRequestListeners) {
            onItemRequestListener.onStart(key);
        }
    }

    /**
     * 并行后的单个请求成功回调
     */
    private void parallelItemSuccess(BaseAdRequest<?> reference, BaseResource<?> response) {

        for (OnItemRequestListener onItemRequestListener : mOnItemRequestListeners) {
            onItemRequestListener.onSuccess(reference, reference.getAdResult(), response);
        }
    }

    /**
     * 执行串行操作
     */
    private void performSerial() {

        // Reached at start and after each serial failure; an empty queue reports failure with null
        // info.
        synchronized (mRequests) {
            if (mRequests.isEmpty()) {
                serialFinish(false, null);
            } else {
                startAdRequest(mRequests.removeFirst());
            }
        }
    }

    private void serial() {

        sortRequests();
        performSerial();
    }

    private void serialFinish(boolean sucess, AdInfo info) {


        String finalTips = sucess ? "成功" : "失败";
        AdUtil.log("整个串行请求过程完成", finalTips, this, "广告位ID：" + mPlaceId);

        for (OnRequestListener requestListener : mRequestListeners) {

            if (sucess) {
                requestListener.onSuccess(info);
            } else {
                requestListener.onFailure(info);
            }
        }

        // Listeners are dropped after one outcome, so each registration is notified once and a new
        // run needs listeners added again.
        mRequestListeners.clear();
    }

    /**
     * 移除空请求后排序
     */
    private void sortRequests() {

        // Walks backward so removing an index does not shift entries not yet visited.
        for (int index = mRequests.size() - 1; index >= 0; index--) {
            if (mRequests.get(index) == null) {
                mRequests.remove(index);
            }
        }

        // Orders by BaseAdRequest's natural ordering, which fixes the serial try order and the
        // parallel start order.
        Collections.sort(mRequests);
    }

    private void startAdRequest(BaseAdRequest adRequest) {

        if (adRequest != null) {

            BaseAdRequest runningRequest = RequestingTracker.get(adRequest.getKey());
            if (runningRequest != null) {

                AdUtil.log("存在相同UnitId正在进行的请求，用正在进行的请求替换当前请求", this);
                // The running request takes over this manager's listener, result, event, timeout
                // and cache listeners and reference. Its completion then reports here, and the
                // passed adRequest is never started.
                runningRequest.setRequestListener(mInnerRequestListener);
                runningRequest.setAdResult(adRequest.getAdResult());
                runningRequest.setInnerAdEventListener(adRequest.getInnerAdEventListener());
                runningRequest.timeoutListener(adRequest.mOnTimeoutListener);
                runningRequest.dataCacheListener(adRequest.mOnDataCacheListener);
                runningRequest.setReference(reference);

            } else {

                AdUtil.log("不存在相同UnitId的请求，发起新的请求", this);
                adRequest.setRequestListener(mInnerRequestListener);
                adRequest.setReference(reference);
                adRequest.start();
            }
        } else {

            AdUtil.log("adRequest is null");
        }
    }

    /**
     * 添加并行监听器
     */
    public RequestManager addParallelRequestListener(OnItemRequestListener onItemRequestListener) {
        // Null listeners are ignored; returning this allows chained setup.
        if (onItemRequestListener != null) {
            mOnItemRequestListeners.add(onItemRequestListener);
        }
        return this;
    }

    /**
     * 添加请求监听器
     */
    public RequestManager addRequestListener(OnRequestListener requestListener) {
        if (requestListener != null) {
            mRequestListeners.add(requestListener);
        }
        return this;
    }

    /**
     * Returns null when no container was set or when the soft reference has been cleared, so
     * callers must recheck.
     */
    public ViewGroup getAdContainer() {

        if (softContainer != null) {
            return softContainer.get();
        }

        AdUtil.log("softContainer 容器为空");
        return null;
    }

    /**
     * 指定广告内容的容器
     */
    public RequestManager into(@NonNull ViewGroup container) {

        // When the container's Activity resolves and a4.b_2.a.a returns an object, this manager is
        // added to that object's b list. The container is stored either way.
        if (null != container) {
            Activity activity = getActivityFromView(container);
            if (activity != null) {
                b_2 fragment = a4.b_2.a.a(activity);
                if (fragment != null) {
                    ((ArrayList) fragment.b).add(this);
                }
            }
            setAdContainer(container);
        }

        return this;
    }

    /**
     * Reverses the registration made by into(), drops the container, destroys every request ever
     * supplied, and clears the queue and both listener lists.
     */
    @Override
    public void onDestroy() {

        String containerClass = "";
        if (getAdContainer() != null) {
            containerClass = getAdContainer().getContext().getClass().getSimpleName();
            Activity activity = getActivityFromView(getAdContainer());
            if (activity != null) {
                b_2 fragment = a4.b_2.a.a(activity);
                if (fragment != null) {
                    ((ArrayList) fragment.b).remove(this);
                }
            }
        }
        AdUtil.log("要展示广告的界面销毁啦", containerClass, this);

        // The reference itself stays non-null and holds null, so later getAdContainer calls return
        // null.
        setAdContainer(null);

        // 销毁所有请求
        for (BaseAdRequest<?> request : mRequestsContainer) {
            if (request != null) {
                request.onDestroy();
            }
        }

        mRequests.clear();
        mRequestListeners.clear();
        mOnItemRequestListeners.clear();
    }

    public void setAdContainer(ViewGroup container) {

        softContainer = new SoftReference<>(container);
    }

    /**
     * 调用请求
     */
    public void start() {

        // Defaults to serial mode.
        start(false);
    }

    public void start(boolean isParallel) {

        mIsParallel = isParallel;

        // The place id comes from the first queued request, before nulls are removed and the queue
        // is sorted.
        if (!mRequests.isEmpty()) {
            BaseAdRequest<?> request = mRequests.get(0);
            mPlaceId = request.getPlaceId();
        }

        String finalTips = isParallel ? "并行" : "串行";
        AdUtil.log("整个请求流程开始", finalTips, this, "广告位ID：" + mPlaceId);

        /**
         * 通知开始监听
         */
        for (OnRequestListener requestListener : mRequestListeners) {
            // Fired before any request starts, in both modes.
            requestListener.onStart();
        }

        if (mIsParallel) {
            parallel();
        } else {
            serial();
        }
    }
}
