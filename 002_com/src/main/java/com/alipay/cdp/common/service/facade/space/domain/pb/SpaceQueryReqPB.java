/*
 * Holds the fields of a space query request (a list of space codes, a user id, a package name and
 * a string-to-string extra map) on top of the Wire Message base. Fields are filled by direct
 * assignment, by fillTagValue keyed on the TAG_ numbers, or by copying another instance. equals
 * and hashCode both cover the same four fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SpaceQueryReqPB extends Message {
    /**
     * Neither constructor assigns the DEFAULT_ values, so an unset field stays null.
     */
    public static final String DEFAULT_PACKAGENAME = "";
    public static final List DEFAULT_SPACECODELIST = Collections.emptyList();
    public static final String DEFAULT_USERID = "";
    public static final int TAG_EXTINFO = 4;
    public static final int TAG_PACKAGENAME = 3;
    public static final int TAG_SPACECODELIST = 1;
    public static final int TAG_USERID = 2;
    public MapStringString extInfo;
    public String packageName;
    public List spaceCodeList;
    public String userId;

    public SpaceQueryReqPB() {
    }

    /**
     * A null source leaves every field null. Otherwise the list goes through copyOf, while extInfo
     * is assigned by reference and so is shared with the source.
     */
    public SpaceQueryReqPB(SpaceQueryReqPB source) {
        super();
        if (source != null) {
            this.spaceCodeList = copyOf(source.spaceCodeList);
            this.userId = source.userId;
            this.packageName = source.packageName;
            this.extInfo = source.extInfo;
        }
    }

    /**
     * Any tag other than 1 to 4 is ignored, and a value of the wrong type throws
     * ClassCastException. It returns this, so calls can be chained.
     */
    public final SpaceQueryReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.spaceCodeList = immutableCopyOf((List) value);
                break;
            case 2:
                this.userId = (String) value;
                break;
            case 3:
                this.packageName = (String) value;
                break;
            case 4:
                this.extInfo = (MapStringString) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SpaceQueryReqPB)) {
            return false;
        }
        SpaceQueryReqPB spaceQueryReqPB = (SpaceQueryReqPB) obj;
        if (equals(this.spaceCodeList, spaceQueryReqPB.spaceCodeList) && equals(this.userId, spaceQueryReqPB.userId) && equals(this.packageName, spaceQueryReqPB.packageName) && equals(this.extInfo, spaceQueryReqPB.extInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A stored 0 means "not computed", so a real hash of 0 is recomputed on every call. The
        // cache is never reset, so fields must not change after the first call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        List list = this.spaceCodeList;
        // a missing repeated field hashes as 1
        int hashCode = list != null ? list.hashCode() : 1;
        String str = this.userId;
        int hashCode2 = (hashCode * 37) + (str != null ? str.hashCode() : 0);
        String str2 = this.packageName;
        int hashCode3 = (hashCode2 * 37) + (str2 != null ? str2.hashCode() : 0);
        MapStringString mapStringString = this.extInfo;
        int hashCode4 = (hashCode3 * 37) + (mapStringString != null ? mapStringString.hashCode() : 0);
        // With every field null, the hash goes 1, 37, 1369, then 50653.
        this.hashCode = hashCode4;
        return hashCode4;
    }
}
