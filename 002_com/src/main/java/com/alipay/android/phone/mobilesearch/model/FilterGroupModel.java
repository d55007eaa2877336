/*
 * Plain data holder for one filter group: every field is public and read or written directly,
 * config and list are raw untyped collections, and there is no logic.
 */
package com.alipay.android.phone.mobilesearch.model;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;
import java.util.Map;

public class FilterGroupModel
{
    public String code;
    public Map config;
    public String grouId;
    public List list;
    public String name;
    public String signature;
    public String templateId;

    public FilterGroupModel()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }
}
