/*
 * Wire protobuf message carrying the pass-detail response: a result code and description, a
 * success flag, an O2OMap, the nested O2OVoucherInstanceDetail and several share-related strings.
 * Each field has a tag number from 1 to 13, and fillTagValue writes a decoded value into the field
 * with that tag. equals and hashCode cover all 13 fields, and hashCode caches its result in the
 * hashCode field inherited from Message. ModelConvert fills instances by direct field assignment
 * rather than through tags.
 */
package telvilix.model;

import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OMap;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OVoucherInstanceDetail;
import com.squareup.wire.Message;

public final class O2OInstanceResponse extends Message {

    public static final String DEFAULT_RESULTCODE = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_SHAREHEADERIMG = "";
    public static final String DEFAULT_SHARENICKNAME = "";
    public static final String DEFAULT_SHAREUSERID = "";
    public static final String DEFAULT_ISPASSSHARE = "";
    public static final String DEFAULT_SHARENICKNAMETEXT = "";
    public static final String DEFAULT_SHARECANCEL = "";
    /**
     * Tag numbers follow field declaration order from 1 to 13. fillTagValue uses the same numbers
     * as literals, so any changed constant must be matched in its cases.
     */
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_O2OMAP = 4;
    public static final int TAG_VOUCHERINSTANCEDETAIL = 5;
    public static final int TAG_SHOPID = 6;
    public static final int TAG_KOUBEIUSERPROTOCOL = 7;
    public static final int TAG_SHAREHEADERIMG = 8;
    public static final int TAG_SHARENICKNAME = 9;
    public static final int TAG_SHAREUSERID = 10;
    public static final int TAG_ISPASSSHARE = 11;
    public static final int TAG_SHARENICKNAMETEXT = 12;
    public static final int TAG_SHARECANCEL = 13;
    public String resultCode;
    public Boolean success;
    public String resultDesc;
    public O2OMap o2oMap;
    public O2OVoucherInstanceDetail voucherInstanceDetail;
    public String shopId;
    public String lorrezoUserProtocol;
    public String shareHeaderImg;
    public String shareNickName;
    public String shareUserId;
    public String isPassShare;
    public String shareNickNameText;
    public String shareCancel;

    public O2OInstanceResponse() {
    }

