/*
 * Holds one voucher detail record as a Wire protobuf message with 43 public nullable fields, each
 * paired with a TAG_ field number and, for all but imageDesc and itemActivity, a DEFAULT_
 * constant. Field values are set one at a time through fillTagValue, which routes a tag number to
 * its field, or all at once through the copy constructor. equals compares every field, and
 * hashCode folds every field into a value cached in the inherited hashCode slot. Adding a field
 * therefore means touching the tag list, the copy constructor, equals, hashCode and fillTagValue
 * together, or copies and comparisons will silently ignore it.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * Final, so the instanceof check in equals cannot match a subclass with extra state.
 */
public final class O2OVoucherDetail extends Message {
    /**
     * String defaults are all the empty string, while the fields themselves start as null; nothing
     * in this class copies a DEFAULT_ value into a field, so null is how an unset field shows up.
     */
    public static final String DEFAULT_APPID = "";
    public static final String DEFAULT_APPNAME = "";
    /**
     * Non-string defaults are declared blank here and assigned in the static block below, which
     * runs once when the class is loaded.
     */
    public static final Boolean DEFAULT_AUTOOBTAIN;
    public static final String DEFAULT_BACKGROUDCOLOR = "";
    public static final String DEFAULT_BRANDLOGO = "";
    public static final String DEFAULT_BRANDNAME = "";
    public static final Boolean DEFAULT_BTNSTATUS;
    public static final String DEFAULT_BTNURL = "";
    public static final String DEFAULT_BUTTONDESC = "";
    public static final String DEFAULT_CHECKED = "";
    public static final Boolean DEFAULT_CHECKFLAG;
    public static final Boolean DEFAULT_COUNTDOWN;
    public static final String DEFAULT_COUNTDOWNTITLE = "";
    /**
     * Raw List types: nothing in this class fixes the element type of descList or subInfoList, so
     * callers must know what the lists hold.
     */
    public static final List DEFAULT_DESCLIST;
    public static final String DEFAULT_DESCPREFIX = "";
    public static final Long DEFAULT_GMTEND;
    public static final Long DEFAULT_GMTSTART;
    public static final Boolean DEFAULT_HASUNUSED;
    public static final String DEFAULT_ITEMID = "";
    public static final String DEFAULT_ITEMNAMEA = "";
    public static final String DEFAULT_ITEMNAMEB = "";
    public static final String DEFAULT_ITEMNAMEC = "";
    public static final String DEFAULT_ITEMPS = "";
    public static final String DEFAULT_ITEMUNIT = "";
    public static final String DEFAULT_LOADINGDESC = "";
    public static final String DEFAULT_MOREURL = "";
    public static final String DEFAULT_OPERATIONS = "";
    public static final String DEFAULT_OPERATIONSUBTITLE = "";
    public static final String DEFAULT_OPERATIONTITLE = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_PROTOCOLKEY = "";
    public static final String DEFAULT_PROTOCOLNAME = "";
    public static final String DEFAULT_PROTOCOLURL = "";
    public static final String DEFAULT_SALESDESC = "";
    public static final String DEFAULT_SECONDOPERATIONS = "";
    public static final Boolean DEFAULT_SHOW;
    public static final Boolean DEFAULT_STUDENT;
    public static final List DEFAULT_SUBINFOLIST;
    public static final Long DEFAULT_SYSTEMTIME;
    public static final String DEFAULT_TITLE = "";
    public static final O2OVoucherType DEFAULT_TYPE;
    /**
     * Tag numbers are listed by field name, not by number; they run from 1 to 44 with 6 unused,
     * and each must match the case that fillTagValue uses for the same field.
     */
    public static final int TAG_APPID = 40;
    public static final int TAG_APPNAME = 42;
    public static final int TAG_AUTOOBTAIN = 15;
    public static final int TAG_BACKGROUDCOLOR = 27;
    public static final int TAG_BRANDLOGO = 25;
    public static final int TAG_BRANDNAME = 26;
    public static final int TAG_BTNSTATUS = 12;
    public static final int TAG_BTNURL = 14;
    public static final int TAG_BUTTONDESC = 13;
    public static final int TAG_CHECKED = 41;
    public static final int TAG_CHECKFLAG = 18;
    public static final int TAG_COUNTDOWN = 21;
    public static final int TAG_COUNTDOWNTITLE = 22;
    public static final int TAG_DESCLIST = 9;
    public static final int TAG_DESCPREFIX = 24;
    public static final int TAG_GMTEND = 20;
    public static final int TAG_GMTSTART = 19;
    public static final int TAG_HASUNUSED = 28;
    /**
     * imageDesc (tag 10) and itemActivity (tag 44) are nested message fields and are the only two
     * fields with no DEFAULT_ constant.
     */
    public static final int TAG_IMAGEDESC = 10;
    public static final int TAG_ITEMACTIVITY = 44;
    public static final int TAG_ITEMID = 1;
    public static final int TAG_ITEMNAMEA = 3;
    public static final int TAG_ITEMNAMEB = 4;
    public static final int TAG_ITEMNAMEC = 5;
    public static final int TAG_ITEMPS = 43;
    public static final int TAG_ITEMUNIT = 7;
    public static final int TAG_LOADINGDESC = 23;
    public static final int TAG_MOREURL = 32;
    public static final int TAG_OPERATIONS = 36;
    public static final int TAG_OPERATIONSUBTITLE = 38;
    public static final int TAG_OPERATIONTITLE = 37;
    public static final int TAG_PASSID = 34;
    public static final int TAG_PROTOCOLKEY = 30;
    public static final int TAG_PROTOCOLNAME = 29;
    public static final int TAG_PROTOCOLURL = 31;
    public static final int TAG_SALESDESC = 8;
    public static final int TAG_SECONDOPERATIONS = 39;
    public static final int TAG_SHOW = 35;
    public static final int TAG_STUDENT = 17;
    public static final int TAG_SUBINFOLIST = 11;
    public static final int TAG_SYSTEMTIME = 33;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TYPE = 16;
    /**
     * Public mutable fields; a null value means the field was not set, not that it holds its
     * default.
     */
    public String appId;
    public String appName;
    public Boolean autoObtain;
    public String backgroudColor;
    public String brandLogo;
    public String brandName;
    public Boolean btnStatus;
    public String btnUrl;
    public String buttonDesc;
    public String checked;
    public Boolean checkFlag;
    public Boolean countDown;
    public String countDownTitle;
    /**
     * Filled through immutableCopyOf in fillTagValue and through copyOf in the copy constructor,
     * never by direct assignment in this class.
     */
    public List descList;
    public String descPrefix;
    public Long gmtEnd;
    public Long gmtStart;
    public Boolean hasUnused;
    /**
     * Nested messages are assigned by reference in both the copy constructor and fillTagValue, so
     * a copy and its source share the same imageDesc and itemActivity objects.
     */
    public O2OImageDesc imageDesc;
    public O2OVoucherDesc itemActivity;
    public String itemId;
    public String itemNameA;
    public String itemNameB;
    public String itemNameC;
    public String itemPs;
    public String itemUnit;
    public String loadingDesc;
    public String moreUrl;
    public String operationSubTitle;
    public String operationTitle;
    public String operations;
    public String passId;
    public String protocolKey;
    public String protocolName;
    public String protocolUrl;
    public String salesDesc;
    public String secondOperations;
    public Boolean show;
    public Boolean student;
    public List subInfoList;
    public Long systemTime;
    public String title;
    public O2OVoucherType type;

