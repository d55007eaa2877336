/*
 * Wire protobuf message for a wallet auth-skip request with nine public fields, each keyed by a
 * numeric tag. Callers set the fields directly, through the copy constructor, or one tag at a time
 * through fillTagValue, which returns the same instance so calls can be chained. equals compares
 * all nine fields, and hashCode combines them and caches the result in the inherited hashCode
 * field.
 */
package com.alipay.openauth.common.service.facade.request;

import com.alipay.openauth.common.service.facade.model.AuthRequestContextPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class WalletAuthSkipRequestPB extends Message {
    public static final List<String> DEFAULT_SCOPENICKS = Collections.emptyList();
    public static final String DEFAULT_FROMSYSTEM = "";
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_STATE = "";
    public static final String DEFAULT_CURRENTPAGEURL = "";
    public static final String DEFAULT_ISVAPPID = "";
    /**
     * These tag numbers match the literal case labels in fillTagValue, so renumbering one means
     * changing both places.
     */
    public static final int TAG_FROMSYSTEM = 1;
    public static final int TAG_AUTHREQUESTCONTEXT = 2;
    public static final int TAG_APPID = 3;
    public static final int TAG_SCOPENICKS = 4;
    public static final int TAG_STATE = 5;
    public static final int TAG_CURRENTPAGEURL = 6;
    public static final int TAG_ISVAPPID = 7;
    public static final int TAG_EXTINFO = 8;
    public static final int TAG_APPEXTINFO = 9;
    /**
     * All fields are public and mutable, and the cached hash is not reset when they change, so set
     * them before hashCode is first called.
     */
    public String fromSystem;
    public AuthRequestContextPB authRequestContext;
    public String appId;
    public List<String> scopeNicks;
    public String state;
    public String currentPageUrl;
    public String isvAppId;
    public MapStringString extInfo;
    public MapStringString appExtInfo;

    public WalletAuthSkipRequestPB() {
    }

    /**
     * A null argument leaves every field null. Otherwise scopeNicks goes through copyOf, while the
     * other fields are assigned by reference, so the nested context and both MapStringString
     * values are shared with the source.
     */
    public WalletAuthSkipRequestPB(WalletAuthSkipRequestPB parbundle) {
        super();
        if (parbundle != null) {
            this.fromSystem = parbundle.fromSystem;
            this.authRequestContext = parbundle.authRequestContext;
            this.appId = parbundle.appId;
            this.scopeNicks = WalletAuthSkipRequestPB.copyOf(parbundle.scopeNicks);
            this.state = parbundle.state;
            this.currentPageUrl = parbundle.currentPageUrl;
            this.isvAppId = parbundle.isvAppId;
            this.extInfo = parbundle.extInfo;
            this.appExtInfo = parbundle.appExtInfo;
        }
    }

    /**
     * An unknown tag matches no case and leaves the object unchanged. A tagValue of the wrong type
     * for its tag fails the cast with a ClassCastException.
     */
    public final WalletAuthSkipRequestPB fillTagValue(int tag, Object tagValue) {
        switch (tag) {
            case 1: {
                this.fromSystem = (String)tagValue;
                break;
            }
            case 2: {
                this.authRequestContext = (AuthRequestContextPB)tagValue;
                break;
            }
            case 3: {
                this.appId = (String)tagValue;
                break;
            }
            case 4: {
                // Unlike the copy constructor, this path stores scopeNicks through
                // immutableCopyOf.
                this.scopeNicks = WalletAuthSkipRequestPB.immutableCopyOf((List)tagValue);
                break;
            }
            case 5: {
                this.state = (String)tagValue;
                break;
            }
            case 6: {
                this.currentPageUrl = (String)tagValue;
                break;
            }
            case 7: {
                this.isvAppId = (String)tagValue;
                break;
            }
            case 8: {
                this.extInfo = (MapStringString)tagValue;
                break;
            }
            // Case 9 has no break, but it is the last case, so nothing falls through.
            case 9: {
                this.appExtInfo = (MapStringString)tagValue;
            }
        }
        return this;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof WalletAuthSkipRequestPB)) {
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        WalletAuthSkipRequestPB walletAuthSkipRequestPB = (WalletAuthSkipRequestPB)object;
        if (!equals(this.fromSystem, walletAuthSkipRequestPB.fromSystem)) {
            return false;
        }
        if (!equals(this.authRequestContext, walletAuthSkipRequestPB.authRequestContext)) {
            return false;
        }
        if (!equals(this.appId, walletAuthSkipRequestPB.appId)) {
            return false;
        }
        if (!equals(this.scopeNicks, walletAuthSkipRequestPB.scopeNicks)) {
            return false;
        }
        if (!equals(this.state, walletAuthSkipRequestPB.state)) {
            return false;
        }
        if (!equals(this.currentPageUrl, walletAuthSkipRequestPB.currentPageUrl)) {
            return false;
        }
        if (!equals(this.isvAppId, walletAuthSkipRequestPB.isvAppId)) {
            return false;
        }
        if (!equals(this.extInfo, walletAuthSkipRequestPB.extInfo)) {
            return false;
        }
        return equals(this.appExtInfo, walletAuthSkipRequestPB.appExtInfo);
    }

    @Override
    public final int hashCode() {
        // A stored value of 0 means the hash has not been computed yet. A real hash of 0 is
        // therefore recomputed on every call.
        int n = this.hashCode;
        if (n != 0) {
            return n;
        }
        int n2 = this.fromSystem != null ? this.fromSystem.hashCode() : 0;
        int n3 = n2 * 37;
        n2 = this.authRequestContext != null ? this.authRequestContext.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        n2 = this.appId != null ? this.appId.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        // A null scopeNicks adds 1 instead of 0. With every field null, the sum is 0 until
        // scopeNicks makes it 37, and five more multiplications by 37 give a final hash of
        // 69343957.
        n2 = this.scopeNicks != null ? this.scopeNicks.hashCode() : 1;
        n3 = (n3 + n2) * 37;
        n2 = this.state != null ? this.state.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        n2 = this.currentPageUrl != null ? this.currentPageUrl.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        n2 = this.isvAppId != null ? this.isvAppId.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        n2 = this.extInfo != null ? this.extInfo.hashCode() : 0;
        n3 = (n3 + n2) * 37;
        n2 = this.appExtInfo != null ? this.appExtInfo.hashCode() : 0;
        // The last field is added without a trailing multiplication, so the total is a base-37
        // polynomial over the nine field hashes.
        this.hashCode = n = n3 + n2;
        return n;
    }
}
