/*
 * Carries one contact card as a Wire protobuf message with 29 fields. They are an id, name parts
 * and their phonetic forms, organisation details, a note, image data as a String, a Long birthday,
 * a server id, an action, and nine repeated fields held as raw Lists. fillTagValue assigns one
 * field from a tag number and passes list tags through immutableCopyOf. The copy constructor
 * passes lists through copyOf and assigns every other field directly. equals and hashCode walk all
 * fields in tag order 1 to 29, and hashCode caches its result, so a card should not be changed
 * after it has been hashed.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class VcardInfo extends Message {
    /**
     * A card with no explicit action defaults to VcardAction.NONE, and the default birthday is 0L.
     */
    public static final VcardAction DEFAULT_ACTION = VcardAction.NONE;
    public static final Long DEFAULT_BIRTHDAY = 0L;
    /**
     * The list defaults are Collections.emptyList(), the JDK's shared immutable empty list, so
     * calling add on one throws UnsupportedOperationException.
     */
    public static final List DEFAULT_CONTACTRELATIONS = Collections.emptyList();
    public static final List DEFAULT_DATES = Collections.emptyList();
    public static final String DEFAULT_DEPARTMENTNAME = "";
    public static final List DEFAULT_EMAILS = Collections.emptyList();
    public static final String DEFAULT_FIRSTNAME = "";
    public static final String DEFAULT_FULLNAME = "";
    public static final String DEFAULT_IMAGEDATA = "";
    public static final List DEFAULT_INSTANTMESSAGEADDRESSES = Collections.emptyList();
    public static final String DEFAULT_JOBTITLE = "";
    public static final String DEFAULT_LASTNAME = "";
    public static final String DEFAULT_MIDDLENAME = "";
    public static final String DEFAULT_NAMEPREFIX = "";
    public static final String DEFAULT_NAMESUFFIX = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final List DEFAULT_NONGREGORIANBIRTHDAYS = Collections.emptyList();
    public static final String DEFAULT_NOTE = "";
    public static final String DEFAULT_ORGANIZATIONNAME = "";
    public static final List DEFAULT_PHONES = Collections.emptyList();
    public static final String DEFAULT_PHONETICFIRSTNAME = "";
    public static final String DEFAULT_PHONETICLASTNAME = "";
    public static final String DEFAULT_PHONETICMIDDLENAME = "";
    public static final List DEFAULT_POSTALADDRESSES = Collections.emptyList();
    public static final String DEFAULT_PREVIOUSFAMILYNAME = "";
    public static final String DEFAULT_SERVERID = "";
    public static final List DEFAULT_SOCIALPROFILES = Collections.emptyList();
    public static final List DEFAULT_URLADDRESSES = Collections.emptyList();
    public static final String DEFAULT_VCARDID = "";
    /**
     * Tags run from 1 to 29 with no gaps, and each is used once. These constants are sorted by
     * name, but the copy constructor, equals, fillTagValue and hashCode all list the fields in
     * tag-number order.
     */
    public static final int TAG_ACTION = 29;
    public static final int TAG_BIRTHDAY = 25;
    public static final int TAG_CONTACTRELATIONS = 22;
    public static final int TAG_DATES = 27;
    public static final int TAG_DEPARTMENTNAME = 16;
    public static final int TAG_EMAILS = 11;
    public static final int TAG_FIRSTNAME = 6;
    public static final int TAG_FULLNAME = 2;
    public static final int TAG_IMAGEDATA = 19;
    public static final int TAG_INSTANTMESSAGEADDRESSES = 24;
    public static final int TAG_JOBTITLE = 17;
    public static final int TAG_LASTNAME = 8;
    public static final int TAG_MIDDLENAME = 7;
    public static final int TAG_NAMEPREFIX = 3;
    public static final int TAG_NAMESUFFIX = 5;
    public static final int TAG_NICKNAME = 9;
    public static final int TAG_NONGREGORIANBIRTHDAYS = 26;
    public static final int TAG_NOTE = 18;
    public static final int TAG_ORGANIZATIONNAME = 15;
    public static final int TAG_PHONES = 10;
    public static final int TAG_PHONETICFIRSTNAME = 12;
    public static final int TAG_PHONETICLASTNAME = 14;
    public static final int TAG_PHONETICMIDDLENAME = 13;
    public static final int TAG_POSTALADDRESSES = 20;
    public static final int TAG_PREVIOUSFAMILYNAME = 4;
    public static final int TAG_SERVERID = 28;
    public static final int TAG_SOCIALPROFILES = 23;
    public static final int TAG_URLADDRESSES = 21;
    public static final int TAG_VCARDID = 1;
    /**
     * Tag 29 casts its incoming object to VcardAction before storing it here.
     */
    public VcardAction action;
    /**
     * The birthday is a single boxed Long under tag 25. It is kept apart from the
     * nonGregorianBirthdays list under tag 26.
     */
    public Long birthday;
    /**
     * All nine List fields are raw types, so the compiler checks no element type when they are set
     * or copied.
     */
    public List contactRelations;
    public List dates;
    public String departmentName;
    public List emails;
    public String firstName;
    public String fullName;
    /**
     * imageData is held as a String, not as bytes, under tag 19.
     */
    public String imageData;
    public List instantMessageAddresses;
    public String jobTitle;
    public String lastName;
    public String middleName;
    public String namePrefix;
    public String nameSuffix;
    public String nickname;
    public List nonGregorianBirthdays;
    public String note;
    public String organizationName;
    public List phones;
    public String phoneticFirstName;
    public String phoneticLastName;
    public String phoneticMiddleName;
    public List postalAddresses;
    public String previousFamilyName;
    public String serverId;
    public List socialProfiles;
    public List urlAddresses;
    public String vcardId;

    public VcardInfo() {
    }

    /**
     * A null source leaves all 29 fields null. The nine lists go through copyOf. The strings, the
     * birthday and the action are assigned directly, which is harmless for the immutable String
     * and Long values.
     */
    public VcardInfo(VcardInfo vcardInfo) {
        super();
        if (vcardInfo != null) {
            this.vcardId = vcardInfo.vcardId;
            this.fullName = vcardInfo.fullName;
            this.namePrefix = vcardInfo.namePrefix;
            this.previousFamilyName = vcardInfo.previousFamilyName;
            this.nameSuffix = vcardInfo.nameSuffix;
            this.firstName = vcardInfo.firstName;
            this.middleName = vcardInfo.middleName;
            this.lastName = vcardInfo.lastName;
            this.nickname = vcardInfo.nickname;
            this.phones = copyOf(vcardInfo.phones);
            this.emails = copyOf(vcardInfo.emails);
            this.phoneticFirstName = vcardInfo.phoneticFirstName;
            this.phoneticMiddleName = vcardInfo.phoneticMiddleName;
            this.phoneticLastName = vcardInfo.phoneticLastName;
            this.organizationName = vcardInfo.organizationName;
            this.departmentName = vcardInfo.departmentName;
            this.jobTitle = vcardInfo.jobTitle;
            this.note = vcardInfo.note;
            this.imageData = vcardInfo.imageData;
            this.postalAddresses = copyOf(vcardInfo.postalAddresses);
            this.urlAddresses = copyOf(vcardInfo.urlAddresses);
            this.contactRelations = copyOf(vcardInfo.contactRelations);
            this.socialProfiles = copyOf(vcardInfo.socialProfiles);
            this.instantMessageAddresses = copyOf(vcardInfo.instantMessageAddresses);
            this.birthday = vcardInfo.birthday;
            // nonGregorianBirthdays goes through copyOf like the other lists, unlike the single
            // Long birthday assigned just above.
            this.nonGregorianBirthdays = copyOf(vcardInfo.nonGregorianBirthdays);
            this.dates = copyOf(vcardInfo.dates);
            this.serverId = vcardInfo.serverId;
            // The action is copied by reference, so both cards hold the same VcardAction object.
            this.action = vcardInfo.action;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VcardInfo)) {
            return false;
        }
        VcardInfo vcardInfo = (VcardInfo) obj;
        // Compares all 29 fields in tag order with the inherited two-argument equals helper, and
        // returns false at the first difference.
        if (!equals(this.vcardId, vcardInfo.vcardId) || !equals(this.fullName, vcardInfo.fullName) || !equals(this.namePrefix, vcardInfo.namePrefix) || !equals(this.previousFamilyName, vcardInfo.previousFamilyName) || !equals(this.nameSuffix, vcardInfo.nameSuffix) || !equals(this.firstName, vcardInfo.firstName) || !equals(this.middleName, vcardInfo.middleName) || !equals(this.lastName, vcardInfo.lastName) || !equals(this.nickname, vcardInfo.nickname) || !equals(this.phones, vcardInfo.phones) || !equals(this.emails, vcardInfo.emails) || !equals(this.phoneticFirstName, vcardInfo.phoneticFirstName) || !equals(this.phoneticMiddleName, vcardInfo.phoneticMiddleName) || !equals(this.phoneticLastName, vcardInfo.phoneticLastName) || !equals(this.organizationName, vcardInfo.organizationName) || !equals(this.departmentName, vcardInfo.departmentName) || !equals(this.jobTitle, vcardInfo.jobTitle) || !equals(this.note, vcardInfo.note) || !equals(this.imageData, vcardInfo.imageData) || !equals(this.postalAddresses, vcardInfo.postalAddresses) || !equals(this.urlAddresses, vcardInfo.urlAddresses) || !equals(this.contactRelations, vcardInfo.contactRelations) || !equals(this.socialProfiles, vcardInfo.socialProfiles) || !equals(this.instantMessageAddresses, vcardInfo.instantMessageAddresses) || !equals(this.birthday, vcardInfo.birthday) || !equals(this.nonGregorianBirthdays, vcardInfo.nonGregorianBirthdays) || !equals(this.dates, vcardInfo.dates) || !equals(this.serverId, vcardInfo.serverId) || !equals(this.action, vcardInfo.action)) {
            return false;
        }
        return true;
    }

    /**
     * Each case casts obj to its field's type, so a mismatched value throws ClassCastException. A
     * tag outside 1 to 29 leaves the card unchanged. Returns this so that calls can be chained.
     */
    public final VcardInfo fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.vcardId = (String) obj;
                break;
            case 2:
                this.fullName = (String) obj;
                break;
            case 3:
                this.namePrefix = (String) obj;
                break;
            case 4:
                this.previousFamilyName = (String) obj;
                break;
            case 5:
                this.nameSuffix = (String) obj;
                break;
            case 6:
                this.firstName = (String) obj;
                break;
            case 7:
                this.middleName = (String) obj;
                break;
            case 8:
                this.lastName = (String) obj;
                break;
            case 9:
                this.nickname = (String) obj;
                break;
            case 10:
                // List tags store the result of immutableCopyOf rather than the incoming list,
                // unlike the scalar cases, which keep obj itself.
                this.phones = immutableCopyOf((List) obj);
                break;
            case 11:
                this.emails = immutableCopyOf((List) obj);
                break;
            case 12:
                this.phoneticFirstName = (String) obj;
                break;
            case 13:
                this.phoneticMiddleName = (String) obj;
                break;
            case 14:
                this.phoneticLastName = (String) obj;
                break;
            case 15:
                this.organizationName = (String) obj;
                break;
            case 16:
                this.departmentName = (String) obj;
                break;
            case 17:
                this.jobTitle = (String) obj;
                break;
            case 18:
                this.note = (String) obj;
                break;
            case 19:
                this.imageData = (String) obj;
                break;
            case 20:
                this.postalAddresses = immutableCopyOf((List) obj);
                break;
            case 21:
                this.urlAddresses = immutableCopyOf((List) obj);
                break;
            case 22:
                this.contactRelations = immutableCopyOf((List) obj);
                break;
            case 23:
                this.socialProfiles = immutableCopyOf((List) obj);
                break;
            case 24:
                this.instantMessageAddresses = immutableCopyOf((List) obj);
                break;
            case 25:
                // Tag 25 must carry a Long; an Integer here throws ClassCastException.
                this.birthday = (Long) obj;
                break;
            case 26:
                this.nonGregorianBirthdays = immutableCopyOf((List) obj);
                break;
            case 27:
                this.dates = immutableCopyOf((List) obj);
                break;
            case 28:
                this.serverId = (String) obj;
                break;
            case 29:
                this.action = (VcardAction) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A nonzero cached hash is returned directly, because 0 means the hash has not been
        // computed yet.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        // Fields are folded in tag order: add the field's hash, multiply by 37, and move on to the
        // next field. Arithmetic wraps modulo 2^32. A null String or Long counts as 0.
        int hashCode2;
        if (this.vcardId != null) {
            hashCode2 = this.vcardId.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = hashCode2 * 37;
        if (this.fullName != null) {
            hashCode2 = this.fullName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.namePrefix != null) {
            hashCode2 = this.namePrefix.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.previousFamilyName != null) {
            hashCode2 = this.previousFamilyName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.nameSuffix != null) {
            hashCode2 = this.nameSuffix.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.firstName != null) {
            hashCode2 = this.firstName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.middleName != null) {
            hashCode2 = this.middleName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.lastName != null) {
            hashCode2 = this.lastName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.nickname != null) {
            hashCode2 = this.nickname.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        // A null list adds 1 instead of 0. Because List.hashCode of an empty list is also 1, a
        // null list and an empty list add the same amount. For an all-null card, the nine lists
        // add nine odd powers of 37, and that sum is odd, so the hash is never 0 and does get
        // cached.
        if (this.phones != null) {
            hashCode2 = this.phones.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.emails != null) {
            hashCode2 = this.emails.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.phoneticFirstName != null) {
            hashCode2 = this.phoneticFirstName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.phoneticMiddleName != null) {
            hashCode2 = this.phoneticMiddleName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.phoneticLastName != null) {
            hashCode2 = this.phoneticLastName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.organizationName != null) {
            hashCode2 = this.organizationName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.departmentName != null) {
            hashCode2 = this.departmentName.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.jobTitle != null) {
            hashCode2 = this.jobTitle.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.note != null) {
            hashCode2 = this.note.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.imageData != null) {
            hashCode2 = this.imageData.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        // The same rule of adding 1 for a null list covers postalAddresses through
        // instantMessageAddresses, tags 20 to 24.
        if (this.postalAddresses != null) {
            hashCode2 = this.postalAddresses.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.urlAddresses != null) {
            hashCode2 = this.urlAddresses.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.contactRelations != null) {
            hashCode2 = this.contactRelations.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.socialProfiles != null) {
            hashCode2 = this.socialProfiles.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.instantMessageAddresses != null) {
            hashCode2 = this.instantMessageAddresses.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        // birthday is a scalar, so a null birthday adds 0 again, not 1.
        if (this.birthday != null) {
            hashCode2 = this.birthday.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        // Tags 26 and 27 are lists again, so they go back to adding 1 when null.
        if (this.nonGregorianBirthdays != null) {
            hashCode2 = this.nonGregorianBirthdays.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.dates != null) {
            hashCode2 = this.dates.hashCode();
        } else {
            hashCode2 = 1;
        }
        i2 = (i2 + hashCode2) * 37;
        if (this.serverId != null) {
            hashCode2 = this.serverId.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = (i2 + hashCode2) * 37;
        // action comes last and is added without a final multiply by 37, and a null action adds 0.
        // The possibly wrapped total is stored in the cache.
        if (this.action != null) {
            i = this.action.hashCode();
        }
        i2 += i;
        this.hashCode = i2;
        return i2;
    }
}
