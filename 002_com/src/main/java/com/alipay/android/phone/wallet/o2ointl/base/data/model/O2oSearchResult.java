/*
 * Holds one page of search results, extending the Wire Message type. It carries the shops, the
 * filter menu groups, the hasMore paging flag, and the session, bucket and context values.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import com.squareup.wire.Message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class O2oSearchResult extends Message implements Serializable {
    /**
     * Both lists start empty rather than null, so code can iterate over a result that was never
     * filled.
     */
    public List shopInfoList = new ArrayList();
    public String sessionId;
    public String bucketId;
    public String context;
    public List<O2oCategoryData> menuGroups = new ArrayList<O2oCategoryData>();
    public boolean hasMore;
    public String tab;
    public String sort;
}
