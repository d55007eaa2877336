/*
 * Holds the fields of a route result message, each numbered by a TAG_ constant: a status block
 * (success flag, code, description, view, show type), two lists, and several nested messages and
 * map-valued fields. Values arrive one tag at a time through fillTagValue, or are taken over from
 * another instance by the copy constructor. equals and hashCode both cover all fifteen fields.
 * hashCode caches its result in the field inherited from Message, so fields should be filled
 * before the first hashCode call.
 */
package com.alipay.distinguishprod.common.service.gw.result.route;

import com.alipay.distinguishprod.common.service.gw.model.route.RecRegionModelPB;
import com.alipay.distinguishprod.common.service.gw.model.route.YearResModelPB;
import com.alipay.distinguishprod.common.service.gw.redpacket.ResScanQueryResponsePB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RouteResResultPB extends Message {

    /**
     * Neither constructor nor fillTagValue applies these defaults, so a field that is never set
     * stays null rather than taking the value listed here.
     */
    public static final String DEFAULT_ARCODEDBID = "";
    public static final String DEFAULT_APPID = "";
    public static final List DEFAULT_RECOBJS = Collections.emptyList();
    public static final List DEFAULT_ROUTERESARRAY = Collections.emptyList();
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final String DEFAULT_OPENAPPID = "";
    /**
     * These tag numbers select the field in fillTagValue. Tags 6 to 11 form the status block and
     * 31 to 39 the route-specific fields, and each number is used once.
     */
    public static final int TAG_APPID = 33;
    public static final int TAG_ARCODEDBID = 38;
    public static final int TAG_BIZVARMAP = 34;
    public static final int TAG_EXTRAINFO = 11;
    public static final int TAG_OPENAPPID = 36;
    public static final int TAG_RECOBJS = 32;
    public static final int TAG_RECREGION = 37;
    public static final int TAG_REDPACKETRES = 35;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_ROUTERESARRAY = 31;
    public static final int TAG_SHOWTYPE = 10;
    public static final int TAG_SUCCESS = 6;
    public static final int TAG_YEARRESMODEL = 39;

    public String arCodeDbID;
    public String appid;
    public List recObjs;
    public List routeResArray;
    public MapStringString bizVarMap;
    public String resultView;
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public Integer showType;
    public String openAppId;
    public RecRegionModelPB recRegion;
    public ResScanQueryResponsePB redPacketRes;
    public MapStringString extraInfo;
    public YearResModelPB yearResModel;

    public RouteResResultPB() {
    }

    /**
     * Copy constructor: a null argument leaves every field null. Only the two lists pass through
     * copyOf. Strings, numbers, maps and nested messages are assigned by reference, so the new
     * instance shares those objects with the argument.
     */
    public RouteResResultPB(RouteResResultPB builder) {
        super();
        if (builder != null) {
            this.success = builder.success;
            this.resultCode = builder.resultCode;
            this.resultDesc = builder.resultDesc;
            this.resultView = builder.resultView;
            this.showType = builder.showType;
            this.extraInfo = builder.extraInfo;
            this.routeResArray = copyOf(builder.routeResArray);
            this.recObjs = copyOf(builder.recObjs);
            this.appid = builder.appid;
            this.bizVarMap = builder.bizVarMap;
            this.redPacketRes = builder.redPacketRes;
            this.openAppId = builder.openAppId;
            this.recRegion = builder.recRegion;
            this.arCodeDbID = builder.arCodeDbID;
            this.yearResModel = builder.yearResModel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true. Otherwise every one of the fifteen fields must
        // match under Message's null-safe equals, so two results that differ only in yearResModel
        // are unequal.
        if (obj == this) {
            return true;
        } else if (obj instanceof RouteResResultPB) {
            RouteResResultPB other = (RouteResResultPB) obj;
            return equals(success, other.success) && equals(resultCode, other.resultCode) && equals(resultDesc, other.resultDesc)
                    && equals(resultView, other.resultView) && equals(showType, other.showType) && equals(extraInfo, other.extraInfo)
                    && equals(routeResArray, other.routeResArray) && equals(recObjs, other.recObjs) && equals(appid, other.appid)
                    && equals(bizVarMap, other.bizVarMap) && equals(redPacketRes, other.redPacketRes) && equals(openAppId, other.openAppId)
                    && equals(recRegion, other.recRegion) && equals(arCodeDbID, other.arCodeDbID) && equals(yearResModel, other.yearResModel);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Zero means the hash has not been computed yet. It is built as h = h*37 + fieldHash in
        // the order written, with a null list counting 1 and any other null field 0. Example: with
        // every field null, h stays 0 through extraInfo and becomes 1 at routeResArray, then 38 at
        // recObjs. That 38 is then multiplied by 37 seven more times. Once stored, the value is
        // not refreshed when a field changes later.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = (success != null ? success.hashCode() : 0);
            hashCode = hashCode * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            hashCode = hashCode * 37 + (resultView != null ? resultView.hashCode() : 0);
            hashCode = hashCode * 37 + (showType != null ? showType.hashCode() : 0);
            hashCode = hashCode * 37 + (extraInfo != null ? extraInfo.hashCode() : 0);
            hashCode = hashCode * 37 + (routeResArray != null ? routeResArray.hashCode() : 1);
            hashCode = hashCode * 37 + (recObjs != null ? recObjs.hashCode() : 1);
            hashCode = hashCode * 37 + (appid != null ? appid.hashCode() : 0);
            hashCode = hashCode * 37 + (bizVarMap != null ? bizVarMap.hashCode() : 0);
            hashCode = hashCode * 37 + (redPacketRes != null ? redPacketRes.hashCode() : 0);
            hashCode = hashCode * 37 + (openAppId != null ? openAppId.hashCode() : 0);
            hashCode = hashCode * 37 + (recRegion != null ? recRegion.hashCode() : 0);
            hashCode = hashCode * 37 + (arCodeDbID != null ? arCodeDbID.hashCode() : 0);
            hashCode = hashCode * 37 + (yearResModel != null ? yearResModel.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    /**
     * Sets the field whose tag matches and returns this for chaining; an unknown tag changes
     * nothing. The value is cast to that field's type, so a mismatched value throws
     * ClassCastException. Example: fillTagValue(31, list) sets routeResArray, and fillTagValue(6,
     * true) sets success.
     */
    public final RouteResResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW:
                this.resultView = (String) value;
                break;
            case TAG_SHOWTYPE:
                this.showType = (Integer) value;
                break;
            case TAG_EXTRAINFO:
                this.extraInfo = (MapStringString) value;
                break;
            case TAG_ROUTERESARRAY:
                // Both list tags store the result of immutableCopyOf, not the caller's list object
                // itself.
                this.routeResArray = immutableCopyOf((List) value);
                break;
            case TAG_RECOBJS:
                this.recObjs = immutableCopyOf((List) value);
                break;
            case TAG_APPID:
                this.appid = (String) value;
                break;
            case TAG_BIZVARMAP:
                this.bizVarMap = (MapStringString) value;
                break;
            case TAG_REDPACKETRES:
                this.redPacketRes = (ResScanQueryResponsePB) value;
                break;
            case TAG_OPENAPPID:
                this.openAppId = (String) value;
                break;
            case TAG_RECREGION:
                this.recRegion = (RecRegionModelPB) value;
                break;
            case TAG_ARCODEDBID:
                this.arCodeDbID = (String) value;
                break;
            case TAG_YEARRESMODEL:
                this.yearResModel = (YearResModelPB) value;
                break;
        }
        return this;
    }
}
