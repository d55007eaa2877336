/*
 * A serializable search suggestion: a word plus its description, icon, subtitle, id, target and
 * type strings.
 */
package com.alipay.mobilesearch.common.service.facade.domain;

import java.io.Serializable;

public class SuggestInfo extends ToString implements Serializable {
    public String desc;
    public String icon;
    public String subTitle;
    public String suggestId;
    public String target;
    public String type;
    public String word;
}
