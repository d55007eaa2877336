/*
 * Carries the parameters of a resource query as a Wire protobuf message. These are a business
 * type, lists of UUIDs, resource entries and business scenes, plus an update version, an issue
 * description, a business and a checkNew flag. Fields are filled by tag through fillTagValue or
 * copied from another instance. Equality compares all eight fields, and hashCode caches its result
 * in the inherited hashCode field, so fields should be set before hashCode is first called.
 */
package com.alipay.mobileappcommon.biz.rpc.dynamic.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Wire message for a resource query. UUID and bizScene are repeated string fields, resourceIdv
 * a repeated UnionResourceIdv field; all three are
 * stored through copyOf or immutableCopyOf; the other fields are assigned directly. The tags run 1
 * to 8 in the same field order used by equals and hashCode.
 */
public final class UnionResourceParam extends Message {
    /**
     * Each field has a default; the list defaults and the checkNew default are filled in the
     * static block. Nothing in this class assigns them to the fields, so an unfilled field stays
     * null.
     */
    public static final List<String> DEFAULT_BIZSCENE;
    public static final UnionResourceBizType DEFAULT_BIZTYPE = UnionResourceBizType.UNKNOWN;
    public static final String DEFAULT_BUSINESS = "";
    public static final Integer DEFAULT_CHECKNEW;
    public static final String DEFAULT_ISSUEDESC = "";
    public static final List<UnionResourceIdv> DEFAULT_RESOURCEIDV;
    public static final String DEFAULT_UPDATEVERSION = "";
    public static final List<String> DEFAULT_UUID = Collections.emptyList();
    /**
     * Keep these numbers in step with the case labels in fillTagValue.
     */
    public static final int TAG_BIZSCENE = 8;
    public static final int TAG_BIZTYPE = 1;
    public static final int TAG_BUSINESS = 5;
    public static final int TAG_CHECKNEW = 7;
    public static final int TAG_ISSUEDESC = 4;
    public static final int TAG_RESOURCEIDV = 6;
    public static final int TAG_UPDATEVERSION = 3;
    public static final int TAG_UUID = 2;
    public List<String> UUID;
    public List<String> bizScene;
    public UnionResourceBizType bizType;
    public String business;
    public Integer checkNew;
    public String issueDesc;
    public List<UnionResourceIdv> resourceIdv;
    public String updateVersion;

    public UnionResourceParam() {
    }

    /**
     * A null builder leaves every field null.
     */
    public UnionResourceParam(UnionResourceParam builder) {
        super();
        if (builder != null) {
            this.bizType = builder.bizType;
            this.UUID = copyOf(builder.UUID);
            this.updateVersion = builder.updateVersion;
            this.issueDesc = builder.issueDesc;
            this.business = builder.business;
            this.resourceIdv = copyOf(builder.resourceIdv);
            this.checkNew = builder.checkNew;
            this.bizScene = copyOf(builder.bizScene);
        }
    }

    /**
     * Returns true for the same instance and false for null or another type. Otherwise it compares
     * the fields pairwise with the inherited equals helper, stopping at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnionResourceParam)) {
            return false;
        }
        UnionResourceParam o = (UnionResourceParam) other;
        if (!(equals(this.bizType, o.bizType) && equals(this.UUID, o.UUID) && equals(this.updateVersion, o.updateVersion) && equals(this.issueDesc, o.issueDesc) && equals(this.business, o.business) && equals(this.resourceIdv, o.resourceIdv) && equals(this.checkNew, o.checkNew) && equals(this.bizScene, o.bizScene))) {
            z = false;
        }
        return z;
    }

    /**
     * Sets the field for the given tag and returns this for chaining. Unknown tags are ignored,
     * and a value of the wrong type throws ClassCastException from the cast.
     */
    public final UnionResourceParam fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.bizType = (UnionResourceBizType) value;
                break;
            case 2:
                this.UUID = immutableCopyOf((List) value);
                break;
            case 3:
                this.updateVersion = (String) value;
                break;
            case 4:
                this.issueDesc = (String) value;
                break;
            case 5:
                this.business = (String) value;
                break;
            case 6:
                this.resourceIdv = immutableCopyOf((List) value);
                break;
            case 7:
                this.checkNew = (Integer) value;
                break;
            case 8:
                this.bizScene = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // i starts at 1, so a null bizScene contributes 1, matching the other two lists; null
        // scalars contribute 0.
        int i = 1;
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int i2;
        // Example: a null bizType and a null UUID give 0 * 37 + 1 = 1 here. The next lines add the
        // field's hash before hashCode2 * 37, which gives the same sum as the order used
        // elsewhere.
        int hashCode2 = ((this.bizType != null ? this.bizType.hashCode() : 0) * 37) + (this.UUID != null ? this.UUID.hashCode() : 1);
        hashCode2 = (this.updateVersion != null ? this.updateVersion.hashCode() : 0) + (hashCode2 * 37);
        hashCode2 = (this.issueDesc != null ? this.issueDesc.hashCode() : 0) + (hashCode2 * 37);
        hashCode2 = (this.business != null ? this.business.hashCode() : 0) + (hashCode2 * 37);
        if (this.resourceIdv != null) {
            i2 = this.resourceIdv.hashCode();
        } else {
            i2 = 1;
        }
        hashCode2 = (hashCode2 * 37) + i2;
        if (this.checkNew != null) {
            i2 = this.checkNew.hashCode();
        } else {
            i2 = 0;
        }
        hashCode2 = (hashCode2 * 37) + i2;
        if (this.bizScene != null) {
            i = this.bizScene.hashCode();
        }
        // With every field null the sum is 37^6 + 37^2 + 1, wrapped to int. That value is odd, so
        // it is never 0 and gets cached.
        hashCode = (hashCode2 * 37) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    static {
        // One shared Integer 0 serves as DEFAULT_CHECKNEW, and both list defaults are empty lists.
        Integer valueOf = Integer.valueOf(0);
        DEFAULT_RESOURCEIDV = Collections.emptyList();
        DEFAULT_CHECKNEW = valueOf;
        DEFAULT_BIZSCENE = Collections.emptyList();
    }
}
