/*
 * Wraps a list of ad data with two limits: an absolute expiry in milliseconds, compared with
 * System.currentTimeMillis, and a maximum number of shows. Callers bump the count with
 * increaseShowTimes, and isAvail reports whether both limits still hold.
 */
package com.library.ad.core;

import com.library.ad.utils.AdUtil;

import java.util.List;

public class AdResource<AdData> extends BaseResource<AdData> {
    private final int mMaxShowTimes; // 最大展示次数，小于等于 0 时，表示不限制
    private int mShowTimes = 0;
    private final long mExpireTime; // 绝对失效时间，小于等于 0 时，表示不限制

    public AdResource(List<AdData> value, long expireTime, int maxShowTimes) {
        super(value);
        this.mExpireTime = expireTime;
        this.mMaxShowTimes = maxShowTimes;
    }

    public int getShowTimes() {
        return mShowTimes;
    }

    /**
     * Synchronized so that concurrent shows each add exactly one; the pre-increment means the new
     * count is what gets logged.
     */
    public synchronized void increaseShowTimes() {
        AdUtil.log("展示次数+1", ++mShowTimes, this);
    }

    @Override
    public boolean isAvail() {
        boolean available = true;

        boolean isTimeValid = true;
        if (mExpireTime > System.currentTimeMillis() || mExpireTime <= 0) {
            isTimeValid = true;
        } else if (mExpireTime > 0) {
            isTimeValid = false;
        }
        available = available && isTimeValid;

        boolean isCountValid = true;
        // With mMaxShowTimes of 3, counts 0 to 2 pass and 3 fails; a limit of 0 or below passes at
        // any count.
        if (mShowTimes < mMaxShowTimes || mMaxShowTimes <= 0) {
            isCountValid = true;
        } else if (mMaxShowTimes > 0) {
            isCountValid = false;
        }
        available = available && isCountValid;
        AdUtil.log("是否有效:", isTimeValid && isCountValid ? "是" : "否", " ( 时间有效：", isTimeValid ? "是" : "否", " 展示有效：", isCountValid ? "是" : "否", ")", this);
        return available;
    }
}
