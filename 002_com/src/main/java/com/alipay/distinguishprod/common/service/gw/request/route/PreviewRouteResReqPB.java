/*
 * Wire message holding a list of factors, a scene id and a JSON string. Fields are set by tag
 * through fillTagValue, which stores the list via immutableCopyOf. They can also be taken from
 * another instance by the copy constructor, which stores the list via copyOf. equals and hashCode
 * run over the same three fields in the same order.
 */
package com.alipay.distinguishprod.common.service.gw.request.route;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PreviewRouteResReqPB extends Message {

    public static final int   TAG_FACTORS = 6;
public static final int   TAG_JSON    = 8;
public static final int   TAG_SCENEID = 7;
   /**
    * The defaults are an empty factor list, an empty string and a scene id of 0. The instance
    * fields are not initialised from them and start as null.
    */
   public static final List DEFAULT_FACTORS = Collections.emptyList();
   public static final String DEFAULT_JSON    = "";
   public static final Long DEFAULT_SCENEID = Long.valueOf(0L);
    public List factors;
public String           json;
public Long             sceneId;
    
    public PreviewRouteResReqPB() {
    }
    
    public PreviewRouteResReqPB(PreviewRouteResReqPB parbundle) {
        super();
        if (parbundle != null) {
            factors = copyOf(parbundle.factors);
            sceneId = parbundle.sceneId;
            json = parbundle.json;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof PreviewRouteResReqPB)) {
                equal = false;
            } else {
                PreviewRouteResReqPB other = (PreviewRouteResReqPB) obj;
                if (!equals(factors, other.factors) || !equals(sceneId, other.sceneId) || !equals(json, other.json)) {
                    equal = false;
                }
            }
        }
        return equal;
    }
    
    public final PreviewRouteResReqPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            // A non-List value throws ClassCastException here. Likewise, tag 7 expects a Long and
            // tag 8 a String.
            case TAG_FACTORS:
                factors = immutableCopyOf((List) obj);
                break;
            case TAG_SCENEID:
                sceneId = (Long) obj;
                break;
            case TAG_JSON:
                json = (String) obj;
                break;
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int result = 0;
        // hashCode is the cached value held by Message; 0 means not yet computed
        int hash = hashCode;
        if (hash == 0) {
            // A null list counts as 1 rather than 0. With all fields null the hash is
            // (1*37+0)*37+0 = 1369, which is non-zero and therefore cached.
            hash = (factors != null ? factors.hashCode() : 1) * 37 + (sceneId != null ? sceneId.hashCode() : 0);
            hashCode = hash * 37 + (json != null ? json.hashCode() : result);
            hash = hashCode;
            hashCode = hash;
        }
        return hash;
    }
}
