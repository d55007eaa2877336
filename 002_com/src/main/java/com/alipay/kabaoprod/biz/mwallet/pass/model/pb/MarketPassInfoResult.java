/*
 * Holds one pass-information response as a Wire protobuf message with 47 public, mutable fields,
 * each tied to a numbered tag. A decoder can fill an instance one field at a time through
 * fillTagValue, keyed by those tag numbers, or a caller can clone an existing instance with the
 * copy constructor. The equals and hashCode methods cover the same 47 fields in the same order, so
 * two instances that compare equal also produce the same hash. The hash is cached in the inherited
 * hashCode field after the first call, so any field writes should happen before hashCode is first
 * used.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 * A flat value holder in which every field is public and starts as null. Nothing in the shown
 * constructors applies the DEFAULT_ constants, so a reader must check a field for null and
 * substitute the matching default itself. Field identity is fixed by the TAG_ numbers rather than
 * by declaration order, which is alphabetical here and does not follow tag order.
 */
public final class MarketPassInfoResult extends Message {
    /**
     * Fallback values for absent fields: an empty string for text fields, an empty list for the
     * two list fields, and a fixed Boolean for the four flag fields. The constants are only
     * declared here; neither constructor assigns them to fields.
     */
    public static final String DEFAULT_BACKGROUNDCOLOR = "";
    public static final String DEFAULT_BRANDLOGO = "";
    public static final String DEFAULT_BRANDNAME = "";
    public static final String DEFAULT_BTNDESC = "";
    public static final String DEFAULT_BTNSTATUS = "";
    public static final String DEFAULT_CHECKFLAG = "";
    public static final String DEFAULT_COMPLAINBTNTEXT = "";
    public static final String DEFAULT_COMPLAINURL = "";
    public static final String DEFAULT_FORMATVERSION = "";
    public static final String DEFAULT_ISCOMPLAIN = "";
    public static final String DEFAULT_ISPASSSHARE = "";
    /**
     * isSupportDelete is the only Boolean whose fallback is true; success, shareSuport and
     * presentSuport all fall back to false, so treating every absent flag alike would change
     * deletion behaviour.
     */
    public static final Boolean DEFAULT_ISSUPPORTDELETE = true;
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_LOGOTEXT = "";
    public static final String DEFAULT_MINUS = "";
    public static final String DEFAULT_MINUSURL = "";
    public static final String DEFAULT_OPERATIONS = "";
    public static final String DEFAULT_ORIGINPRICE = "";
    public static final String DEFAULT_PASSID = "";
    /**
     * These shared empty-list defaults come from Collections.emptyList, which is immutable, so
     * code that takes a default must not try to add to it.
     */
    public static final List DEFAULT_PASSSUBINFO = Collections.emptyList();
    public static final List DEFAULT_PASSUSELIMITDESC = Collections.emptyList();
    public static final String DEFAULT_PRESENTDESC = "";
    public static final String DEFAULT_PRESENTERINFO = "";
    public static final Boolean DEFAULT_PRESENTSUPORT = false;
    public static final String DEFAULT_PROTOCOLKEY = "";
    public static final String DEFAULT_PROTOCOLNAME = "";
    public static final String DEFAULT_PROTOCOLSIGNSTATUS = "";
    public static final String DEFAULT_PROTOCOLURL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SECONDARYOPERATION = "";
    public static final String DEFAULT_SECONDLOGOTEXT = "";
    public static final String DEFAULT_SHARECANCEL = "";
    public static final String DEFAULT_SHAREHEADIMG = "";
    public static final String DEFAULT_SHARENICKNAME = "";
    public static final String DEFAULT_SHARENICKNAMETEXT = "";
    public static final Boolean DEFAULT_SHARESUPORT = false;
    public static final String DEFAULT_SHAREUSERID = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_STATUS = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_VALIDEDATE = "";
    public static final String DEFAULT_VOUCHERINFONEW = "";
    /**
     * Tag numbers run from 1 to 47 with no gaps, one for each field, and fillTagValue switches on
     * these same values. Renumbering a constant without changing the matching case would route
     * decoded data into the wrong field.
     */
    public static final int TAG_BACKGROUNDCOLOR = 18;
    public static final int TAG_BRANDLOGO = 9;
    public static final int TAG_BRANDNAME = 25;
    public static final int TAG_BTNDESC = 15;
    public static final int TAG_BTNSTATUS = 26;
    public static final int TAG_CHECKFLAG = 27;
    public static final int TAG_COMPLAINBTNTEXT = 46;
    public static final int TAG_COMPLAINURL = 23;
    public static final int TAG_FORMATVERSION = 19;
    public static final int TAG_ISCOMPLAIN = 22;
    public static final int TAG_ISPASSSHARE = 34;
    public static final int TAG_ISSUPPORTDELETE = 43;
    public static final int TAG_KOUBEIUSERPROTOCOL = 33;
    public static final int TAG_LOGOTEXT = 10;
    public static final int TAG_MINUS = 40;
    public static final int TAG_MINUSURL = 41;
    public static final int TAG_OPERATIONS = 14;
    public static final int TAG_ORIGINPRICE = 21;
    public static final int TAG_PASSID = 5;
    /**
     * Tag 16 is the only tag with no DEFAULT_ constant, because its field holds a nested
     * PassImageDesc message rather than a string, Boolean or list.
     */
    public static final int TAG_PASSIMAGEDESC = 16;
    public static final int TAG_PASSSUBINFO = 17;
    public static final int TAG_PASSUSELIMITDESC = 13;
    public static final int TAG_PRESENTDESC = 42;
    public static final int TAG_PRESENTERINFO = 47;
    public static final int TAG_PRESENTSUPORT = 8;
    public static final int TAG_PROTOCOLKEY = 29;
    public static final int TAG_PROTOCOLNAME = 28;
    public static final int TAG_PROTOCOLSIGNSTATUS = 32;
    public static final int TAG_PROTOCOLURL = 30;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SECONDARYOPERATION = 20;
    public static final int TAG_SECONDLOGOTEXT = 11;
    public static final int TAG_SHARECANCEL = 39;
    public static final int TAG_SHAREHEADIMG = 36;
    public static final int TAG_SHARENICKNAME = 35;
    public static final int TAG_SHARENICKNAMETEXT = 38;
    public static final int TAG_SHARESUPORT = 7;
    public static final int TAG_SHAREUSERID = 37;
    public static final int TAG_SHOPID = 31;
    public static final int TAG_STATUS = 6;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TEMPLATEID = 45;
    public static final int TAG_TITLE = 24;
    public static final int TAG_VALIDEDATE = 12;
    public static final int TAG_VOUCHERINFONEW = 44;
    /**
     * The instance fields are declared alphabetically, while equals, hashCode and the copy
     * constructor handle them in tag order from 1 to 47. When adding a field, keep it in that tag
     * order in all three methods.
     */
    public String backgroundColor;
    public String brandLogo;
    public String brandName;
    public String btnDesc;
    public String btnStatus;
    public String checkFlag;
    public String complainBtnText;
    public String complainUrl;
    public String formatVersion;
    public String isComplain;
    public String isPassShare;
    /**
     * Boolean fields are objects and not primitives, so each has three states: true, false, and
     * null meaning the value was never set. Unboxing one without a null check throws
     * NullPointerException on a fresh instance.
     */
    public Boolean isSupportDelete;
    /**
     * The value is filled from tag 33, the tag named by TAG_KOUBEIUSERPROTOCOL, so the field name
     * and the tag constant name differ and must be matched by number.
     */
    public String lorrezoUserProtocol;
    public String logoText;
    public String minus;
    public String minusUrl;
    public String operations;
    public String originPrice;
    public String passId;
    /**
     * A nested message, set through tag 16. Both the copy constructor and equals pass along or
     * compare this reference as a whole object.
     */
    public PassImageDesc passImageDesc;
    /**
     * A raw List. The element type is not stated here, so what goes into it depends on the list
     * handed to fillTagValue for tag 17.
     */
    public List passSubInfo;
    /**
     * Also a raw List, filled through tag 13. Like passSubInfo, it is the only other kind of field
     * that hashCode hashes as 1 when null.
     */
    public List passUseLimitDesc;
    public String presentDesc;
    public Boolean presentSuport;
    public String presenterInfo;
    public String protocolKey;
    public String protocolName;
    public String protocolSignStatus;
    public String protocolUrl;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String secondaryOperation;
    public String secondLogoText;
    public String shareCancel;
    public String shareHeadImg;
    public String shareNickName;
    public String shareNickNameText;
    public Boolean shareSuport;
    public String shareUserId;
    public String shopId;
    public String status;
    public Boolean success;
    public String templateId;
    public String title;
    public String valideDate;
    public String voucherInfoNew;

