/*
 * Holds one reply with a success flag, result code, description and view text, a show type,
 * rpcEnabled and rpcInterval values and a cache version, each bound to a tag number from 1 to 8.
 * Values go in one tag at a time through fillTagValue, which returns the same instance so calls
 * can be chained. The copy constructor and equals walk the fields in tag order, and hashCode folds
 * them in that same order and caches the result in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;

/**
 * Fields start null in both constructors, and no code here copies the DEFAULT_ constants into
 * them, so any fallback to a default has to happen where a field is read.
 */
public final class QengineSettingResponse extends Message {
    public static final String DEFAULT_CACHEVERSION = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_RPCENABLED;
    public static final Integer DEFAULT_RPCINTERVAL;
    public static final Integer DEFAULT_SHOWTYPE;
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * The TAG_ numbers are the cases fillTagValue switches on; changing one here without its
     * matching case puts the two out of step.
     */
    public static final int TAG_CACHEVERSION = 8;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_RPCENABLED = 6;
    public static final int TAG_RPCINTERVAL = 7;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_SUCCESS = 1;
    public String cacheVersion;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean rpcEnabled;
    public Integer rpcInterval;
    public Integer showType;
    public Boolean success;

    /**
     * Copies all eight fields by reference from the source; a null source leaves every field null.
     * The cached hash is not carried over.
     */
    public QengineSettingResponse(QengineSettingResponse qengineSettingResponse) {
        super();
        if (qengineSettingResponse != null) {
            this.success = qengineSettingResponse.success;
            this.resultCode = qengineSettingResponse.resultCode;
            this.resultDesc = qengineSettingResponse.resultDesc;
            this.resultView = qengineSettingResponse.resultView;
            this.showType = qengineSettingResponse.showType;
            this.rpcEnabled = qengineSettingResponse.rpcEnabled;
            this.rpcInterval = qengineSettingResponse.rpcInterval;
            this.cacheVersion = qengineSettingResponse.cacheVersion;
        }
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Returns false for null or any other type, because instanceof fails for both, and otherwise
     * compares the eight fields pairwise with the inherited two-argument equals, stopping at the
     * first pair that differs.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QengineSettingResponse)) {
            return false;
        }
        QengineSettingResponse qengineSettingResponse = (QengineSettingResponse) obj;
        if (!(equals(this.success, qengineSettingResponse.success) && equals(this.resultCode, qengineSettingResponse.resultCode) && equals(this.resultDesc, qengineSettingResponse.resultDesc) && equals(this.resultView, qengineSettingResponse.resultView) && equals(this.showType, qengineSettingResponse.showType) && equals(this.rpcEnabled, qengineSettingResponse.rpcEnabled) && equals(this.rpcInterval, qengineSettingResponse.rpcInterval) && equals(this.cacheVersion, qengineSettingResponse.cacheVersion))) {
            z = false;
        }
        return z;
    }

    /**
     * Casts obj to the type of the field for tag i, so a value of the wrong type throws
     * ClassCastException; a tag outside 1 to 8 is ignored and the object comes back unchanged.
     */
    public final QengineSettingResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.showType = (Integer) obj;
                break;
            case 6:
                this.rpcEnabled = (Boolean) obj;
                break;
            case 7:
                this.rpcInterval = (Integer) obj;
                break;
            case 8:
                this.cacheVersion = (String) obj;
                break;
        }
        return this;
    }

    /**
     * A nonzero cached value is returned at once; otherwise each step multiplies the running total
     * by 37 and adds the next field's hash, with null counting as 0. With only rpcInterval set to
     * 1, the total is 0 up to that field, becomes (0 + 1) * 37 = 37, and the null cacheVersion
     * adds 0, giving 37. A result of 0, as when every field is null, is stored as 0 and so
     * recomputed on every call.
     */
    public final int hashCode() {
        int hashCode;
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode2;
        if (this.success != null) {
            hashCode2 = this.success.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 *= 37;
        if (this.resultCode != null) {
            hashCode = this.resultCode.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.resultDesc != null) {
            hashCode2 = this.resultDesc.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.resultView != null) {
            hashCode = this.resultView.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode2 + hashCode) * 37;
        if (this.showType != null) {
            hashCode2 = this.showType.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode = (hashCode + hashCode2) * 37;
        if (this.rpcEnabled != null) {
            hashCode2 = this.rpcEnabled.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.rpcInterval != null) {
            hashCode = this.rpcInterval.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.cacheVersion != null) {
            i = this.cacheVersion.hashCode();
        }
        i += hashCode2;
        this.hashCode = i;
        return i;
    }

    /**
     * Leaves every field null, ready for fillTagValue.
     */
    public QengineSettingResponse() {
    }

    static {
        // Sets the boxed defaults when the class loads: 0 for showType and rpcInterval, and false
        // for rpcEnabled.
        Boolean valueOf = Boolean.valueOf(false);
        DEFAULT_SHOWTYPE = Integer.valueOf(0);
        DEFAULT_RPCENABLED = valueOf;
        DEFAULT_RPCINTERVAL = Integer.valueOf(0);
    }
}
