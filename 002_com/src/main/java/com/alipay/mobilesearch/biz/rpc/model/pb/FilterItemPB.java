package com.alipay.mobilesearch.biz.rpc.model.pb;

import com.alipay.mobilesearch.biz.search.hybird.MapStringString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * Wire message for one entry of a search filter; children nest further entries of the same kind.
 * Fields start null.
 */
public final class FilterItemPB extends Message {
    public String code;

    public Integer count;

    public String dname;

    public List<String> icons;

    public Boolean selected;

    public String name;

    public Integer order;

    public MapStringString config;

    public List<FilterItemPB> children;

    public FilterItemPB() {
    }
}
