/*
 * Holds a snapshot of a multi-select page's state: selected members, the friend list, and chosen
 * accounts and groups in insertion-ordered maps, plus a plain valid flag.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多选缓存数据
 */
public class SelectDataCache {

    public final Map selectedMembers = new LinkedHashMap();

    public final List selectedList = new ArrayList();

    /**
     * 已选联系人
     */
    public final Map accounts = new LinkedHashMap();

    /**
     * 已选群
     */
    public final Map groups = new LinkedHashMap();

    public boolean valid;
}
