package com.alipay.mobile.recyclabilitylist.helper;

public class TypeHelper {
    
    
    /**
     * Upper bound for split view types. SplitCardViewType values currently span 1 to 46.
     */
    public static final int SPLITTING_TYPE_COUNT = 499; // 原生卡片拆分后的渲染的Type 总数

    /**
     * How a card's template is rendered: by a native card view or by a mist template.
     */
    public enum TemplateType {
        NATIVE,
        MIST
    }

    /**
     * The part of a split card that one row shows. INVALID marks a template entry whose split
     * type is not known, and such an entry is skipped.
     */
    public enum CardSplittingType {
        TOP,
        MIDDLE,
        BOTTOM,
        COMMENTS,
        TAILS,
        DIVIDER,
        INVALID
    }
}
