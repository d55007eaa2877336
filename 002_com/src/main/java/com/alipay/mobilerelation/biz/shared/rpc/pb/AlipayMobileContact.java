/*
 * Models one phone contact as a Wire protobuf message: a name and mobile number, a list of users,
 * removed and filtered flags and a two-way marker. A decoder sets fields one tag at a time through
 * fillTagValue, and the copy constructor clones an existing message. equals and hashCode use the
 * same six fields, so equal messages hash alike. No constructor here assigns the DEFAULT_
 * constants, so unset fields stay null.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AlipayMobileContact extends Message {
    public static final String DEFAULT_MOBILE = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_REMOVED = false;
    public static final Boolean DEFAULT_FILTERED = false;
    public static final String DEFAULT_TWOWAYOFCONTACT = "";

    /**
     * Each tag number must match its case label in fillTagValue; changing one means changing both.
     */
    public static final int TAG_NAME = 1;
    public static final int TAG_MOBILE = 2;
    public static final int TAG_USERLIST = 3;
    public static final int TAG_REMOVED = 4;
    public static final int TAG_FILTERED = 5;
    public static final int TAG_TWOWAYOFCONTACT = 6;

    public static final List DEFAULT_USERLIST = Collections.emptyList();

    public String name;
    public String mobile;
    public List userList;
    public Boolean removed;
    public Boolean filtered;
    public String twoWayOfContact;

    public AlipayMobileContact() {
    }

    /**
     * A null source leaves every field null instead of throwing. The list goes through copyOf,
     * while the scalar fields are assigned directly.
     */
    public AlipayMobileContact(AlipayMobileContact alipayMobileContact) {
        super();
        if (alipayMobileContact != null) {
            this.name = alipayMobileContact.name;
            this.mobile = alipayMobileContact.mobile;
            this.userList = copyOf(alipayMobileContact.userList);
            this.removed = alipayMobileContact.removed;
            this.filtered = alipayMobileContact.filtered;
            this.twoWayOfContact = alipayMobileContact.twoWayOfContact;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AlipayMobileContact)) {
            return false;
        }
        AlipayMobileContact alipayMobileContact = (AlipayMobileContact) obj;
        return equals(this.name, alipayMobileContact.name) && equals(this.mobile, alipayMobileContact.mobile) && equals(this.userList, alipayMobileContact.userList) && equals(this.removed, alipayMobileContact.removed) && equals(this.filtered, alipayMobileContact.filtered) && equals(this.twoWayOfContact, alipayMobileContact.twoWayOfContact);
    }

    /**
     * Stores one decoded field by tag and returns this so calls can chain. Unknown tags are
     * ignored. A value of the wrong type makes the cast throw ClassCastException, and a null value
     * clears the field.
     */
    public final AlipayMobileContact fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.name = (String) obj;
                break;
            case 2:
                this.mobile = (String) obj;
                break;
            case 3:
                this.userList = immutableCopyOf((List) obj);
                break;
            case 4:
                this.removed = (Boolean) obj;
                break;
            case 5:
                this.filtered = (Boolean) obj;
                break;
            case 6:
                this.twoWayOfContact = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed.
        // Each field is folded in with a factor of 37. With every field null the running value
        // goes 0, 0, 1, 37, 1369, 50653. A null scalar adds 0, and a null list adds 1, the same as
        // an empty List.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2 = (this.name != null ? this.name.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.mobile != null ? this.mobile.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.userList != null ? this.userList.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.removed != null ? this.removed.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.filtered != null ? this.filtered.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.twoWayOfContact != null ? this.twoWayOfContact.hashCode() : 0);
            this.hashCode = hashCode2;
            return hashCode2;
        }
        return hashCode;
    }
}
