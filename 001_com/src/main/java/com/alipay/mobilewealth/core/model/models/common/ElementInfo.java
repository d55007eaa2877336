/*
 * Describes one form field: name, description, value, an edit flag that starts false, and a list
 * of options.
 */
package com.alipay.mobilewealth.core.model.models.common;

import java.util.List;

public class ElementInfo {
    /**字段名*/
    public String fieldName;
    /**字段描述*/
    public String fieldDesc;
    /**值*/
    public String fieldValue;
    /**是否可编辑*/
    public boolean editEnable = false;
    /**可选项*/
    public List<ElementOption> options;
}
