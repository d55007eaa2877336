/*
 * Holds one card entry's five string identifiers as a Wire protobuf message, keyed by field tags 1
 * to 5. Values come in through the public fields or through fillTagValue, which maps a tag number
 * to a field. equals and hashCode then compare and hash all five fields in tag order. hashCode
 * caches its result in the inherited hashCode field, so fields should be filled before the object
 * is hashed or placed in a hash-based collection.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

public final class CardTagModelEntryPB extends Message {

    /**
     * The DEFAULT_ values are not applied by either constructor or by fillTagValue, so a field
     * that is never set stays null rather than empty.
     */
    public static final String DEFAULT_CARDTYPEID = "";
    public static final String DEFAULT_CELLID = "";
    public static final String DEFAULT_CONFIGTAG = "";
    public static final String DEFAULT_DATATAG = "";
    public static final String DEFAULT_LOGTAG = "";
    public static final int TAG_CARDTYPEID = 1;
    public static final int TAG_CELLID = 2;
    /**
     * Tags 3 and 4 do not follow field-name order: dataTag is tag 3 and configTag is tag 4, and
     * fillTagValue, the copy constructor, equals and hashCode all use this numbering.
     */
    public static final int TAG_CONFIGTAG = 4;
    public static final int TAG_DATATAG = 3;
    public static final int TAG_LOGTAG = 5;

    public String cardTypeId;
    public String cellId;
    public String configTag;
    public String dataTag;
    public String logTag;

    public CardTagModelEntryPB() {
    }

    /**
     * Copies all five string references from parbundle; a null parbundle gives an entry with every
     * field null, the same as the no-argument constructor.
     */
    public CardTagModelEntryPB(final CardTagModelEntryPB parbundle) {
        super();
        if (parbundle != null) {
            this.cardTypeId = parbundle.cardTypeId;
            this.cellId = parbundle.cellId;
            this.dataTag = parbundle.dataTag;
            this.configTag = parbundle.configTag;
            this.logTag = parbundle.logTag;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result = true;
        if (obj != this) {
            if (obj instanceof CardTagModelEntryPB) {
                final CardTagModelEntryPB other = (CardTagModelEntryPB) obj;
                // The inherited equals helper accepts null on either side, so two entries with the
                // same fields left null still compare equal.
                if (!(equals(this.cardTypeId, other.cardTypeId) && equals(this.cellId, other.cellId)
                    && equals(this.dataTag, other.dataTag) && equals(this.configTag, other.configTag) && equals(
                    this.logTag, other.logTag))) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Sets the field for the given tag and returns this for chaining. An unknown tag is ignored,
     * and a value that is not a String throws ClassCastException from the cast.
     */
    public final CardTagModelEntryPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                this.cardTypeId = ((String) value);
                break;
            case 2:
                this.cellId = ((String) value);
                break;
            case 3:
                this.dataTag = ((String) value);
                break;
            case 4:
                this.configTag = ((String) value);
                break;
            case 5:
                this.logTag = ((String) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks a hash not yet computed, so an entry with all five fields null hashes to 0
        // and is recomputed on every call instead of being cached.
        if (result == 0) {
            result = 0;
            result = result * 37 + (this.cardTypeId != null ? this.cardTypeId.hashCode() : 0);
            result = result * 37 + (this.cellId != null ? this.cellId.hashCode() : 0);
            result = result * 37 + (this.dataTag != null ? this.dataTag.hashCode() : 0);
            result = result * 37 + (this.configTag != null ? this.configTag.hashCode() : 0);
            result = result * 37 + (this.logTag != null ? this.logTag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
