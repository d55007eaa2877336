/*
 * Plain data holder that groups a type, ids, a rotationTime, a raw untyped list and one
 * DynamicContent.
 */
package com.alipay.mobile.android.security.smarttest.model;

import java.util.List;

public class RecommendModel {

    public String type;
    public String expId;
    public String lotNumber;
    public Long rotationTime;
    public List recommendList;
    public DynamicContent dynamicContent;
}
