/*
 * Holds fixed self-ad settings: the default package names that SelfAdPreference falls back to,
 * per-package force flags, and a one-day interval of 86,400,000 ms.
 */
package com.ralretia.wifi.ad.self;

public class SelfAdConfig {

    // =========================== config ============================ //

    /**
     * 支持一到两个包名
     */
    public static final String[] sPackageList = new String[]{"com.lxyd.stk", "com.netqin.mm"};

    /**
     * 如果需要强制展示sPackageList中的第二次则直接改对应为true
     */
    static final boolean[] sForceList = new boolean[]{false, false};

    /**
     * 第二次展示的时间间隔
     */
    static final long TIMES_INTERVAL = 1 * 24 * 60 * 60 * 1000L;

}
