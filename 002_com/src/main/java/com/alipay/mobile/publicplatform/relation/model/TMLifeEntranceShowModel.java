/*
 * Pairs an entry info object with its display name; the constructor stores both references as
 * given, with no checks.
 */
package com.alipay.mobile.publicplatform.relation.model;

import com.alipay.mobile.chatsdk.api.TMLifeEntryInfo;

public class TMLifeEntranceShowModel {
    public TMLifeEntryInfo info;
    public String tmLifeName;

    public TMLifeEntranceShowModel(TMLifeEntryInfo info, String tmLifeName) {
        this.info = info;
        this.tmLifeName = tmLifeName;
    }
}
