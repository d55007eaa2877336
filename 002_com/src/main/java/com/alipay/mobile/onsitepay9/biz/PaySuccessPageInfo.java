/*
 * Holds the data for a pay-success page and moves it between Android components as a Parcelable.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding,
 * removing or reordering a field must change both together. Booleans travel as single bytes, the
 * JSON objects as JSON strings, and the lists as typed lists through their CREATORs.
 */
package com.alipay.mobile.onsitepay9.biz;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.onsitepay.utils.ExtChannelBlock;
import com.alipay.mobile.onsitepay.utils.PayChannel;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessPageInfo implements Parcelable {
    public static String mbuyerInfoKey = "mbuyerInfo";
    public static String bizProductKey = "bizProduct";
    public static String resultDefinitionKey = "resultDefinition";
    public static String salesProductCodeKey = "salesProductCode";
    public static String rateKey = "rate";
    public static String titleKey = "title";
    public static String revRateTextKey = "revRateText";
    public static String rateTextKey = "rateText";

    /**
     * Required by Parcelable; Android calls it to rebuild instances, and it delegates to the
     * Parcel constructor.
     */
    public static final Creator CREATOR = new PageInfoCreator();

    public static String pageInfoKey = "pageInfo";
    public static String bizTypeKey = "biz_type";
    public static String sourceKey = "source";
    public static String sourceAppIdKey = "source_app_id";
    public static String loopQueryKey = "loop_query";
    public static String cashierKey = "cashier";
    public static String cashierOuterKey = "cashier_outer";
    public static String returnCallerResultKey = "return_caller_result";

    static String TAG = "PaySuccessPageInfo";
    public static String tradeNoKey = "tradeNo";
    public static String amountKey = "amount";
    public static String originAmountKey = "originAmount";
    public static String realAmountKey = "realAmount";
    public static String showAAKey = "showAA";
    public static String totalDiscAmountKey = "totalDiscAmount";
    public static String payChannelListKey = "payChannelList";
    public static String payAmountKey = "payAmount";
    public static String payToolDescKey = "payToolDesc";
    public static String sortKey = "sort";
    public static String titleTextKey = "titleText";
    public static String promoUrlKey = "promoUrl";
    public static String needPayResultAckKey = "needPayResultAck";
    public static String dynamicIdKey = "dynamicId";
    public static String osFeeTextKey = "osFeeText";
    public static String showFrontKey = "showFront";
    public static String extInfoKey = "extInfo";
    public static String payResultKey = "payResult";
    /**
     * Written and read as one byte, 1 for true and 0 for false.
     */
    public boolean isLorrezoTrade;
    public String bizType;
    public String bizProduct;
    public String mTitleText;
    public String sourceAppId;
    public String sceneId;
    /**
     * Set to true before any Parcel read; only a zero byte from a Parcel clears it.
     */
    public boolean needPayResultAck;
    public String amountText;
    public String originAmountText;
    public String realAmountText;
    public String totalDiscAmountText;
    /**
     * Start as empty lists; a Parcel read replaces them with the decoded lists, so a list written
     * as null comes back null.
     */
    public List<PayChannel> payChannels;
    public List<PayChannel> cutoffList;
    public List<ExtChannelBlock> extChannelList;
    public String tradeSource;
    public String tradeNum;
    public String rateTitle;
    public String rateInfoText;
    public String revRateInfoText;
    public String osFeeInfoText;
    public String dynamicIdValue;
    /**
     * Written to the Parcel as JSON text, with "" for null, and parsed back only when the text is
     * non-empty, so null round-trips as null.
     */
    public JSONObject buyerInfo;
    public JSONObject promoRateInfo;
    public String resultDefinitionText;

    private PaySuccessPageInfo() {
        this.needPayResultAck = true;
        this.payChannels = new ArrayList();
        this.cutoffList = new ArrayList();
        this.extChannelList = new ArrayList();
    }

    /**
     * The byte argument is ignored; this constructor gives package code access to the private
     * default setup.
     */
    PaySuccessPageInfo(byte b) {
        this();
    }

    /**
     * Sets the same defaults as the private constructor because it does not call it; the reads
     * below then overwrite them.
     */
    protected PaySuccessPageInfo(Parcel in) {
        boolean z;
        boolean z2 = true;
        this.needPayResultAck = true;
        this.payChannels = new ArrayList();
        this.cutoffList = new ArrayList();
        this.extChannelList = new ArrayList();
        // Any non-zero byte reads as true.
        if (in.readByte() != 0) {
            z = true;
        } else {
            z = false;
        }
        this.isLorrezoTrade = z;
        this.bizType = in.readString();
        this.bizProduct = in.readString();
        this.mTitleText = in.readString();
        this.sourceAppId = in.readString();
        this.sceneId = in.readString();
        // z2 starts true and turns false only for a zero byte, mirroring writeToParcel.
        if (in.readByte() == 0) {
            z2 = false;
        }
        this.needPayResultAck = z2;
        this.amountText = in.readString();
        this.originAmountText = in.readString();
        this.realAmountText = in.readString();
        this.totalDiscAmountText = in.readString();
        // Lists must be read in the order they were written: payChannels, cutoffList, then
        // extChannelList.
        this.payChannels = in.createTypedArrayList(PayChannel.CREATOR);
        this.cutoffList = in.createTypedArrayList(PayChannel.CREATOR);
        this.extChannelList = in.createTypedArrayList(ExtChannelBlock.CREATOR);
        this.tradeSource = in.readString();
        this.tradeNum = in.readString();
        this.rateTitle = in.readString();
        this.rateInfoText = in.readString();
        this.revRateInfoText = in.readString();
        this.osFeeInfoText = in.readString();
        this.dynamicIdValue = in.readString();
        this.resultDefinitionText = in.readString();
        // An empty string here is the null marker written for buyerInfo, so the field stays null.
        String info = in.readString();
        if (!TextUtils.isEmpty(info)) {
            this.buyerInfo = JSON.parseObject(info);
        }
        String promoInfo = in.readString();
        if (!TextUtils.isEmpty(promoInfo)) {
            this.promoRateInfo = JSON.parseObject(promoInfo);
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Lists every parcelled field for debugging; a few labels such as amount and source differ
     * from the field names.
     */
    public String toString() {
        return "PaySuccessPageInfo{isLorrezoTrade=" + this.isLorrezoTrade + ", bizType='" + this.bizType + '\'' + ", bizProduct='" + this.bizProduct + '\'' + ", mTitleText='" + this.mTitleText + '\'' + ", sourceAppId='" + this.sourceAppId + '\'' + ", sceneId='" + this.sceneId + '\'' + ", needPayResultAck=" + this.needPayResultAck + ", amount='" + this.amountText + '\'' + ", originAmount='" + this.originAmountText + '\'' + ", realAmount='" + this.realAmountText + '\'' + ", totalDiscAmount='" + this.totalDiscAmountText + '\'' + ", payChannelList=" + this.payChannels + ", cutoffList=" + this.cutoffList + ", extChannelList=" + this.extChannelList + ", source='" + this.tradeSource + '\'' + ", tradeNum='" + this.tradeNum + '\'' + ", rateTitle='" + this.rateTitle + '\'' + ", rateText='" + this.rateInfoText + '\'' + ", revRateText='" + this.revRateInfoText + '\'' + ", osFeeText='" + this.osFeeInfoText + '\'' + ", dynamicId='" + this.dynamicIdValue + '\'' + ", buyerInfo=" + this.buyerInfo + ", promoRateInfo=" + this.promoRateInfo + ", resultDefinition='" + this.resultDefinitionText + '\'' + '}';
    }

    /**
     * Write order must stay identical to the Parcel constructor's read order; flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // b defaults to 1 and becomes 0 only when needPayResultAck is false.
        byte b = (byte) 1;
        int i = 0;
        if (this.isLorrezoTrade) {
            i = 1;
        }
        dest.writeByte((byte) i);
        dest.writeString(this.bizType);
        dest.writeString(this.bizProduct);
        dest.writeString(this.mTitleText);
        dest.writeString(this.sourceAppId);
        dest.writeString(this.sceneId);
        if (!this.needPayResultAck) {
            b = (byte) 0;
        }
        dest.writeByte(b);
        dest.writeString(this.amountText);
        dest.writeString(this.originAmountText);
        dest.writeString(this.realAmountText);
        dest.writeString(this.totalDiscAmountText);
        dest.writeTypedList(this.payChannels);
        dest.writeTypedList(this.cutoffList);
        dest.writeTypedList(this.extChannelList);
        dest.writeString(this.tradeSource);
        dest.writeString(this.tradeNum);
        dest.writeString(this.rateTitle);
        dest.writeString(this.rateInfoText);
        dest.writeString(this.revRateInfoText);
        dest.writeString(this.osFeeInfoText);
        dest.writeString(this.dynamicIdValue);
        dest.writeString(this.resultDefinitionText);
        // Null JSON objects become "", which the reader treats as absent.
        dest.writeString(this.buyerInfo != null ? this.buyerInfo.toJSONString() : "");
        dest.writeString(this.promoRateInfo != null ? this.promoRateInfo.toJSONString() : "");
    }
}
