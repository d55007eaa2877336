/*
 * Holds the fields of one Wire protobuf request message: sixteen strings and one Integer plus two
 * MapStringString values, each with a numeric tag and, for most, a default constant. fillTagValue
 * stores one decoded value into the field its tag number selects, so a decoder can fill a fresh
 * instance one field at a time. The copy constructor, equals and hashCode all cover the same
 * seventeen fields. hashCode caches its result in the hashCode field inherited from Message, so
 * every field should be set before the first hashing.
 */
package com.alipay.mobilesearch.biz.search.hybird;

import com.squareup.wire.Message;

public final class SuggestRequestHybirdPB extends Message {
    public static final String DEFAULT_ACTIONSRC = "";
    public static final String DEFAULT_CURRENTCITY = "";
    public static final String DEFAULT_CURRENTCITYNAME = "";
    public static final String DEFAULT_GROUPIN = "";
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_NOTOKENS = "";
    public static final String DEFAULT_QUERY = "";
    public static final String DEFAULT_QUERYINDEX = "";
    public static final String DEFAULT_RPCSID = "";
    public static final String DEFAULT_SEARCHID = "";
    public static final String DEFAULT_SEARCHSRC = "";
    public static final String DEFAULT_SESSIONID = "";
    /**
     * The only non-empty default; the other scalar defaults are empty strings, and the two map
     * fields have no default constant.
     */
    public static final Integer DEFAULT_SIZE = Integer.valueOf(10);
    public static final String DEFAULT_TRACE = "";
    public static final String DEFAULT_UID = "";
    /**
     * These numbers must match the cases in fillTagValue; searchSrc has no TAG_ constant here, but
     * fillTagValue stores it under tag 10.
     */
    public static final int TAG_ACTIONSRC = 9;
    public static final int TAG_CURRENTCITY = 13;
    public static final int TAG_CURRENTCITYNAME = 14;
    public static final int TAG_GROUPIN = 1;
    public static final int TAG_LOCATION = 4;
    public static final int TAG_NOTOKENS = 15;
    public static final int TAG_PARAMSMAP = 17;
    public static final int TAG_QUERY = 2;
    public static final int TAG_QUERYINDEX = 11;
    public static final int TAG_RPCSID = 6;
    public static final int TAG_SEARCHID = 5;
    public static final int TAG_SELECTEDMENUS = 16;
    public static final int TAG_SESSIONID = 7;
    public static final int TAG_SIZE = 3;
    public static final int TAG_TRACE = 8;
    public static final int TAG_UID = 12;
    /**
     * Public fields; null means the field was never set, and the defaults above are not copied in
     * by this class.
     */
    public String groupIn;
    public String query;
    public Integer size;
    public String location;
    public String searchId;
    public String rpcSid;
    public String sessionId;
    public String trace;
    public String actionSrc;
    public String searchSrc;
    public String queryIndex;
    public String uid;
    public String currentCity;
    public String currentCityName;
    public String noTokens;
    /**
     * Both maps are held as MapStringString objects and compared and hashed through that type's
     * own equals and hashCode.
     */
    public MapStringString selectedMenus;
    public MapStringString paramsMap;

    public SuggestRequestHybirdPB() {

    }

    /**
     * A null source leaves every field null. Fields are assigned by reference, so the copy and the
     * source share the same MapStringString instances.
     */
    public SuggestRequestHybirdPB(SuggestRequestHybirdPB suggestRequestHybirdPB) {
        super();
        if (suggestRequestHybirdPB != null) {
            this.groupIn = suggestRequestHybirdPB.groupIn;
            this.query = suggestRequestHybirdPB.query;
            this.size = suggestRequestHybirdPB.size;
            this.location = suggestRequestHybirdPB.location;
            this.searchId = suggestRequestHybirdPB.searchId;
            this.rpcSid = suggestRequestHybirdPB.rpcSid;
            this.sessionId = suggestRequestHybirdPB.sessionId;
            this.trace = suggestRequestHybirdPB.trace;
            this.actionSrc = suggestRequestHybirdPB.actionSrc;
            this.searchSrc = suggestRequestHybirdPB.searchSrc;
            this.queryIndex = suggestRequestHybirdPB.queryIndex;
            this.uid = suggestRequestHybirdPB.uid;
            this.currentCity = suggestRequestHybirdPB.currentCity;
            this.currentCityName = suggestRequestHybirdPB.currentCityName;
            this.noTokens = suggestRequestHybirdPB.noTokens;
            this.selectedMenus = suggestRequestHybirdPB.selectedMenus;
            this.paramsMap = suggestRequestHybirdPB.paramsMap;
        }
    }

