/*
 * Holds one contact record as a Wire protobuf message with 29 fields, tagged 1 to 29: eighteen
 * strings, nine repeated lists of nested messages, one int64 and one enum. Fields are filled in
 * three ways: by fillTagValue, which sets one field per call from a tag and a value; by direct
 * assignment to the public fields; or by copying another instance through the copy constructor.
 * equals, hashCode and the copy constructor all visit the fields in tag order, not declaration
 * order. The hash is cached in the inherited hashCode field on first use, so every field must be
 * settled before an instance is hashed or placed in a hash-based collection.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Declared final, so the instanceof check in equals accepts only VcardInfo itself and never a
 * subclass.
 */
public final class VcardInfo extends Message
{
  /**
   * Neither constructor assigns these defaults, so an unset string field reads as null rather than
   * as this empty value.
   */
  public static final String DEFAULT_DEPARTMENTNAME = "";
  public static final String DEFAULT_FIRSTNAME = "";
  public static final String DEFAULT_FULLNAME = "";
  public static final String DEFAULT_IMAGEDATA = "";
  public static final String DEFAULT_JOBTITLE = "";
  public static final String DEFAULT_LASTNAME = "";
  public static final String DEFAULT_MIDDLENAME = "";
  public static final String DEFAULT_NAMEPREFIX = "";
  public static final String DEFAULT_NAMESUFFIX = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_NOTE = "";
  public static final String DEFAULT_ORGANIZATIONNAME = "";
  public static final String DEFAULT_PHONETICFIRSTNAME = "";
  public static final String DEFAULT_PHONETICLASTNAME = "";
  public static final String DEFAULT_PHONETICMIDDLENAME = "";
  public static final String DEFAULT_PREVIOUSFAMILYNAME = "";
  public static final String DEFAULT_SERVERID = "";
  public static final String DEFAULT_VCARDID = "";
  /**
   * Shared empty lists for the repeated fields; Collections.emptyList() is immutable, so nothing
   * may be added to them.
   */
  public static final List<VcardBasic> DEFAULT_EMAILS = Collections.emptyList();
  public static final List<VcardPostalAddress> DEFAULT_POSTALADDRESSES = Collections.emptyList();
  public static final List<VcardBasic> DEFAULT_URLADDRESSES = Collections.emptyList();
  public static final List<VcardBasic> DEFAULT_CONTACTRELATIONS = Collections.emptyList();
  public static final List<VcardSocialProfile> DEFAULT_SOCIALPROFILES = Collections.emptyList();
  public static final List<VcardInstantMessageAddress> DEFAULT_INSTANTMESSAGEADDRESSES = Collections.emptyList();
  public static final List<VcardBasic> DEFAULT_PHONES = Collections.emptyList();
  public static final List<VcardBasic> DEFAULT_NONGREGORIANBIRTHDAYS = Collections.emptyList();
  /**
   * The default birthday is 0, but the birthday field itself starts out null.
   */
  public static final Long DEFAULT_BIRTHDAY = Long.valueOf(0L);
  public static final List<VcardBasic> DEFAULT_DATES = Collections.emptyList();
  public static final VcardAction DEFAULT_ACTION = VcardAction.NONE;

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
   * Fields are declared out of tag order. Only the tag in each annotation fixes a field's number
   * on the wire.
   */
  @ProtoField(tag=19, type=Message.Datatype.STRING)
  public String imageData;

  @ProtoField(tag=7, type=Message.Datatype.STRING)
  public String middleName;

  @ProtoField(tag=3, type=Message.Datatype.STRING)
  public String namePrefix;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public String nameSuffix;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public String nickname;

  @ProtoField(tag=18, type=Message.Datatype.STRING)
  public String note;

  @ProtoField(tag=15, type=Message.Datatype.STRING)
  public String organizationName;

  @ProtoField(tag=12, type=Message.Datatype.STRING)
  public String phoneticFirstName;

  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public String phoneticLastName;

  @ProtoField(tag=13, type=Message.Datatype.STRING)
  public String phoneticMiddleName;

  @ProtoField(tag=4, type=Message.Datatype.STRING)
  public String previousFamilyName;