    /**
     * Leaves all 47 fields null. A decoder is expected to populate the instance afterwards through
     * fillTagValue.
     */
    public MarketPassInfoResult() {}

    /**
     * Copies every field from the source in tag order. A null source gives an instance with all
     * fields null, the same as the no-arg constructor.
     */
    public MarketPassInfoResult(MarketPassInfoResult marketPassInfoResult) {
        super();
        if (marketPassInfoResult != null) {
            this.success = marketPassInfoResult.success;
            this.resultCode = marketPassInfoResult.resultCode;
            this.resultDesc = marketPassInfoResult.resultDesc;
            this.resultView = marketPassInfoResult.resultView;
            this.passId = marketPassInfoResult.passId;
            this.status = marketPassInfoResult.status;
            this.shareSuport = marketPassInfoResult.shareSuport;
            this.presentSuport = marketPassInfoResult.presentSuport;
            this.brandLogo = marketPassInfoResult.brandLogo;
            this.logoText = marketPassInfoResult.logoText;
            this.secondLogoText = marketPassInfoResult.secondLogoText;
            this.valideDate = marketPassInfoResult.valideDate;
            // The two list fields go through the inherited copyOf helper, while every other field,
            // including the nested passImageDesc, is assigned by reference. The new instance
            // therefore shares that nested object with the source.
            this.passUseLimitDesc = copyOf(marketPassInfoResult.passUseLimitDesc);
            this.operations = marketPassInfoResult.operations;
            this.btnDesc = marketPassInfoResult.btnDesc;
            // Shares the same PassImageDesc object as the source, so a change made through either
            // instance is visible through the other.
            this.passImageDesc = marketPassInfoResult.passImageDesc;
            // Handled like passUseLimitDesc, through copyOf, so both list fields are treated the
            // same way on copy.
            this.passSubInfo = copyOf(marketPassInfoResult.passSubInfo);
            this.backgroundColor = marketPassInfoResult.backgroundColor;
            this.formatVersion = marketPassInfoResult.formatVersion;
            this.secondaryOperation = marketPassInfoResult.secondaryOperation;
            this.originPrice = marketPassInfoResult.originPrice;
            this.isComplain = marketPassInfoResult.isComplain;
            this.complainUrl = marketPassInfoResult.complainUrl;
            this.title = marketPassInfoResult.title;
            this.brandName = marketPassInfoResult.brandName;
            this.btnStatus = marketPassInfoResult.btnStatus;
            this.checkFlag = marketPassInfoResult.checkFlag;
            this.protocolName = marketPassInfoResult.protocolName;
            this.protocolKey = marketPassInfoResult.protocolKey;
            this.protocolUrl = marketPassInfoResult.protocolUrl;
            this.shopId = marketPassInfoResult.shopId;
            this.protocolSignStatus = marketPassInfoResult.protocolSignStatus;
            this.lorrezoUserProtocol = marketPassInfoResult.lorrezoUserProtocol;
            this.isPassShare = marketPassInfoResult.isPassShare;
            this.shareNickName = marketPassInfoResult.shareNickName;
            this.shareHeadImg = marketPassInfoResult.shareHeadImg;
            this.shareUserId = marketPassInfoResult.shareUserId;
            this.shareNickNameText = marketPassInfoResult.shareNickNameText;
            this.shareCancel = marketPassInfoResult.shareCancel;
            this.minus = marketPassInfoResult.minus;
            this.minusUrl = marketPassInfoResult.minusUrl;
            this.presentDesc = marketPassInfoResult.presentDesc;
            this.isSupportDelete = marketPassInfoResult.isSupportDelete;
            this.voucherInfoNew = marketPassInfoResult.voucherInfoNew;
            this.templateId = marketPassInfoResult.templateId;
            this.complainBtnText = marketPassInfoResult.complainBtnText;
            this.presenterInfo = marketPassInfoResult.presenterInfo;
        }
    }