    /**
     * Shallow copy: each field is copied by reference, including the nested o2oMap and
     * voucherInstanceDetail objects. A null argument yields an instance with every field null.
     */
    public O2OInstanceResponse(O2OInstanceResponse o2oinstanceresponse) {
        super();
        if (o2oinstanceresponse != null) {
            resultCode = o2oinstanceresponse.resultCode;
            success = o2oinstanceresponse.success;
            resultDesc = o2oinstanceresponse.resultDesc;
            o2oMap = o2oinstanceresponse.o2oMap;
            voucherInstanceDetail = o2oinstanceresponse.voucherInstanceDetail;
            shopId = o2oinstanceresponse.shopId;
            lorrezoUserProtocol = o2oinstanceresponse.lorrezoUserProtocol;
            shareHeaderImg = o2oinstanceresponse.shareHeaderImg;
            shareNickName = o2oinstanceresponse.shareNickName;
            shareUserId = o2oinstanceresponse.shareUserId;
            isPassShare = o2oinstanceresponse.isPassShare;
            shareNickNameText = o2oinstanceresponse.shareNickNameText;
            shareCancel = o2oinstanceresponse.shareCancel;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The class is final, so the instanceof test admits only O2OInstanceResponse itself.
        if (!(obj instanceof O2OInstanceResponse)) {
            return false;
        }
        O2OInstanceResponse o2oinstanceresponse = (O2OInstanceResponse) obj;
        // All 13 fields are compared with the two-argument equals inherited from Message; a single
        // differing field makes the result false.
        return equals(resultCode, o2oinstanceresponse.resultCode) && equals(success, o2oinstanceresponse.success) && equals(resultDesc, o2oinstanceresponse.resultDesc) && equals(o2oMap, o2oinstanceresponse.o2oMap) && equals(voucherInstanceDetail, o2oinstanceresponse.voucherInstanceDetail) && equals(shopId, o2oinstanceresponse.shopId)
                && equals(lorrezoUserProtocol, o2oinstanceresponse.lorrezoUserProtocol) && equals(shareHeaderImg, o2oinstanceresponse.shareHeaderImg) && equals(shareNickName, o2oinstanceresponse.shareNickName) && equals(shareUserId, o2oinstanceresponse.shareUserId)
                && equals(isPassShare, o2oinstanceresponse.isPassShare) && equals(shareNickNameText, o2oinstanceresponse.shareNickNameText) && equals(shareCancel, o2oinstanceresponse.shareCancel);
    }

    /**
     * Sets the field whose tag is i to obj and returns this for chaining. An unknown tag changes
     * nothing, a wrong-typed obj throws ClassCastException, and a null obj clears the field. The
     * cached hashCode is not reset here.
     */
    public final O2OInstanceResponse fillTagValue(int i, Object obj) {
        switch (i) {

        case 1:
            resultCode = (String) obj;
            break;

        case 2:
            success = (Boolean) obj;
            break;

        case 3:
            resultDesc = (String) obj;
            break;

        case 4:
            o2oMap = (O2OMap) obj;
            break;

        case 5:
            voucherInstanceDetail = (O2OVoucherInstanceDetail) obj;
            break;

        case 6:
            shopId = (String) obj;
            break;

        case 7:
            lorrezoUserProtocol = (String) obj;
            break;

        case 8:
            shareHeaderImg = (String) obj;
            break;

        case 9:
            shareNickName = (String) obj;
            break;

        case 10:
            shareUserId = (String) obj;
            break;

        case 11:
            isPassShare = (String) obj;
            break;

        case 12:
            shareNickNameText = (String) obj;
            break;

        case 13:
            shareCancel = (String) obj;
            break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The hash is cached, and 0 means not yet computed. An instance whose fields hash to 0,
        // such as one with every field null, therefore recomputes on every call.
        int i = hashCode;
        if (i == 0) {
            // Each step multiplies the running value by 37 and adds the next field's hash in
            // declaration order, with null counting as 0; int overflow wraps. With only
            // shareCancel set, the result is shareCancel.hashCode(). With only shareNickNameText
            // set to a string hashing to h, the result is h * 37.
            int j = resultCode == null ? 0 : resultCode.hashCode();
            int k = j * 37;
            int l = success != null ? success.hashCode() : 0;
            int i1 = (l + k) * 37;
            int j1 = resultDesc != null ? resultDesc.hashCode() : 0;
            int k1 = (j1 + i1) * 37;
            int l1 = o2oMap != null ? o2oMap.hashCode() : 0;
            int i2 = (l1 + k1) * 37;
            int j2 = voucherInstanceDetail != null ? voucherInstanceDetail.hashCode() : 0;
            int k2 = (j2 + i2) * 37;
            int l2 = shopId != null ? shopId.hashCode() : 0;
            int i3 = (l2 + k2) * 37;
            int j3 = lorrezoUserProtocol != null ? lorrezoUserProtocol.hashCode() : 0;
            int k3 = (j3 + i3) * 37;
            int l3 = shareHeaderImg != null ? shareHeaderImg.hashCode() : 0;
            int i4 = (l3 + k3) * 37;
            int j4 = shareNickName != null ? shareNickName.hashCode() : 0;
            int k4 = (j4 + i4) * 37;
            int l4 = shareUserId != null ? shareUserId.hashCode() : 0;
            int i5 = (l4 + k4) * 37;
            int j5 = isPassShare != null ? isPassShare.hashCode() : 0;
            int k5 = (j5 + i5) * 37;
            int l5 = shareNickNameText != null ? shareNickNameText.hashCode() : 0;
            int i6 = (l5 + k5) * 37;
            int j6 = shareCancel != null ? shareCancel.hashCode() : 0;
            i = i6 + j6;
            // The stored value is not cleared when a public field is later assigned, so it
            // reflects the fields as they were at the first non-zero computation.
            hashCode = i;
        }
        return i;
    }
}