    static {
        // j is read only by the systemTime default, so DEFAULT_SYSTEMTIME ends up equal to
        // DEFAULT_GMTSTART and DEFAULT_GMTEND, all 0.
        long j = 0;
        // Unset type falls back to DISCOUNT; every Boolean default is false and every Long default
        // is 0.
        DEFAULT_TYPE = O2OVoucherType.DISCOUNT;
        DEFAULT_STUDENT = Boolean.valueOf(false);
        DEFAULT_CHECKFLAG = Boolean.valueOf(false);
        DEFAULT_GMTSTART = Long.valueOf(0);
        DEFAULT_GMTEND = Long.valueOf(0);
        DEFAULT_COUNTDOWN = Boolean.valueOf(false);
        DEFAULT_HASUNUSED = Boolean.valueOf(false);
        DEFAULT_BTNSTATUS = false;
        DEFAULT_AUTOOBTAIN = false;
        DEFAULT_SYSTEMTIME = Long.valueOf(j);
        DEFAULT_SHOW = false;
        // Both list defaults are the shared empty list from Collections, which is immutable.
        DEFAULT_DESCLIST = Collections.emptyList();
        DEFAULT_SUBINFOLIST = Collections.emptyList();
    }

    /**
     * Leaves every field null; fields are then set through fillTagValue or by direct assignment.
     */
    public O2OVoucherDetail() {
    }

