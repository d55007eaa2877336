/*
 * Plain data holder for one item: text, subText and url, with no logic.
 */
package com.alipay.mobile.android.security.smarttest.model;

public class RecommendItemModel {

    public String text;
    public String subText;
    public String url;
}
