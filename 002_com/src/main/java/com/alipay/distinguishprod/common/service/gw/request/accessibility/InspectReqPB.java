/*
 * Holds a request message with three strings (service, method and appId) on Wire's Message base.
 * Fields are set one at a time through fillTagValue, keyed by wire tag, or cloned from another
 * instance by the copy constructor. equals and hashCode read the same three fields, so equal
 * instances hash alike.
 */
package com.alipay.distinguishprod.common.service.gw.request.accessibility;

import com.squareup.wire.Message;

public final class InspectReqPB extends Message {

    public static final int   TAG_APPID   = 8;
public static final int   TAG_METHOD  = 7;
public static final int   TAG_SERVICE = 6;
   public static final String DEFAULT_APPID   = "";
   public static final String DEFAULT_METHOD  = "";
   public static final String DEFAULT_SERVICE = "";
    public String             appId;
public String             method;
public String             service;
    
    public InspectReqPB() {
    }
    
    /**
     * A null source yields an instance with every field still null.
     */
    public InspectReqPB(InspectReqPB parbundle) {
        super();
        if (parbundle != null) {
            service = parbundle.service;
            method = parbundle.method;
            appId = parbundle.appId;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof InspectReqPB)) {
                equal = false;
            } else {
                InspectReqPB other = (InspectReqPB) obj;
                if (!equals(service, other.service) || !equals(method, other.method) || !equals(appId, other.appId)) {
                    equal = false;
                }
            }
        }
        return equal;
    }
    
    /**
     * Tags 6, 7 and 8 map to service, method and appId, and any other tag is ignored. A non-String
     * value throws ClassCastException. It returns this so calls can be chained.
     */
    public final InspectReqPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_SERVICE:
                service = (String) obj;
                break;
            case TAG_METHOD:
                method = (String) obj;
                break;
            case TAG_APPID:
                appId = (String) obj;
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
            // Example: service "a" (97), method "b" (98) and appId null give (97*37+98)*37+0 =
            // 136419. If all fields are null the result is 0, which looks uncached, so the sum is
            // redone on every call.
            hash = (service != null ? service.hashCode() : 0) * 37 + (method != null ? method.hashCode() : 0);
            hashCode = hash * 37 + (appId != null ? appId.hashCode() : result);
            hash = hashCode;
            hashCode = hash;
        }
        return hash;
    }
}
