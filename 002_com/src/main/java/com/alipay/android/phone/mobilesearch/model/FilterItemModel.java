/*
 * Plain data holder for one filter item with public fields and no logic; order is a boxed Integer,
 * so it can be null where count cannot.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;
import java.util.Map;

public class FilterItemModel
{
    public String code;
    public Map config;
    public int count;
    public String dname;
    public List icons;
    public boolean isSelected;
    public List list;
    public String name;
    public Integer order;

    public FilterItemModel()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }
}
