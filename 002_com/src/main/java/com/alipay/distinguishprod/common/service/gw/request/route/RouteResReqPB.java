/*
 * Builds a route request as a Wire message with thirteen fields, among them the factors list,
 * factorId, json, userId, preFlag, sceneId, arCodeId, a nested ResScanQueryRequestPB, a nested
 * LocalRecModelPB and several strings. Callers fill it one tag at a time through fillTagValue or
 * clone one with the copy constructor. equals and hashCode walk the same thirteen fields, and the
 * hash is cached in Message after it is first computed. Adding a field means updating the tag
 * constants, the copy constructor, equals, fillTagValue and hashCode together.
 */
package com.alipay.distinguishprod.common.service.gw.request.route;

import com.alipay.distinguishprod.common.service.gw.redpacket.ResScanQueryRequestPB;
import com.alipay.distinguishprod.common.service.gw.request.route.model.LocalRecModelPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RouteResReqPB extends Message {

    /**
     * Tags run from 6 to 18, one per field with no gaps. Their numbering does not follow the
     * alphabetical layout of the fields below.
     */
    public static final int       TAG_ARCODEID      = 14;
public static final int       TAG_EDGEINFO      = 16;
public static final int       TAG_FACTORID      = 7;
public static final int       TAG_FACTORS       = 6;
public static final int       TAG_JSON          = 8;
public static final int       TAG_LOCALRECMODEL = 17;
public static final int       TAG_LOCALRECOBJ   = 13;
public static final int       TAG_NEWUSER       = 15;
public static final int       TAG_PREFLAG       = 10;
public static final int       TAG_PRERES        = 18;
public static final int       TAG_REDPACKETREQ  = 12;
public static final int       TAG_SCENEID       = 11;
public static final int       TAG_USERID        = 9;
   public static final List DEFAULT_FACTORS  = Collections.emptyList();
   public static final String DEFAULT_FACTORID  = "";
   public static final String DEFAULT_JSON      = "";
   public static final String DEFAULT_USERID    = "";
   /**
    * Flag-like values are carried as strings: preFlag defaults to "0", and localRecObj and newUser
    * to "false". The fields themselves are not initialised from these defaults and start null.
    */
   public static final String DEFAULT_PREFLAG   = "0";
   public static final Long DEFAULT_SCENEID   = Long.valueOf(0L);
   public static final String DEFAULT_LOCALRECOBJ = "false";
   public static final Long DEFAULT_ARCODEID    = Long.valueOf(0L);
   public static final String DEFAULT_NEWUSER    = "false";
   public static final String DEFAULT_EDGEINFO   = "";
   public static final String DEFAULT_PRERES     = "";
    public Long                   arCodeId;
public String                 edgeInfo;
public String                 factorId;
public List                   factors;
public String                 json;
public LocalRecModelPB        localRecModel;
public String                 localRecObj;
public String                 newUser;
public String                 preFlag;
public String                 preRes;
public ResScanQueryRequestPB  redPacketReq;
public Long                   sceneId;
public String                 userId;
    
    public RouteResReqPB() {
    }
    
    /**
     * Only the factors list is passed through copyOf. redPacketReq and localRecModel are assigned
     * by reference, so the copy and its source share those nested message objects.
     */
    public RouteResReqPB(RouteResReqPB parbundle) {
        super();
        if (parbundle != null) {
            factors = copyOf(parbundle.factors);
            factorId = parbundle.factorId;
            json = parbundle.json;
            userId = parbundle.userId;
            preFlag = parbundle.preFlag;
            sceneId = parbundle.sceneId;
            redPacketReq = parbundle.redPacketReq;
            localRecObj = parbundle.localRecObj;
            arCodeId = parbundle.arCodeId;
            newUser = parbundle.newUser;
            edgeInfo = parbundle.edgeInfo;
            localRecModel = parbundle.localRecModel;
            preRes = parbundle.preRes;
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj != this) {
            if (!(obj instanceof RouteResReqPB)) {
                equal = false;
            } else {
                RouteResReqPB other = (RouteResReqPB) obj;
                // Stops at the first differing field. The nested messages are compared through
                // Message's two-argument equals helper.
                if (!equals(factors, other.factors) || !equals(factorId, other.factorId) || !equals(json, other.json) || !equals(userId, other.userId) || !equals(preFlag, other.preFlag) || !equals(sceneId, other.sceneId) ||
                    !equals(redPacketReq, other.redPacketReq) || !equals(localRecObj, other.localRecObj) || !equals(arCodeId, other.arCodeId) || !equals(newUser, other.newUser) || !equals(edgeInfo, other.edgeInfo) ||
                    !equals(localRecModel, other.localRecModel) || !equals(preRes, other.preRes)) {
                    equal = false;
                }
            }
        }
        return equal;
    }
    
    /**
     * Each tag casts obj to its field's type: List for tag 6, Long for 11 and 14,
     * ResScanQueryRequestPB for 12, LocalRecModelPB for 17, and String otherwise. A mismatched
     * type throws ClassCastException, and an unknown tag is ignored.
     */
    public final RouteResReqPB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case TAG_FACTORS:
                factors = immutableCopyOf((List) obj);
                break;
            case TAG_FACTORID:
                factorId = (String) obj;
                break;
            case TAG_JSON:
                json = (String) obj;
                break;
            case TAG_USERID:
                userId = (String) obj;
                break;
            case TAG_PREFLAG:
                preFlag = (String) obj;
                break;
            case TAG_SCENEID:
                sceneId = (Long) obj;
                break;
            case TAG_REDPACKETREQ:
                redPacketReq = (ResScanQueryRequestPB) obj;
                break;
            case TAG_LOCALRECOBJ:
                localRecObj = (String) obj;
                break;
            case TAG_ARCODEID:
                arCodeId = (Long) obj;
                break;
            case TAG_NEWUSER:
                newUser = (String) obj;
                break;
            case TAG_EDGEINFO:
                edgeInfo = (String) obj;
                break;
            case TAG_LOCALRECMODEL:
                localRecModel = (LocalRecModelPB) obj;
                break;
            case TAG_PRERES:
                preRes = (String) obj;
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
            // A null factors list seeds the hash with 1 instead of 0. An all-null message then
            // gets 37 multiplied in twelve times, and a product of odd numbers stays odd even
            // after int overflow. That hash is therefore non-zero and gets cached.
            hash = (factors != null ? factors.hashCode() : 1) * 37;
            // Each step adds the next field's hash and multiplies by 37, so reordering these lines
            // changes every hash value. The int arithmetic wraps silently on overflow.
            hash = ((factorId != null ? factorId.hashCode() : 0) + hash) * 37;
            hash = ((json != null ? json.hashCode() : 0) + hash) * 37;
            hash = ((userId != null ? userId.hashCode() : 0) + hash) * 37;
            hash = ((preFlag != null ? preFlag.hashCode() : 0) + hash) * 37;
            hash = ((sceneId != null ? sceneId.hashCode() : 0) + hash) * 37;
            hash = ((redPacketReq != null ? redPacketReq.hashCode() : 0) + hash) * 37;
            hash = ((localRecObj != null ? localRecObj.hashCode() : 0) + hash) * 37;
            hash = ((arCodeId != null ? arCodeId.hashCode() : 0) + hash) * 37;
            hash = ((newUser != null ? newUser.hashCode() : 0) + hash) * 37;
            hash = ((edgeInfo != null ? edgeInfo.hashCode() : 0) + hash) * 37;
            hash = ((localRecModel != null ? localRecModel.hashCode() : 0) + hash) * 37;
            // preRes is added last, with no final multiplication by 37.
            hashCode = hash + (preRes != null ? preRes.hashCode() : result);
            hash = hashCode;
            hashCode = hash;
        }
        return hash;
    }
}
