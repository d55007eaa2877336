/*
 * One predefined segment tab: display position, grouped app types, name and code.
 */
package com.alipay.android.phone.home.market.util;

import java.util.Set;

/**
 * 分段展示预定义项.
 */
public class AppTypeSegment {
    /** 展示位置. */
    public int sortOrder;
    /** app 类型. */
    public Set appTypes;
    public String typeName;
    public String typeCode;
}
