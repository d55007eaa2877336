/*
 * Describes one phone contact as returned in a result: a name and mobile number, a list of users,
 * removed and filtered flags and a two-way string, under Wire tags 1 to 6. fillTagValue sets one
 * field per tag, while the copy constructor, equals and hashCode all handle the fields in tag
 * order. The hash is computed once and cached in the hashCode field that Message provides, so
 * fields should be filled before hashCode is first called.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AlipayMobileContact extends Message {
    /**
     * Per-field defaults named after the TAG_ constants; the constructors here leave fields null
     * rather than applying them.
     */
    public static final List DEFAULT_USERLIST = Collections.emptyList();

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_MOBILE = "";
    public static final Boolean DEFAULT_REMOVED = false;
    public static final Boolean DEFAULT_FILTERED = false;
    public static final String DEFAULT_TWOWAYOFCONTACT = "";

    /**
     * Tag numbers dispatched on by fillTagValue; userList is tag 3 though declared fifth, and its
     * position in equals and hashCode follows the tag.
     */
    public static final int TAG_USERLIST = 3;
    public static final int TAG_NAME = 1;
    public static final int TAG_MOBILE = 2;
    public static final int TAG_REMOVED = 4;
    public static final int TAG_FILTERED = 5;
    public static final int TAG_TWOWAYOFCONTACT = 6;

    public String name;
    public String mobile;
    public Boolean filtered;
    public String twoWayOfContact;
    public List userList;
    public Boolean removed;

    public AlipayMobileContact() {
    }

    /**
     * With a null source every field stays null; the scalar fields are shared with the source and
     * userList goes through copyOf.
     */
    public AlipayMobileContact(AlipayMobileContact other) {
        super();
        if (other == null) {
            return;
        }
        this.name = other.name;
        this.mobile = other.mobile;
        this.userList = copyOf(other.userList);
        this.removed = other.removed;
        this.filtered = other.filtered;
        this.twoWayOfContact = other.twoWayOfContact;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AlipayMobileContact)) {
            return false;
        }
        AlipayMobileContact o = (AlipayMobileContact) other;
        // Field-by-field null-safe comparison in tag order; being final, only exact
        // AlipayMobileContact instances can match.
        return equals(this.name, o.name) && equals(this.mobile, o.mobile) && equals(this.userList, o.userList) && equals(this.removed, o.removed) && equals(this.filtered, o.filtered) && equals(this.twoWayOfContact, o.twoWayOfContact);
    }

    /**
     * Returns this after setting the field for tag; unmatched tags are no-ops and a wrongly typed
     * value throws ClassCastException.
     */
    public final AlipayMobileContact fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_USERLIST:
                // Lists arriving here are stored through immutableCopyOf, unlike the copyOf used
                // by the copy constructor.
                userList = immutableCopyOf((List) value);
                break;
            case TAG_NAME:
                name = (String) value;
                break;
            case TAG_MOBILE:
                mobile = (String) value;
                break;
            case TAG_REMOVED:
                removed = (Boolean) value;
                break;
            case TAG_FILTERED:
                filtered = (Boolean) value;
                break;
            case TAG_TWOWAYOFCONTACT:
                twoWayOfContact = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash unless it is zero, the value used for "not yet computed".
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.name != null) {
            hashCode1 = this.name.hashCode();
        } else {
            hashCode1 = 0;
        }
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.mobile != null) {
            hashCode2 = this.mobile.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        int hashCode3;
        if (this.userList != null) {
            hashCode3 = this.userList.hashCode();
        } else {
            // A null userList adds 1, so an all-null contact hashes to 50653: 37 after the list
            // term, then 1369 and 50653 after removed and filtered, plus 0 for twoWayOfContact.
            hashCode3 = 1;
        }
        int result4 = (result3 + hashCode3) * 37;
        int hashCode4;
        if (this.removed != null) {
            hashCode4 = this.removed.hashCode();
        } else {
            hashCode4 = 0;
        }
        int result5 = (result4 + hashCode4) * 37;
        int hashCode5;
        if (this.filtered != null) {
            hashCode5 = this.filtered.hashCode();
        } else {
            hashCode5 = 0;
        }
        int result6 = (result5 + hashCode5) * 37;
        if (this.twoWayOfContact != null) {
            i = this.twoWayOfContact.hashCode();
        }
        int result7 = result6 + i;
        // Stores the result so later calls take the early return; the *37 chain may overflow and
        // wrap, which only changes the hash value.
        this.hashCode = result7;
        return result7;
    }
}