  @ProtoField(tag=28, type=Message.Datatype.STRING)
  public String serverId;

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public String vcardId;

  /**
   * Six repeated fields share VcardBasic as their element type: emails, urlAddresses,
   * contactRelations, phones, nonGregorianBirthdays and dates. Only their tags tell them apart on
   * the wire.
   */
  @ProtoField(tag=11, label=Message.Label.REPEATED)
  public List<VcardBasic> emails;

  @ProtoField(tag=20, label=Message.Label.REPEATED)
  public List<VcardPostalAddress> postalAddresses;

  @ProtoField(tag=21, label=Message.Label.REPEATED)
  public List<VcardBasic> urlAddresses;

  @ProtoField(tag=22, label=Message.Label.REPEATED)
  public List<VcardBasic> contactRelations;

  @ProtoField(tag=23, label=Message.Label.REPEATED)
  public List<VcardSocialProfile> socialProfiles;

  @ProtoField(tag=24, label=Message.Label.REPEATED)
  public List<VcardInstantMessageAddress> instantMessageAddresses;

  @ProtoField(tag=10, label=Message.Label.REPEATED)
  public List<VcardBasic> phones;

  @ProtoField(tag=26, label=Message.Label.REPEATED)
  public List<VcardBasic> nonGregorianBirthdays;

  @ProtoField(tag=29, type=Message.Datatype.ENUM)
  public VcardAction action;

  @ProtoField(tag=16, type=Message.Datatype.STRING)
  public String departmentName;

  @ProtoField(tag=2, type=Message.Datatype.STRING)
  public String fullName;

  @ProtoField(tag=6, type=Message.Datatype.STRING)
  public String firstName;

  @ProtoField(tag=8, type=Message.Datatype.STRING)
  public String lastName;

  @ProtoField(tag=17, type=Message.Datatype.STRING)
  public String jobTitle;

  /**
   * INT64 maps to a boxed Long, so null marks an absent birthday, which is different from a
   * birthday of 0.
   */
  @ProtoField(tag=25, type=Message.Datatype.INT64)
  public Long birthday;

  @ProtoField(tag=27, label=Message.Label.REPEATED)
  public List<VcardBasic> dates;

  /**
   * Leaves every field null until it is assigned directly or through fillTagValue.
   */
  public VcardInfo()
  {
  }

  /**
   * A null argument returns early, giving the same all-null instance as the no-argument
   * constructor.
   */
  public VcardInfo(VcardInfo info)
  {
    super();
    if (info == null)
      return;
    // Strings, the Long and the enum are immutable, so sharing their references with the source is
    // enough. The source's cached hash is not assigned here, so the new instance computes its own.
    this.vcardId = info.vcardId;
    this.fullName = info.fullName;
    this.namePrefix = info.namePrefix;
    this.previousFamilyName = info.previousFamilyName;
    this.nameSuffix = info.nameSuffix;
    this.firstName = info.firstName;
    this.middleName = info.middleName;
    this.lastName = info.lastName;
    this.nickname = info.nickname;
    // Unlike the scalar fields, each list goes through the inherited copyOf helper instead of
    // being assigned directly.
    this.phones = copyOf(info.phones);
    this.emails = copyOf(info.emails);
    this.phoneticFirstName = info.phoneticFirstName;
    this.phoneticMiddleName = info.phoneticMiddleName;
    this.phoneticLastName = info.phoneticLastName;
    this.organizationName = info.organizationName;
    this.departmentName = info.departmentName;
    this.jobTitle = info.jobTitle;
    this.note = info.note;
    this.imageData = info.imageData;
    this.postalAddresses = copyOf(info.postalAddresses);
    this.urlAddresses = copyOf(info.urlAddresses);
    this.contactRelations = copyOf(info.contactRelations);
    this.socialProfiles = copyOf(info.socialProfiles);
    this.instantMessageAddresses = copyOf(info.instantMessageAddresses);
    this.birthday = info.birthday;
    this.nonGregorianBirthdays = copyOf(info.nonGregorianBirthdays);
    this.dates = copyOf(info.dates);
    this.serverId = info.serverId;
    this.action = info.action;
  }

