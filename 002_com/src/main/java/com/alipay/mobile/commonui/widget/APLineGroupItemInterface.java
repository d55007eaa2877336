package com.alipay.mobile.commonui.widget;

/**
 * An item of an APLineGroupView: it draws itself after its place in its group and after the
 * visual style set for the page.
 */
public interface APLineGroupItemInterface {

    /**
     * 16 a lone item, 17 the first of a group, 18 the last, 19 one in between.
     */
    void setItemPositionStyle(int position);

    void setVisualStyle(int style);
}
