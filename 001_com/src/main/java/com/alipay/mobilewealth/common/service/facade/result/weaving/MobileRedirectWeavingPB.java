/*
 * Wire protobuf message for one client redirect entry: six string fields under tags 1 to 6, from a
 * title to a redirect URL. Fields start null; they are set directly, copied by the copy
 * constructor, or set by tag through fillTagValue, which returns this. equals and hashCode cover
 * all six fields, the hash being cached in the inherited hashCode field.
 */
package com.alipay.mobilewealth.common.service.facade.result.weaving;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileRedirectWeavingPB extends Message {

    /**
     * Empty-string defaults; the fields are not initialised to them, so an unset field is null.
     */
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_CLIENTAPPID = "";
    public static final String DEFAULT_CLIENTPAGEID = "";
    public static final String DEFAULT_CLIENTTRIGGERID = "";
    public static final String DEFAULT_PROMOTYPE = "";
    public static final String DEFAULT_CLIENTREDIRECTURL = "";

    public static final int TAG_TITLE = 1;
    public static final int TAG_CLIENTAPPID = 2;
    public static final int TAG_CLIENTPAGEID = 3;
    public static final int TAG_CLIENTTRIGGERID = 4;
    public static final int TAG_PROMOTYPE = 5;
    public static final int TAG_CLIENTREDIRECTURL = 6;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String title;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String clientAppId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String clientPageId;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String clientTriggerId;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String promoType;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String clientRedirectUrl;

    public MobileRedirectWeavingPB() {
        super();
    }

    /**
     * A null builder leaves every field null; otherwise all six references are copied.
     */
    public MobileRedirectWeavingPB(MobileRedirectWeavingPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.title = builder.title;
        this.clientAppId = builder.clientAppId;
        this.clientPageId = builder.clientPageId;
        this.clientTriggerId = builder.clientTriggerId;
        this.promoType = builder.promoType;
        this.clientRedirectUrl = builder.clientRedirectUrl;
    }

    /**
     * Tags outside 1 to 6 are ignored; null clears a field; a non-String value throws
     * ClassCastException.
     */
    public MobileRedirectWeavingPB fillTagValue(int tagIndex, Object value) {
        switch (tagIndex) {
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
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MobileRedirectWeavingPB)) {
            return false;
        }
        MobileRedirectWeavingPB other = (MobileRedirectWeavingPB) o;
        // Null-safe per-field comparison through Message's equals helper; any one differing field
        // makes the result false.
        return equals(title, other.title) && equals(clientAppId, other.clientAppId)
                && equals(clientPageId, other.clientPageId) && equals(clientTriggerId, other.clientTriggerId)
                && equals(promoType, other.promoType) && equals(clientRedirectUrl, other.clientRedirectUrl);
    }

    @Override
    public int hashCode() {
        // Reused once non-zero, so it reflects the fields at first computation; an all-null
        // message hashes to 0 and is recomputed each call.
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            result = result * 37 + (clientAppId != null ? clientAppId.hashCode() : 0);
            result = result * 37 + (clientPageId != null ? clientPageId.hashCode() : 0);
            result = result * 37 + (clientTriggerId != null ? clientTriggerId.hashCode() : 0);
            result = result * 37 + (promoType != null ? promoType.hashCode() : 0);
            // Example: only clientRedirectUrl set to "a" gives 97; only promoType set to "a" gives
            // 97 * 37 = 3589.
            result = result * 37 + (clientRedirectUrl != null ? clientRedirectUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