  public final boolean equals(Object object)
  {
    // This identity shortcut skips the 29 field comparisons.
    if (object == this)
      return true;
    // Also rejects null, because instanceof is false for null.
    if (!(object instanceof VcardInfo))
      return false;
    VcardInfo other = (VcardInfo)object;
    // Compares fields in tag order and stops at the first mismatch. Each pair goes through the
    // inherited two-argument equals helper. Any field added here must also be folded into
    // hashCode, or equal instances could hash differently.
    return (equals(this.vcardId, other.vcardId)) && (equals(this.fullName, other.fullName)) && (equals(this.namePrefix, other.namePrefix)) && (equals(this.previousFamilyName, other.previousFamilyName)) && (equals(this.nameSuffix, other.nameSuffix)) && (equals(this.firstName, other.firstName)) && (equals(this.middleName, other.middleName)) && (equals(this.lastName, other.lastName)) && (equals(this.nickname, other.nickname)) && (equals(this.phones, other.phones)) && (equals(this.emails, other.emails)) && (equals(this.phoneticFirstName, other.phoneticFirstName)) && (equals(this.phoneticMiddleName, other.phoneticMiddleName)) && (equals(this.phoneticLastName, other.phoneticLastName)) && (equals(this.organizationName, other.organizationName)) && (equals(this.departmentName, other.departmentName)) && (equals(this.jobTitle, other.jobTitle)) && (equals(this.note, other.note)) && (equals(this.imageData, other.imageData)) && (equals(this.postalAddresses, other.postalAddresses)) && (equals(this.urlAddresses, other.urlAddresses)) && (equals(this.contactRelations, other.contactRelations)) && (equals(this.socialProfiles, other.socialProfiles)) && (equals(this.instantMessageAddresses, other.instantMessageAddresses)) && (equals(this.birthday, other.birthday)) && (equals(this.nonGregorianBirthdays, other.nonGregorianBirthdays)) && (equals(this.dates, other.dates)) && (equals(this.serverId, other.serverId)) && (equals(this.action, other.action));
  }

  /**
   * Sets the one field whose tag matches and returns this, so calls can be chained. For example,
   * fillTagValue(1, "id").fillTagValue(25, 0L) sets vcardId and then birthday. The value is cast
   * to the field's type, so a wrong type throws ClassCastException. A null value passes the cast
   * and clears a scalar field.
   */
  public final VcardInfo fillTagValue(int tag, Object value)
  {
    switch (tag)
    {
    case 1:
      this.vcardId = ((String)value);
      break;
    case 2:
      this.fullName = ((String)value);
      break;
    case 3:
      this.namePrefix = ((String)value);
      break;
    case 4:
      this.previousFamilyName = ((String)value);
      break;
    case 5:
      this.nameSuffix = ((String)value);
      break;
    case 6:
      this.firstName = ((String)value);
      break;
    case 7:
      this.middleName = ((String)value);
      break;
    case 8:
      this.lastName = ((String)value);
      break;
    case 9:
      this.nickname = ((String)value);
      break;
    case 10:
      // Repeated tags pass the raw List through immutableCopyOf. The cast is unchecked, so element
      // types are not verified here.
      this.phones = immutableCopyOf((List)value);
      break;
    case 11:
      this.emails = immutableCopyOf((List)value);
      break;
    case 12:
      this.phoneticFirstName = ((String)value);
      break;
    case 13:
      this.phoneticMiddleName = ((String)value);
      break;
    case 14:
      this.phoneticLastName = ((String)value);
      break;
    case 15:
      this.organizationName = ((String)value);
      break;
    case 16:
      this.departmentName = ((String)value);
      break;
    case 17:
      this.jobTitle = ((String)value);
      break;
    case 18:
      this.note = ((String)value);
      break;
    case 19:
      this.imageData = ((String)value);
      break;
    case 20:
      this.postalAddresses = immutableCopyOf((List)value);
      break;
    case 21:
      this.urlAddresses = immutableCopyOf((List)value);
      break;
    case 22:
      this.contactRelations = immutableCopyOf((List)value);
      break;
    case 23:
      this.socialProfiles = immutableCopyOf((List)value);
      break;
    case 24:
      this.instantMessageAddresses = immutableCopyOf((List)value);
      break;
    // Needs a Long; an Integer value would fail the cast.
    case 25:
      this.birthday = ((Long)value);
      break;
    case 26:
      this.nonGregorianBirthdays = immutableCopyOf((List)value);
      break;
    case 27:
      this.dates = immutableCopyOf((List)value);
      break;
    case 28:
      this.serverId = ((String)value);
      break;
    case 29:
      this.action = ((VcardAction)value);
      break;
    // Tags outside 1 to 29 are ignored and leave the instance unchanged.
    default:
      break;
    }
    return this;
  }

