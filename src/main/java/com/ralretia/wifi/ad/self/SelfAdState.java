package com.ralretia.wifi.ad.self;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 默认直接为没展示
 */
@Retention(RetentionPolicy.SOURCE)
public @interface SelfAdState {
    /* 从未展示 默认值 */
    int NEVER_SHOW = 0x0;

    /* 即将第一次展示 */
    int SHOULD_FIRST_SHOW = 0x1;

    /* 已第一次展示 */
    int FIRST_SHOW = 0x2;

    /* 即将第二次展示 */
    int SHOULD_SECOND_SHOW = 0x3;

    /* 已第二次展示 */
    int SECOND_SHOW = 0x4;
}