    /**
     * Copies all 43 fields from other in the same order as the tag list; lists go through copyOf
     * while strings, boxed values, the enum and nested messages are assigned by reference.
     */
    public O2OVoucherDetail(O2OVoucherDetail other) {
        super();
        // A null source yields an instance with every field null, the same as the no-argument
        // constructor.
        if (other == null) {
            return;
        }
        this.itemId = other.itemId;
        this.title = other.title;
        this.itemNameA = other.itemNameA;
        this.itemNameB = other.itemNameB;
        this.itemNameC = other.itemNameC;
        this.itemUnit = other.itemUnit;
        this.salesDesc = other.salesDesc;
        // Only the two list fields are passed through copyOf; every other field is plain
        // assignment.
        this.descList = copyOf(other.descList);
        this.imageDesc = other.imageDesc;
        this.subInfoList = copyOf(other.subInfoList);
        this.btnStatus = other.btnStatus;
        this.buttonDesc = other.buttonDesc;
        this.btnUrl = other.btnUrl;
        this.autoObtain = other.autoObtain;
        this.type = other.type;
        this.student = other.student;
        this.checkFlag = other.checkFlag;
        this.gmtStart = other.gmtStart;
        this.gmtEnd = other.gmtEnd;
        this.countDown = other.countDown;
        this.countDownTitle = other.countDownTitle;
        this.loadingDesc = other.loadingDesc;
        this.descPrefix = other.descPrefix;
        this.brandLogo = other.brandLogo;
        this.brandName = other.brandName;
        this.backgroudColor = other.backgroudColor;
        this.hasUnused = other.hasUnused;
        this.protocolName = other.protocolName;
        this.protocolKey = other.protocolKey;
        this.protocolUrl = other.protocolUrl;
        this.moreUrl = other.moreUrl;
        this.systemTime = other.systemTime;
        this.passId = other.passId;
        this.show = other.show;
        this.operations = other.operations;
        this.operationTitle = other.operationTitle;
        this.operationSubTitle = other.operationSubTitle;
        this.secondOperations = other.secondOperations;
        this.appId = other.appId;
        this.checked = other.checked;
        this.appName = other.appName;
        this.itemPs = other.itemPs;
        this.itemActivity = other.itemActivity;
    }