  /**
   * The inherited hashCode field holds 0 until the first computation, so an instance whose fields
   * happen to hash to exactly 0 recomputes on every call. Nothing here, including fillTagValue,
   * clears the cache, so fields changed after the first call leave the old hash in place.
   */
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // absent scalar fields count as 0, absent repeated fields as 1
      result = this.vcardId != null ? this.vcardId.hashCode() : 0;
      // Folds the fields in tag order with multiplier 37, and int overflow simply wraps. For
      // example, vcardId "a" (hash 97) followed by a null fullName gives 97 * 37 + 0 = 3589 at
      // this step.
      result = result * 37 + (this.fullName != null ? this.fullName.hashCode() : 0);
      result = result * 37 + (this.namePrefix != null ? this.namePrefix.hashCode() : 0);
      result = result * 37 + (this.previousFamilyName != null ? this.previousFamilyName.hashCode() : 0);
      result = result * 37 + (this.nameSuffix != null ? this.nameSuffix.hashCode() : 0);
      result = result * 37 + (this.firstName != null ? this.firstName.hashCode() : 0);
      result = result * 37 + (this.middleName != null ? this.middleName.hashCode() : 0);
      result = result * 37 + (this.lastName != null ? this.lastName.hashCode() : 0);
      result = result * 37 + (this.nickname != null ? this.nickname.hashCode() : 0);
      result = result * 37 + (this.phones != null ? this.phones.hashCode() : 1);
      result = result * 37 + (this.emails != null ? this.emails.hashCode() : 1);
      result = result * 37 + (this.phoneticFirstName != null ? this.phoneticFirstName.hashCode() : 0);
      result = result * 37 + (this.phoneticMiddleName != null ? this.phoneticMiddleName.hashCode() : 0);
      result = result * 37 + (this.phoneticLastName != null ? this.phoneticLastName.hashCode() : 0);
      result = result * 37 + (this.organizationName != null ? this.organizationName.hashCode() : 0);
      result = result * 37 + (this.departmentName != null ? this.departmentName.hashCode() : 0);
      result = result * 37 + (this.jobTitle != null ? this.jobTitle.hashCode() : 0);
      result = result * 37 + (this.note != null ? this.note.hashCode() : 0);
      result = result * 37 + (this.imageData != null ? this.imageData.hashCode() : 0);
      result = result * 37 + (this.postalAddresses != null ? this.postalAddresses.hashCode() : 1);
      result = result * 37 + (this.urlAddresses != null ? this.urlAddresses.hashCode() : 1);
      result = result * 37 + (this.contactRelations != null ? this.contactRelations.hashCode() : 1);
      result = result * 37 + (this.socialProfiles != null ? this.socialProfiles.hashCode() : 1);
      result = result * 37 + (this.instantMessageAddresses != null ? this.instantMessageAddresses.hashCode() : 1);
      result = result * 37 + (this.birthday != null ? this.birthday.hashCode() : 0);
      result = result * 37 + (this.nonGregorianBirthdays != null ? this.nonGregorianBirthdays.hashCode() : 1);
      result = result * 37 + (this.dates != null ? this.dates.hashCode() : 1);
      result = result * 37 + (this.serverId != null ? this.serverId.hashCode() : 0);
      result = result * 37 + (this.action != null ? this.action.hashCode() : 0);
      // Caches the result for later calls.
      this.hashCode = result;
    }
    return result;
  }
}
