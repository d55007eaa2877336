/*
 * Describes a request with six tagged fields: a template name and id, a refresh type, a cells tag,
 * a list of card tags, and an ext string, tagged 1 to 6 in that order. fillTagValue sets fields by
 * tag during decoding. The copy constructor clones another request. equals and hashCode both walk
 * the fields in tag order, and the hash is cached in the field inherited from Message, so set
 * fields before hashing.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class RequestPB extends Message {
    /**
     * These defaults are never applied by the constructors. A fresh instance has every field null.
     */
    public static final List DEFAULT_CARDTAG = Collections.emptyList();
    public static final String DEFAULT_CELLSTAG = "";
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_REFRESHTYPE = "";
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_TEMPLATENAME = "";
    public static final int TAG_CARDTAG = 5;
    public static final int TAG_CELLSTAG = 4;
    public static final int TAG_EXT = 6;
    public static final int TAG_REFRESHTYPE = 3;
    public static final int TAG_TEMPLATEID = 2;
    public static final int TAG_TEMPLATENAME = 1;
    public List cardTag;
    public String cellsTag;
    public String ext;
    public String refreshType;
    public String templateId;
    public String templateName;

    public RequestPB() {
    }

    /**
     * A null source gives an instance with every field null. Otherwise only cardTag goes through
     * copyOf, and the strings are taken by reference.
     */
    public RequestPB(RequestPB requestPB) {
        super();
        if (requestPB == null) {
            return;
        }
        this.templateName = requestPB.templateName;
        this.templateId = requestPB.templateId;
        this.refreshType = requestPB.refreshType;
        this.cellsTag = requestPB.cellsTag;
        this.cardTag = copyOf(requestPB.cardTag);
        this.ext = requestPB.ext;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestPB)) {
            return false;
        }
        RequestPB requestPB = (RequestPB) obj;
        if (!equals(this.templateName, requestPB.templateName) || !equals(this.templateId, requestPB.templateId) || !equals(this.refreshType, requestPB.refreshType) || !equals(this.cellsTag, requestPB.cellsTag) || !equals(this.cardTag, requestPB.cardTag) || !equals(this.ext, requestPB.ext)) {
            return false;
        }
        return true;
    }

    /**
     * Written as an if chain rather than a switch. Tag 5 is matched through TAG_CARDTAG, and the
     * others by literal. Unknown tags fall through untouched, and this is returned for chaining.
     */
    public final RequestPB fillTagValue(int i, Object obj) {
        if (i == 1) {
            this.templateName = (String) obj;
        } else if (i == 2) {
            this.templateId = (String) obj;
        } else if (i == 3) {
            this.refreshType = (String) obj;
        } else if (i == 4) {
            this.cellsTag = (String) obj;
        } else if (i == TAG_CARDTAG) {
            // The card-tag list is stored through immutableCopyOf instead of keeping the caller's
            // list object.
            this.cardTag = immutableCopyOf((List) obj);
        } else if (i == 6) {
            this.ext = (String) obj;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            String str = this.templateName;
            int i2 = 0;
            // Each field is folded in as h = h*37 + field, in tag order. Null strings add 0.
            int hashCode = (str != null ? str.hashCode() : 0) * 37;
            String str2 = this.templateId;
            int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 37;
            String str3 = this.refreshType;
            int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 37;
            String str4 = this.cellsTag;
            int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 37;
            List list = this.cardTag;
            // A null cardTag adds 1, not 0, which matches the hash of an empty list.
            int hashCode5 = (hashCode4 + (list != null ? list.hashCode() : 1)) * 37;
            String str5 = this.ext;
            if (str5 != null) {
                i2 = str5.hashCode();
            }
            // ext closes the sum without a trailing *37. With only ext = "a" set, the null cardTag
            // still contributes (0 + 1)*37 = 37, so the hash is 37 + 97 = 134.
            int i3 = hashCode5 + i2;
            this.hashCode = i3;
            return i3;
        }
        return i;
    }
}