    /**
     * Two instances are equal only when all 43 fields match pairwise through the inherited
     * two-argument equals helper.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = false;
        // Identity short-circuit skips the 43 field comparisons when an instance is compared with
        // itself.
        if (obj == this) {
            return true;
        }
        // Also covers a null argument, since instanceof is false for null.
        if (!(obj instanceof O2OVoucherDetail)) {
            return false;
        }
        O2OVoucherDetail o = (O2OVoucherDetail) obj;
        // The && chain stops at the first mismatching field, so putting cheap, often-different
        // fields such as itemId first lets most unequal pairs fail early.
        if (equals(this.itemId, o.itemId) && equals(this.title, o.title) && equals(this.itemNameA, o.itemNameA) && equals(this.itemNameB, o.itemNameB) && equals(this.itemNameC, o.itemNameC) && equals(this.itemUnit, o.itemUnit) && equals(this.salesDesc, o.salesDesc) && equals(this.descList, o.descList) && equals(this.imageDesc, o.imageDesc) && equals(this.subInfoList, o.subInfoList) && equals(this.btnStatus, o.btnStatus) && equals(this.buttonDesc, o.buttonDesc) && equals(this.btnUrl, o.btnUrl) && equals(this.autoObtain, o.autoObtain) && equals(this.type, o.type) && equals(this.student, o.student) && equals(this.checkFlag, o.checkFlag) && equals(this.gmtStart, o.gmtStart) && equals(this.gmtEnd, o.gmtEnd) && equals(this.countDown, o.countDown) && equals(this.countDownTitle, o.countDownTitle) && equals(this.loadingDesc, o.loadingDesc) && equals(this.descPrefix, o.descPrefix) && equals(this.brandLogo, o.brandLogo) && equals(this.brandName, o.brandName) && equals(this.backgroudColor, o.backgroudColor) && equals(this.hasUnused, o.hasUnused) && equals(this.protocolName, o.protocolName) && equals(this.protocolKey, o.protocolKey) && equals(this.protocolUrl, o.protocolUrl) && equals(this.moreUrl, o.moreUrl) && equals(this.systemTime, o.systemTime) && equals(this.passId, o.passId) && equals(this.show, o.show) && equals(this.operations, o.operations) && equals(this.operationTitle, o.operationTitle) && equals(this.operationSubTitle, o.operationSubTitle) && equals(this.secondOperations, o.secondOperations) && equals(this.appId, o.appId) && equals(this.checked, o.checked) && equals(this.appName, o.appName) && equals(this.itemPs, o.itemPs) && equals(this.itemActivity, o.itemActivity)) {
            result = true;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means not yet computed; a record whose hash really works out to 0 is
        // recomputed on every call. The cache is never cleared, so fields changed after the first
        // call are not reflected in later results.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null fields hash to 0, null lists to 1
        int itemIdHash = this.itemId != null ? this.itemId.hashCode() : 0;
        // First step of the fold: itemId's hash times 37 plus title's hash, then multiplied by 37
        // again on the next line before itemNameA is added.
        int i = (itemIdHash * 37) + (this.title != null ? this.title.hashCode() : 0);
        int i2 = i * 37;
        int itemNameAHash = this.itemNameA != null ? this.itemNameA.hashCode() : 0;
        int i3 = (itemNameAHash + i2) * 37;
        int itemNameBHash = this.itemNameB != null ? this.itemNameB.hashCode() : 0;
        int i4 = (itemNameBHash + i3) * 37;
        int itemNameCHash = this.itemNameC != null ? this.itemNameC.hashCode() : 0;
        int i5 = (itemNameCHash + i4) * 37;
        int itemUnitHash = this.itemUnit != null ? this.itemUnit.hashCode() : 0;
        int i6 = (itemUnitHash + i5) * 37;
        int salesDescHash = this.salesDesc != null ? this.salesDesc.hashCode() : 0;
        int i7 = (salesDescHash + i6) * 37;
        // Worked example with every field up to descList null: i7 is 0, i8 = (1 + 0) * 37 = 37, i9
        // = (0 + 37) * 37 = 1369, and a null subInfoList gives i10 = (1 + 1369) * 37 = 50690.
        int descListHash = this.descList != null ? this.descList.hashCode() : 1;
        int i8 = (descListHash + i7) * 37;
        int imageDescHash = this.imageDesc != null ? this.imageDesc.hashCode() : 0;
        int i9 = (imageDescHash + i8) * 37;
        int subInfoListHash = this.subInfoList != null ? this.subInfoList.hashCode() : 1;
        int i10 = (subInfoListHash + i9) * 37;
        int btnStatusHash = this.btnStatus != null ? this.btnStatus.hashCode() : 0;
        int i11 = (btnStatusHash + i10) * 37;
        int buttonDescHash = this.buttonDesc != null ? this.buttonDesc.hashCode() : 0;
        int i12 = (buttonDescHash + i11) * 37;
        int btnUrlHash = this.btnUrl != null ? this.btnUrl.hashCode() : 0;
        int i13 = (btnUrlHash + i12) * 37;
        int autoObtainHash = this.autoObtain != null ? this.autoObtain.hashCode() : 0;
        int i14 = (autoObtainHash + i13) * 37;
        int typeHash = this.type != null ? this.type.hashCode() : 0;
        int i15 = (typeHash + i14) * 37;
        int studentHash = this.student != null ? this.student.hashCode() : 0;
        int i16 = (studentHash + i15) * 37;
        int checkFlagHash = this.checkFlag != null ? this.checkFlag.hashCode() : 0;
        int i17 = (checkFlagHash + i16) * 37;
        int gmtStartHash = this.gmtStart != null ? this.gmtStart.hashCode() : 0;
        int i18 = (gmtStartHash + i17) * 37;
        int gmtEndHash = this.gmtEnd != null ? this.gmtEnd.hashCode() : 0;
        int i19 = (gmtEndHash + i18) * 37;
        int countDownHash = this.countDown != null ? this.countDown.hashCode() : 0;
        int i20 = (countDownHash + i19) * 37;
        int countDownTitleHash = this.countDownTitle != null ? this.countDownTitle.hashCode() : 0;
        int i21 = (countDownTitleHash + i20) * 37;
        int loadingDescHash = this.loadingDesc != null ? this.loadingDesc.hashCode() : 0;
        int i22 = (loadingDescHash + i21) * 37;
        int descPrefixHash = this.descPrefix != null ? this.descPrefix.hashCode() : 0;
        int i23 = (descPrefixHash + i22) * 37;
        int brandLogoHash = this.brandLogo != null ? this.brandLogo.hashCode() : 0;
        int i24 = (brandLogoHash + i23) * 37;
        int brandNameHash = this.brandName != null ? this.brandName.hashCode() : 0;
        int i25 = (brandNameHash + i24) * 37;
        int backgroudColorHash = this.backgroudColor != null ? this.backgroudColor.hashCode() : 0;
        int i26 = (backgroudColorHash + i25) * 37;
        int hasUnusedHash = this.hasUnused != null ? this.hasUnused.hashCode() : 0;
        int i27 = (hasUnusedHash + i26) * 37;
        int protocolNameHash = this.protocolName != null ? this.protocolName.hashCode() : 0;
        int i28 = (protocolNameHash + i27) * 37;
        int protocolKeyHash = this.protocolKey != null ? this.protocolKey.hashCode() : 0;
        int i29 = (protocolKeyHash + i28) * 37;
        int protocolUrlHash = this.protocolUrl != null ? this.protocolUrl.hashCode() : 0;
        int i30 = (protocolUrlHash + i29) * 37;
        int moreUrlHash = this.moreUrl != null ? this.moreUrl.hashCode() : 0;
        int i31 = (moreUrlHash + i30) * 37;
        int systemTimeHash = this.systemTime != null ? this.systemTime.hashCode() : 0;
        int i32 = (systemTimeHash + i31) * 37;
        int passIdHash = this.passId != null ? this.passId.hashCode() : 0;
        int i33 = (passIdHash + i32) * 37;
        int showHash = this.show != null ? this.show.hashCode() : 0;
        int i34 = (showHash + i33) * 37;
        int operationsHash = this.operations != null ? this.operations.hashCode() : 0;
        int i35 = (operationsHash + i34) * 37;
        int operationTitleHash = this.operationTitle != null ? this.operationTitle.hashCode() : 0;
        int i36 = (operationTitleHash + i35) * 37;
        int operationSubTitleHash = this.operationSubTitle != null ? this.operationSubTitle.hashCode() : 0;
        int i37 = (operationSubTitleHash + i36) * 37;
        int secondOperationsHash = this.secondOperations != null ? this.secondOperations.hashCode() : 0;
        int i38 = (secondOperationsHash + i37) * 37;
        int appIdHash = this.appId != null ? this.appId.hashCode() : 0;
        int i39 = (appIdHash + i38) * 37;
        int checkedHash = this.checked != null ? this.checked.hashCode() : 0;
        int i40 = (checkedHash + i39) * 37;
        int appNameHash = this.appName != null ? this.appName.hashCode() : 0;
        int i41 = (appNameHash + i40) * 37;
        int itemPsHash = this.itemPs != null ? this.itemPs.hashCode() : 0;
        // Integer overflow in these repeated multiplications wraps silently, which is expected for
        // a hash and does not throw.
        int result2 = (itemPsHash + i41) * 37;
        O2OVoucherDesc o2OVoucherDesc = this.itemActivity;
        // itemActivity is the last field, so its hash is added without the trailing multiply by 37
        // that every earlier field gets.
        int hashCode2 = result2 + (o2OVoucherDesc != null ? o2OVoucherDesc.hashCode() : 0);
        // Stored in the inherited slot so later calls return at the check above without
        // recomputing.
        this.hashCode = hashCode2;
        return hashCode2;
    }

    /**
     * Sets the single field registered under tag to value and returns this so calls can be
     * chained. A tag with no case, such as 6 or anything above 44, falls through the switch and
     * changes nothing. A value of the wrong type throws ClassCastException from the cast.
     */
    public final O2OVoucherDetail fillTagValue(int tag, Object value) {
        // Case numbers must stay in step with the TAG_ constants above, since the switch uses
        // literal numbers rather than those constants.
        switch (tag) {
            case 1:
                this.itemId = (String) value;
                break;
            case 2:
                this.title = (String) value;
                break;
            case 3:
                this.itemNameA = (String) value;
                break;
            case 4:
                this.itemNameB = (String) value;
                break;
            case 5:
                this.itemNameC = (String) value;
                break;
            case 7:
                this.itemUnit = (String) value;
                break;
            case 8:
                this.salesDesc = (String) value;
                break;
            case 9:
                // List values are stored through immutableCopyOf, not by reference; tag 11 for
                // subInfoList does the same.
                this.descList = immutableCopyOf((List) value);
                break;
            case 10:
                this.imageDesc = (O2OImageDesc) value;
                break;
            case 11:
                this.subInfoList = immutableCopyOf((List) value);
                break;
            case 12:
                this.btnStatus = (Boolean) value;
                break;
            case 13:
                this.buttonDesc = (String) value;
                break;
            case 14:
                this.btnUrl = (String) value;
                break;
            case 15:
                this.autoObtain = (Boolean) value;
                break;
            case 16:
                // The enum value is stored as given; a null value clears type rather than applying
                // DEFAULT_TYPE.
                this.type = (O2OVoucherType) value;
                break;
            case 17:
                this.student = (Boolean) value;
                break;
            case 18:
                this.checkFlag = (Boolean) value;
                break;
            case 19:
                this.gmtStart = (Long) value;
                break;
            case 20:
                this.gmtEnd = (Long) value;
                break;
            case 21:
                this.countDown = (Boolean) value;
                break;
            case 22:
                this.countDownTitle = (String) value;
                break;
            case 23:
                this.loadingDesc = (String) value;
                break;
            case 24:
                this.descPrefix = (String) value;
                break;
            case 25:
                this.brandLogo = (String) value;
                break;
            case 26:
                this.brandName = (String) value;
                break;
            case 27:
                this.backgroudColor = (String) value;
                break;
            case 28:
                this.hasUnused = (Boolean) value;
                break;
            case 29:
                this.protocolName = (String) value;
                break;
            case 30:
                this.protocolKey = (String) value;
                break;
            case 31:
                this.protocolUrl = (String) value;
                break;
            case 32:
                this.moreUrl = (String) value;
                break;
            case 33:
                this.systemTime = (Long) value;
                break;
            case 34:
                this.passId = (String) value;
                break;
            case 35:
                this.show = (Boolean) value;
                break;
            case 36:
                this.operations = (String) value;
                break;
            case 37:
                this.operationTitle = (String) value;
                break;
            case 38:
                this.operationSubTitle = (String) value;
                break;
            case 39:
                this.secondOperations = (String) value;
                break;
            case 40:
                this.appId = (String) value;
                break;
            case 41:
                this.checked = (String) value;
                break;
            case 42:
                this.appName = (String) value;
                break;
            case 43:
                this.itemPs = (String) value;
                break;
            case 44:
                this.itemActivity = (O2OVoucherDesc) value;
                break;
        }
        // Returns the same instance for both known and unknown tags, so the caller cannot tell
        // from the result whether the tag matched a field.
        return this;
    }
}
