/*
 * Search result page with shop entries, filter menu groups, sort and tab values, a context string
 * and session ids; it extends the Wire Message type and is Serializable.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import com.alipay.mobilesearch.common.service.facade.domain.MenuGroup;
import com.squareup.wire.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class O2oSearchResult extends Message implements Serializable
{

    public boolean           hasMore;

    public String            context;

    /**
     * Both lists start empty rather than null, though an assigned value can replace them.
     */
    public List<O2oShopInfo> shopInfoList = new ArrayList<O2oShopInfo>();

    public String            sort;

    public String           tab;

    public List<MenuGroup> menuGroups = new ArrayList<MenuGroup>();

    public String sessionId;
    public String bucketId;
}
