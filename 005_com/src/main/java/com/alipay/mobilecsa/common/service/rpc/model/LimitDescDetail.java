/*
 * Serializable rule block with one title and a details list. The list starts as an empty ArrayList
 * rather than null.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LimitDescDetail implements Serializable {
    /**
     * 会使用的规则标题
     */
    public String title;
    
    /**
     * 具体详细的规则描述
     */
    public List<String> details = new ArrayList<String>();
}