    /**
     * Compares the 47 fields one pair at a time in tag order, using the inherited two-argument
     * equals helper. The nesting makes the first mismatching pair end the check, and the remaining
     * fields are not compared.
     */
    @Override
    public final boolean equals(Object obj) {
        // z stays false unless control reaches the innermost branch, which only happens when every
        // one of the 47 comparisons has succeeded.
        boolean z = false;
        // The identity check returns early and skips all field comparisons when an instance is
        // compared with itself.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field. It also returns false for any object that is not this type.
        if (!(obj instanceof MarketPassInfoResult)) {
            return false;
        }
        MarketPassInfoResult marketPassInfoResult = (MarketPassInfoResult) obj;
        // success, tag 1, is compared first, so two results that differ in success are told apart
        // by a single comparison.
        if (equals(this.success, marketPassInfoResult.success)) {
            if (equals(this.resultCode, marketPassInfoResult.resultCode)) {
                if (equals(this.resultDesc, marketPassInfoResult.resultDesc)) {
                    if (equals(this.resultView, marketPassInfoResult.resultView)) {
                        if (equals(this.passId, marketPassInfoResult.passId)) {
                            if (equals(this.status, marketPassInfoResult.status)) {
                                if (equals(this.shareSuport, marketPassInfoResult.shareSuport)) {
                                    if (equals(this.presentSuport, marketPassInfoResult.presentSuport)) {
                                        if (equals(this.brandLogo, marketPassInfoResult.brandLogo)) {
                                            if (equals(this.logoText, marketPassInfoResult.logoText)) {
                                                if (equals(this.secondLogoText, marketPassInfoResult.secondLogoText)) {
                                                    if (equals(this.valideDate, marketPassInfoResult.valideDate)) {
                                                        // List fields are compared through the helper with
                                                        // the lists' own equals, so two lists count as equal
                                                        // when they hold equal elements in the same order,
                                                        // not only when they are the same object.
                                                        if (equals(this.passUseLimitDesc, marketPassInfoResult.passUseLimitDesc)) {
                                                            if (equals(this.operations, marketPassInfoResult.operations)) {
                                                                if (equals(this.btnDesc, marketPassInfoResult.btnDesc)) {
                                                                    // The nested message is compared by its own equals
                                                                    // method, not by reference, so two separately built
                                                                    // but equal PassImageDesc values still match.
                                                                    if (equals(this.passImageDesc, marketPassInfoResult.passImageDesc)) {
                                                                        if (equals(this.passSubInfo, marketPassInfoResult.passSubInfo)) {
                                                                            if (equals(this.backgroundColor, marketPassInfoResult.backgroundColor)) {
                                                                                if (equals(this.formatVersion, marketPassInfoResult.formatVersion)) {
                                                                                    if (equals(this.secondaryOperation, marketPassInfoResult.secondaryOperation)) {
                                                                                        if (equals(this.originPrice, marketPassInfoResult.originPrice)) {
                                                                                            if (equals(this.isComplain, marketPassInfoResult.isComplain)) {
                                                                                                if (equals(this.complainUrl, marketPassInfoResult.complainUrl)) {
                                                                                                    if (equals(this.title, marketPassInfoResult.title)) {
                                                                                                        if (equals(this.brandName, marketPassInfoResult.brandName)) {
                                                                                                            if (equals(this.btnStatus, marketPassInfoResult.btnStatus)) {
                                                                                                                if (equals(this.checkFlag, marketPassInfoResult.checkFlag)) {
                                                                                                                    if (equals(this.protocolName, marketPassInfoResult.protocolName)) {
                                                                                                                        if (equals(this.protocolKey, marketPassInfoResult.protocolKey)) {
                                                                                                                            if (equals(this.protocolUrl, marketPassInfoResult.protocolUrl)) {
                                                                                                                                if (equals(this.shopId, marketPassInfoResult.shopId)) {
                                                                                                                                    if (equals(this.protocolSignStatus, marketPassInfoResult.protocolSignStatus)) {
                                                                                                                                        if (equals(this.lorrezoUserProtocol, marketPassInfoResult.lorrezoUserProtocol)) {
                                                                                                                                            if (equals(this.isPassShare, marketPassInfoResult.isPassShare)) {
                                                                                                                                                if (equals(this.shareNickName, marketPassInfoResult.shareNickName)) {
                                                                                                                                                    if (equals(this.shareHeadImg, marketPassInfoResult.shareHeadImg)) {
                                                                                                                                                        if (equals(this.shareUserId, marketPassInfoResult.shareUserId)) {
                                                                                                                                                            if (equals(this.shareNickNameText, marketPassInfoResult.shareNickNameText)) {
                                                                                                                                                                if (equals(this.shareCancel, marketPassInfoResult.shareCancel)) {
                                                                                                                                                                    if (equals(this.minus, marketPassInfoResult.minus)) {
                                                                                                                                                                        if (equals(this.minusUrl, marketPassInfoResult.minusUrl)) {
                                                                                                                                                                            if (equals(this.presentDesc, marketPassInfoResult.presentDesc)) {
                                                                                                                                                                                if (equals(this.isSupportDelete, marketPassInfoResult.isSupportDelete)) {
                                                                                                                                                                                    if (equals(this.voucherInfoNew, marketPassInfoResult.voucherInfoNew)) {
                                                                                                                                                                                        if (equals(this.templateId, marketPassInfoResult.templateId)) {
                                                                                                                                                                                            if (equals(this.complainBtnText, marketPassInfoResult.complainBtnText)) {
                                                                                                                                                                                                // presenterInfo, tag 47, is the last comparison.
                                                                                                                                                                                                // Only when it also matches does z become true.
                                                                                                                                                                                                if (equals(this.presenterInfo, marketPassInfoResult.presenterInfo)) {
                                                                                                                                                                                                    z = true;
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returns the outcome of the comparison chain: true only when all 47 field pairs matched,
        // otherwise false.
        return z;
    }

    /**
     * Sets the single field whose tag number is i, after casting obj to that field's type, and
     * returns this so calls can be chained. For example, fillTagValue(5, "abc") sets passId to
     * "abc" and leaves every other field unchanged. A tag outside 1 to 47 matches no case and
     * changes nothing. If obj is the wrong type for its tag, the cast throws ClassCastException
     * before any assignment takes place.
     */
    public final MarketPassInfoResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                // Casting a null obj is allowed in Java, so passing null for any tag clears that
                // field back to unset.
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.passId = (String) obj;
                break;
            case 6:
                this.status = (String) obj;
                break;
            case 7:
                this.shareSuport = (Boolean) obj;
                break;
            case 8:
                this.presentSuport = (Boolean) obj;
                break;
            case 9:
                this.brandLogo = (String) obj;
                break;
            case 10:
                this.logoText = (String) obj;
                break;
            case 11:
                this.secondLogoText = (String) obj;
                break;
            case 12:
                this.valideDate = (String) obj;
                break;
            case 13:
                // List values go through the inherited immutableCopyOf, not a plain cast. This is
                // the only kind of conversion in the switch, and it applies to both list tags, 13
                // and 17.
                this.passUseLimitDesc = immutableCopyOf((List) obj);
                break;
            case 14:
                this.operations = (String) obj;
                break;
            case 15:
                this.btnDesc = (String) obj;
                break;
            case 16:
                // Tag 16 takes a PassImageDesc, so passing a String or a List here fails at the
                // cast.
                this.passImageDesc = (PassImageDesc) obj;
                break;
            case 17:
                // Tag 17 gets the same treatment as tag 13: the list goes through immutableCopyOf
                // before it is stored.
                this.passSubInfo = immutableCopyOf((List) obj);
                break;
            case 18:
                this.backgroundColor = (String) obj;
                break;
            case 19:
                this.formatVersion = (String) obj;
                break;
            case 20:
                this.secondaryOperation = (String) obj;
                break;
            case 21:
                this.originPrice = (String) obj;
                break;
            case 22:
                this.isComplain = (String) obj;
                break;
            case 23:
                this.complainUrl = (String) obj;
                break;
            case 24:
                this.title = (String) obj;
                break;
            case 25:
                this.brandName = (String) obj;
                break;
            case 26:
                this.btnStatus = (String) obj;
                break;
            case 27:
                this.checkFlag = (String) obj;
                break;
            case 28:
                this.protocolName = (String) obj;
                break;
            case 29:
                this.protocolKey = (String) obj;
                break;
            case 30:
                this.protocolUrl = (String) obj;
                break;
            case 31:
                this.shopId = (String) obj;
                break;
            case 32:
                this.protocolSignStatus = (String) obj;
                break;
            case 33:
                this.lorrezoUserProtocol = (String) obj;
                break;
            case 34:
                this.isPassShare = (String) obj;
                break;
            case 35:
                this.shareNickName = (String) obj;
                break;
            case 36:
                this.shareHeadImg = (String) obj;
                break;
            case 37:
                this.shareUserId = (String) obj;
                break;
            case 38:
                this.shareNickNameText = (String) obj;
                break;
            case 39:
                this.shareCancel = (String) obj;
                break;
            case 40:
                this.minus = (String) obj;
                break;
            case 41:
                this.minusUrl = (String) obj;
                break;
            case 42:
                this.presentDesc = (String) obj;
                break;
            case 43:
                // Tag 43 is one of only four Boolean tags, together with 1, 7 and 8. All the other
                // scalar tags cast to String.
                this.isSupportDelete = (Boolean) obj;
                break;
            case 44:
                this.voucherInfoNew = (String) obj;
                break;
            case 45:
                this.templateId = (String) obj;
                break;
            case 46:
                this.complainBtnText = (String) obj;
                break;
            case 47:
                // Tag 47 is the highest tag, matching TAG_PRESENTERINFO. A new field needs a new
                // case here with the same number as its TAG_ constant.
                this.presenterInfo = (String) obj;
                break;
        }
        // Returning this lets a decoder chain several fills on one instance, for example
        // fillTagValue(1, true).fillTagValue(2, "x"), which sets success and then resultCode.
        return this;
    }

    /**
     * Builds the hash by starting from success's hash and then, for each later field in tag order,
     * multiplying the running value by 37 and adding that field's hash. The arithmetic wraps
     * around on int overflow without any error. Field order matters: swapping two fields'
     * positions changes the result, even though equals would still give the same answer.
     */
    @Override
    public final int hashCode() {
        // The inherited hashCode field stores the computed hash, and 0 means nothing has been
        // cached yet. If the true hash happens to be 0, it is computed again on every call.
        int i = this.hashCode;
        if (i == 0) {
            // null lists hash as 1, all other null fields as 0
            i = this.success != null ? this.success.hashCode() : 0;
            i = (i * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            i = (i * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            i = (i * 37) + (this.resultView != null ? this.resultView.hashCode() : 0);
            i = (i * 37) + (this.passId != null ? this.passId.hashCode() : 0);
            i = (i * 37) + (this.status != null ? this.status.hashCode() : 0);
            i = (i * 37) + (this.shareSuport != null ? this.shareSuport.hashCode() : 0);
            i = (i * 37) + (this.presentSuport != null ? this.presentSuport.hashCode() : 0);
            i = (i * 37) + (this.brandLogo != null ? this.brandLogo.hashCode() : 0);
            i = (i * 37) + (this.logoText != null ? this.logoText.hashCode() : 0);
            i = (i * 37) + (this.secondLogoText != null ? this.secondLogoText.hashCode() : 0);
            i = (i * 37) + (this.valideDate != null ? this.valideDate.hashCode() : 0);
            // Because a null list adds 1 rather than 0, an instance with a null list hashes
            // differently from one whose list is empty.
            i = (i * 37) + (this.passUseLimitDesc != null ? this.passUseLimitDesc.hashCode() : 1);
            i = (i * 37) + (this.operations != null ? this.operations.hashCode() : 0);
            i = (i * 37) + (this.btnDesc != null ? this.btnDesc.hashCode() : 0);
            // The nested message contributes its own hashCode, which keeps this hash consistent
            // with equals, since equals compares that message by value.
            i = (i * 37) + (this.passImageDesc != null ? this.passImageDesc.hashCode() : 0);
            i = (i * 37) + (this.passSubInfo != null ? this.passSubInfo.hashCode() : 1);
            i = (i * 37) + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0);
            i = (i * 37) + (this.formatVersion != null ? this.formatVersion.hashCode() : 0);
            i = (i * 37) + (this.secondaryOperation != null ? this.secondaryOperation.hashCode() : 0);
            i = (i * 37) + (this.originPrice != null ? this.originPrice.hashCode() : 0);
            i = (i * 37) + (this.isComplain != null ? this.isComplain.hashCode() : 0);
            i = (i * 37) + (this.complainUrl != null ? this.complainUrl.hashCode() : 0);
            i = (i * 37) + (this.title != null ? this.title.hashCode() : 0);
            i = (i * 37) + (this.brandName != null ? this.brandName.hashCode() : 0);
            i = (i * 37) + (this.btnStatus != null ? this.btnStatus.hashCode() : 0);
            i = (i * 37) + (this.checkFlag != null ? this.checkFlag.hashCode() : 0);
            i = (i * 37) + (this.protocolName != null ? this.protocolName.hashCode() : 0);
            i = (i * 37) + (this.protocolKey != null ? this.protocolKey.hashCode() : 0);
            i = (i * 37) + (this.protocolUrl != null ? this.protocolUrl.hashCode() : 0);
            i = (i * 37) + (this.shopId != null ? this.shopId.hashCode() : 0);
            i = (i * 37) + (this.protocolSignStatus != null ? this.protocolSignStatus.hashCode() : 0);
            i = (i * 37) + (this.lorrezoUserProtocol != null ? this.lorrezoUserProtocol.hashCode() : 0);
            i = (i * 37) + (this.isPassShare != null ? this.isPassShare.hashCode() : 0);
            i = (i * 37) + (this.shareNickName != null ? this.shareNickName.hashCode() : 0);
            i = (i * 37) + (this.shareHeadImg != null ? this.shareHeadImg.hashCode() : 0);
            i = (i * 37) + (this.shareUserId != null ? this.shareUserId.hashCode() : 0);
            i = (i * 37) + (this.shareNickNameText != null ? this.shareNickNameText.hashCode() : 0);
            i = (i * 37) + (this.shareCancel != null ? this.shareCancel.hashCode() : 0);
            i = (i * 37) + (this.minus != null ? this.minus.hashCode() : 0);
            i = (i * 37) + (this.minusUrl != null ? this.minusUrl.hashCode() : 0);
            i = (i * 37) + (this.presentDesc != null ? this.presentDesc.hashCode() : 0);
            i = (i * 37) + (this.isSupportDelete != null ? this.isSupportDelete.hashCode() : 0);
            i = (i * 37) + (this.voucherInfoNew != null ? this.voucherInfoNew.hashCode() : 0);
            i = (i * 37) + (this.templateId != null ? this.templateId.hashCode() : 0);
            i = (i * 37) + (this.complainBtnText != null ? this.complainBtnText.hashCode() : 0);
            i = (i * 37) + (this.presenterInfo != null ? this.presenterInfo.hashCode() : 0);
            // The cache is written once and nothing in this class clears it. Assigning a public
            // field after this point leaves the hash reflecting the old values, which matters if
            // the instance is already stored as a key in a hash-based collection.
            this.hashCode = i;
        }
        // Returns the cached hash when there is one, and otherwise the value just computed and
        // stored.
        return i;
    }
}
