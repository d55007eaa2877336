/*
 * Serializable suggestion list for one query, carrying the session, search and bucket ids.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oSuggestResult implements Serializable
{

    public String              query;

    public List<O2oSuggestInfo> suggests;
    
    public String sessionId;
    
    public String searchId;
    public String bucketId;
}
