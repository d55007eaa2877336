/*
 * Carries one feed entry as a serializable bundle of public fields with no behaviour of its own,
 * so callers fill and read the fields directly.
 */
package com.alipay.secuprod.biz.service.gw.community.model;

import java.io.Serializable;

public class FeedViewItem implements Serializable {

    public String             type;
    public String             feedId;
    public String             header;
    public String             content;             /* 内容json */
    public String             singular;            /* 关联类型 */
    /**
     * Boxed Long, so an unset time stays null instead of reading as 0.
     */
    public Long               createTime;
    public String             recReferenceMap;
    public String             text;
    public String             scm;
    public String             recTxt;
    public boolean            top;                 /*是否topInfo*/

}
