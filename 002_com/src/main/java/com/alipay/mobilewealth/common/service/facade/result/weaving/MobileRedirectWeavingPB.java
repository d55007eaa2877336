/*
 * Wire protobuf message holding six string fields (a title, client app, page and trigger ids, a
 * promo type and a redirect URL), numbered 1 to 6 by the TAG constants. Fields are filled by
 * assignment, by the copy constructor, or one at a time through fillTagValue. equals and hashCode
 * both range over all six fields, with the hash cached in the inherited hashCode field.
 */
package com.alipay.mobilewealth.common.service.facade.result.weaving;

import com.squareup.wire.Message;

public final class MobileRedirectWeavingPB extends Message {

    public static final String DEFAULT_TITLE             = "";
    public static final String DEFAULT_CLIENTAPPID       = "";
    public static final String DEFAULT_CLIENTPAGEID      = "";
    public static final String DEFAULT_CLIENTTRIGGERID   = "";
    public static final String DEFAULT_PROMOTYPE         = "";
    public static final String DEFAULT_CLIENTREDIRECTURL = "";

    /**
     * Field numbers 1 to 6; each must stay in step with its case in fillTagValue.
     */
    public static final int    TAG_TITLE                 = 1;
    public static final int    TAG_CLIENTAPPID           = 2;
    public static final int    TAG_CLIENTPAGEID          = 3;
    public static final int    TAG_CLIENTTRIGGERID       = 4;
    public static final int    TAG_PROMOTYPE             = 5;
    public static final int    TAG_CLIENTREDIRECTURL     = 6;

    public String              title;

    public String              clientAppId;

    public String              clientPageId;

    public String              clientTriggerId;

    public String              promoType;

    public String              clientRedirectUrl;

    /**
     * Every field starts null; the DEFAULT constants are not applied.
     */
    public MobileRedirectWeavingPB() {

    }

    public MobileRedirectWeavingPB(MobileRedirectWeavingPB other) {
        super();
        // A null source leaves all six fields null.
        if (other == null) {
            return;
        }

        // Copies the six references; the hash cache is not carried over.
        this.title = other.title;
        this.clientAppId = other.clientAppId;
        this.clientPageId = other.clientPageId;
        this.clientTriggerId = other.clientTriggerId;
        this.promoType = other.promoType;
        this.clientRedirectUrl = other.clientRedirectUrl;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MobileRedirectWeavingPB)) {
            return false;
        }

        MobileRedirectWeavingPB other = (MobileRedirectWeavingPB) obj;
        // Six null-tolerant field comparisons; the class is final, so the instanceof test keeps
        // equals symmetric.
        return equals(title, other.title) && equals(clientAppId, other.clientAppId)
               && equals(clientPageId, other.clientPageId)
               && equals(clientTriggerId, other.clientTriggerId)
               && equals(promoType, other.promoType)
               && equals(clientRedirectUrl, other.clientRedirectUrl);
    }

    /**
     * Numbers other than 1 to 6 are ignored; a non-String value throws ClassCastException; returns
     * this for chaining.
     */
    public final MobileRedirectWeavingPB fillTagValue(int fieldNumber, Object value) {
        switch (fieldNumber) {
            case TAG_TITLE:
                title = (String) value;
                break;
            case TAG_CLIENTAPPID:
                clientAppId = (String) value;
                break;
            case TAG_CLIENTPAGEID:
                clientPageId = (String) value;
                break;
            case TAG_CLIENTTRIGGERID:
                clientTriggerId = (String) value;
                break;
            case TAG_PROMOTYPE:
                promoType = (String) value;
                break;
            case TAG_CLIENTREDIRECTURL:
                clientRedirectUrl = (String) value;
                break;

        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        // 0 doubles as the unset marker, so an all-null message rehashes on each call.
        if (hashCode == 0) {
            // Only clientRedirectUrl set to "a" gives 97; only promoType set to "a" gives 97*37 =
            // 3589.
            hashCode = (title != null ? title.hashCode() : 0);
            hashCode = hashCode * 37 + (clientAppId != null ? clientAppId.hashCode() : 0);
            hashCode = hashCode * 37 + (clientPageId != null ? clientPageId.hashCode() : 0);
            hashCode = hashCode * 37 + (clientTriggerId != null ? clientTriggerId.hashCode() : 0);
            hashCode = hashCode * 37 + (promoType != null ? promoType.hashCode() : 0);
            hashCode = hashCode * 37 + (clientRedirectUrl != null ? clientRedirectUrl.hashCode()
                : 0);

            // Not cleared when fields change, so set fields before the first hashCode call.
            this.hashCode = hashCode;
        }
        return hashCode;
    }

}