    /**
     * The value must already have the Java type the tag's field expects, or the cast throws
     * ClassCastException; for example tag 3 needs an Integer and tag 16 a MapStringString.
     */
    public final SuggestRequestHybirdPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.groupIn = (String) value;
                break;
            case 2:
                this.query = (String) value;
                break;
            case 3:
                this.size = (Integer) value;
                break;
            case 4:
                this.location = (String) value;
                break;
            case 5:
                this.searchId = (String) value;
                break;
            case 6:
                this.rpcSid = (String) value;
                break;
            case 7:
                this.sessionId = (String) value;
                break;
            case 8:
                this.trace = (String) value;
                break;
            case 9:
                this.actionSrc = (String) value;
                break;
            case 10:
                this.searchSrc = (String) value;
                break;
            case 11:
                this.queryIndex = (String) value;
                break;
            case 12:
                this.uid = (String) value;
                break;
            case 13:
                this.currentCity = (String) value;
                break;
            case 14:
                this.currentCityName = (String) value;
                break;
            case 15:
                this.noTokens = (String) value;
                break;
            case 16:
                this.selectedMenus = (MapStringString) value;
                break;
            case 17:
                this.paramsMap = (MapStringString) value;
                break;
        }
        // An unmatched tag leaves every field unchanged; this is returned in all cases so calls
        // can be chained.
        return this;
    }

    /**
     * Two instances are equal only when all seventeen fields match, each compared with the
     * two-argument equals helper inherited from Message, which takes care of null fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SuggestRequestHybirdPB)) {
            return false;
        }
        SuggestRequestHybirdPB suggestRequestHybirdPB = (SuggestRequestHybirdPB) obj;
        // The && chain stops at the first differing field, so the cheap string checks run before
        // the two map comparisons.
        if (equals(this.groupIn, suggestRequestHybirdPB.groupIn) && equals(this.query, suggestRequestHybirdPB.query) && equals(this.size, suggestRequestHybirdPB.size) && equals(this.location, suggestRequestHybirdPB.location) && equals(this.searchId, suggestRequestHybirdPB.searchId) && equals(this.rpcSid, suggestRequestHybirdPB.rpcSid) && equals(this.sessionId, suggestRequestHybirdPB.sessionId) && equals(this.trace, suggestRequestHybirdPB.trace) && equals(this.actionSrc, suggestRequestHybirdPB.actionSrc) && equals(this.searchSrc, suggestRequestHybirdPB.searchSrc) && equals(this.queryIndex, suggestRequestHybirdPB.queryIndex) && equals(this.uid, suggestRequestHybirdPB.uid) && equals(this.currentCity, suggestRequestHybirdPB.currentCity) && equals(this.currentCityName, suggestRequestHybirdPB.currentCityName) && equals(this.noTokens, suggestRequestHybirdPB.noTokens) && equals(this.selectedMenus, suggestRequestHybirdPB.selectedMenus) && equals(this.paramsMap, suggestRequestHybirdPB.paramsMap)) {
            return true;
        }
        return false;
    }

    /**
     * Folds field hashes in declaration order as (previous + fieldHash) * 37, with 0 for any null
     * field, so two instances that are equal under equals get the same value.
     */
    @Override
    public final int hashCode() {
        int groupInHash;
        int queryHash;
        int sizeHash;
        int locationHash;
        int searchIdHash;
        int rpcSidHash;
        int sessionIdHash;
        int traceHash;
        int actionSrcHash;
        int searchSrcHash;
        int queryIndexHash;
        int uidHash;
        int currentCityHash;
        int currentCityNameHash;
        int noTokensHash;
        int selectedMenusHash;
        int paramsMapHash;
        // A stored value of 0 counts as not yet computed. If every field is null the result is 0,
        // so that case is recomputed on each call rather than cached.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        if (this.groupIn != null) {
            groupInHash = this.groupIn.hashCode();
        } else {
            groupInHash = 0;
        }
        // The first field has no previous value to add, so its hash is multiplied by 37 directly.
        // Multiplication may overflow and wrap, which is harmless for a hash.
        int afterGroupIn = groupInHash * 37;
        if (this.query != null) {
            queryHash = this.query.hashCode();
        } else {
            queryHash = 0;
        }
        int afterQuery = (queryHash + afterGroupIn) * 37;
        if (this.size != null) {
            sizeHash = this.size.hashCode();
        } else {
            sizeHash = 0;
        }
        int afterSize = (sizeHash + afterQuery) * 37;
        if (this.location != null) {
            locationHash = this.location.hashCode();
        } else {
            locationHash = 0;
        }
        int afterLocation = (locationHash + afterSize) * 37;
        if (this.searchId != null) {
            searchIdHash = this.searchId.hashCode();
        } else {
            searchIdHash = 0;
        }
        int afterSearchId = (searchIdHash + afterLocation) * 37;
        if (this.rpcSid != null) {
            rpcSidHash = this.rpcSid.hashCode();
        } else {
            rpcSidHash = 0;
        }
        int afterRpcSid = (rpcSidHash + afterSearchId) * 37;
        if (this.sessionId != null) {
            sessionIdHash = this.sessionId.hashCode();
        } else {
            sessionIdHash = 0;
        }
        int afterSessionId = (sessionIdHash + afterRpcSid) * 37;
        if (this.trace != null) {
            traceHash = this.trace.hashCode();
        } else {
            traceHash = 0;
        }
        int afterTrace = (traceHash + afterSessionId) * 37;
        if (this.actionSrc != null) {
            actionSrcHash = this.actionSrc.hashCode();
        } else {
            actionSrcHash = 0;
        }
        int afterActionSrc = (actionSrcHash + afterTrace) * 37;
        if (this.searchSrc != null) {
            searchSrcHash = this.searchSrc.hashCode();
        } else {
            searchSrcHash = 0;
        }
        int afterSearchSrc = (searchSrcHash + afterActionSrc) * 37;
        if (this.queryIndex != null) {
            queryIndexHash = this.queryIndex.hashCode();
        } else {
            queryIndexHash = 0;
        }
        int afterQueryIndex = (queryIndexHash + afterSearchSrc) * 37;
        if (this.uid != null) {
            uidHash = this.uid.hashCode();
        } else {
            uidHash = 0;
        }
        int afterUid = (uidHash + afterQueryIndex) * 37;
        if (this.currentCity != null) {
            currentCityHash = this.currentCity.hashCode();
        } else {
            currentCityHash = 0;
        }
        int afterCurrentCity = (currentCityHash + afterUid) * 37;
        if (this.currentCityName != null) {
            currentCityNameHash = this.currentCityName.hashCode();
        } else {
            currentCityNameHash = 0;
        }
        int afterCurrentCityName = (currentCityNameHash + afterCurrentCity) * 37;
        if (this.noTokens != null) {
            noTokensHash = this.noTokens.hashCode();
        } else {
            noTokensHash = 0;
        }
        int afterNoTokens = (noTokensHash + afterCurrentCityName) * 37;
        if (this.selectedMenus != null) {
            selectedMenusHash = this.selectedMenus.hashCode();
        } else {
            selectedMenusHash = 0;
        }
        int afterSelectedMenus = (selectedMenusHash + afterNoTokens) * 37;
        if (this.paramsMap != null) {
            paramsMapHash = this.paramsMap.hashCode();
        } else {
            paramsMapHash = 0;
        }
        // The last field is added without the trailing * 37. Worked case: with only paramsMap set
        // and every other field null, every earlier step is 0, so the result is just
        // paramsMap.hashCode().
        int result = afterSelectedMenus + paramsMapHash;
        // The cache is not cleared when a public field changes later, so a message altered after
        // hashing keeps returning its old value.
        this.hashCode = result;
        return result;
    }
}
