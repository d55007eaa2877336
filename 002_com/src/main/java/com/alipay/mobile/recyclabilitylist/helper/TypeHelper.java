package com.alipay.mobile.recyclabilitylist.helper;

public class TypeHelper {
    
    
    /**
     * Upper bound for split view types. SplitCardViewType values currently span 1 to 46.
     */
    public static final int SPLITTING_TYPE_COUNT = 499; // 原生卡片拆分后的渲染的Type 总数
}
