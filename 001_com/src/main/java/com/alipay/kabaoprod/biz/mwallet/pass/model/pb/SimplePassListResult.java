/*
 * Holds a pass-list response as a Wire protobuf message with fifteen tagged fields: a success
 * flag, result code, description and view, a weaving list, update and paging flags, three lists of
 * pass entries, an extension string, and exclusive-pass data with its cert. fillTagValue sets one
 * field per call, keyed by the numbers in the TAG_ constants. The copy constructor builds a new
 * message from an existing one. equals compares all fifteen fields. hashCode keeps its result in
 * the hashCode field inherited from Message, so later calls skip the recomputation.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SimplePassListResult extends Message {
    /**
     * These defaults are what a reader should assume when a field is unset. The lists are
     * immutable empty lists from Collections.emptyList. The code here never assigns any default to
     * its field, so unset fields stay null.
     */
    public static final List<ExclusiveInfoDTO> DEFAULT_EXCLUSIVEPASSLIST = Collections.emptyList();
    public static final String DEFAULT_EXCLUSIVEPIC = "";
    public static final Boolean DEFAULT_EXCLUSIVEREADTAG = Boolean.valueOf(false);
    public static final List<PassListInfoDTO> DEFAULT_EXPIREPASSLIST = Collections.emptyList();
    public static final String DEFAULT_EXTPARAM = "";
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final List<PassListInfoDTO> DEFAULT_NEARBYPASSLIST = Collections.emptyList();
    public static final List<PassListInfoDTO> DEFAULT_OTHERPASSLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_UPDATEFLAG = "";
    public static final List<MobileRedirectWeaving> DEFAULT_WEAVINGLIST = Collections.emptyList();
    /**
     * Each tag number must stay in step with the tag in the field's ProtoField annotation and with
     * the matching case in fillTagValue. Changing only one of them would put decoded data into the
     * wrong field.
     */
    public static final int TAG_CERT = 14;
    public static final int TAG_EXCLUSIVEPASSLIST = 12;
    public static final int TAG_EXCLUSIVEPIC = 15;
    public static final int TAG_EXCLUSIVEREADTAG = 13;
    public static final int TAG_EXPIREPASSLIST = 8;
    public static final int TAG_EXTPARAM = 11;
    public static final int TAG_HASMORE = 7;
    public static final int TAG_NEARBYPASSLIST = 9;
    public static final int TAG_OTHERPASSLIST = 10;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_UPDATEFLAG = 6;
    public static final int TAG_WEAVINGLIST = 5;
    @ProtoField(tag = 14)
    public CertDTO cert;
    /**
     * Message-typed fields, such as this list and cert, leave out the type attribute. Only the
     * string and bool fields name their Datatype.
     */
    @ProtoField(label = Label.REPEATED, tag = 12)
    public List<ExclusiveInfoDTO> exclusivePassList;
    @ProtoField(tag = 15, type = Datatype.STRING)
    public String exclusivePic;
    @ProtoField(tag = 13, type = Datatype.BOOL)
    public Boolean exclusiveReadTag;
    @ProtoField(label = Label.REPEATED, tag = 8)
    public List<PassListInfoDTO> expirePassList;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String extParam;
    @ProtoField(tag = 7, type = Datatype.BOOL)
    public Boolean hasMore;
    @ProtoField(label = Label.REPEATED, tag = 9)
    public List<PassListInfoDTO> nearbyPassList;
    @ProtoField(label = Label.REPEATED, tag = 10)
    public List<PassListInfoDTO> otherPassList;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String updateFlag;
    @ProtoField(label = Label.REPEATED, tag = 5)
    public List<MobileRedirectWeaving> weavingList;

    /**
     * A null argument leaves every field null, as the no-argument constructor does. Strings and
     * Booleans are assigned directly because they are immutable. cert is assigned by reference, so
     * both messages point at the same CertDTO. The five lists go through Message.copyOf instead of
     * being assigned directly.
     */
    public SimplePassListResult(SimplePassListResult other) {
        super();
        if (other != null) {
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.resultView = other.resultView;
            this.weavingList = copyOf(other.weavingList);
            this.updateFlag = other.updateFlag;
            this.hasMore = other.hasMore;
            this.expirePassList = copyOf(other.expirePassList);
            this.nearbyPassList = copyOf(other.nearbyPassList);
            this.otherPassList = copyOf(other.otherPassList);
            this.extParam = other.extParam;
            this.exclusivePassList = copyOf(other.exclusivePassList);
            this.exclusiveReadTag = other.exclusiveReadTag;
            this.cert = other.cert;
            this.exclusivePic = other.exclusivePic;
        }
    }

    public SimplePassListResult() {
    }

    /**
     * Sets only the field whose tag matches and returns this so calls can chain. A tag outside 1
     * to 15 falls through the switch and is ignored without error. The value must have the field's
     * type or the cast throws ClassCastException. For example, fillTagValue(7, Boolean.TRUE) sets
     * hasMore, while fillTagValue(7, "true") throws.
     */
    public final SimplePassListResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                // List values pass through immutableCopyOf rather than being stored as given. The
                // raw List cast means the element types are not checked at this point.
                this.weavingList = immutableCopyOf((List) value);
                break;
            case 6:
                this.updateFlag = (String) value;
                break;
            case 7:
                this.hasMore = (Boolean) value;
                break;
            case 8:
                this.expirePassList = immutableCopyOf((List) value);
                break;
            case 9:
                this.nearbyPassList = immutableCopyOf((List) value);
                break;
            case 10:
                this.otherPassList = immutableCopyOf((List) value);
                break;
            case 11:
                this.extParam = (String) value;
                break;
            case 12:
                this.exclusivePassList = immutableCopyOf((List) value);
                break;
            case 13:
                this.exclusiveReadTag = (Boolean) value;
                break;
            case 14:
                // Unlike the lists, the cert object is stored exactly as passed in.
                this.cert = (CertDTO) value;
                break;
            case 15:
                this.exclusivePic = (String) value;
                break;
        }
        return this;
    }

    /**
     * The class is final, so the instanceof test never admits a subclass. Two messages are equal
     * only when every one of the fifteen fields matches pairwise through Message's two-argument
     * equals helper.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SimplePassListResult)) {
            return false;
        }
        SimplePassListResult o = (SimplePassListResult) obj;
        if (!equals(this.success, o.success) || !equals(this.resultCode, o.resultCode) || !equals(this.resultDesc, o.resultDesc) || !equals(this.resultView, o.resultView) || !equals(this.weavingList, o.weavingList) || !equals(this.updateFlag, o.updateFlag) || !equals(this.hasMore, o.hasMore) || !equals(this.expirePassList, o.expirePassList) || !equals(this.nearbyPassList, o.nearbyPassList) || !equals(this.otherPassList, o.otherPassList) || !equals(this.extParam, o.extParam) || !equals(this.exclusivePassList, o.exclusivePassList) || !equals(this.exclusiveReadTag, o.exclusiveReadTag) || !equals(this.cert, o.cert) || !equals(this.exclusivePic, o.exclusivePic)) {
            return false;
        }
        return true;
    }

    /**
     * A cached value of 0 means no hash has been computed yet. A message whose fields happen to
     * fold to 0 is therefore recomputed on every call. Unset lists count as 1 and other unset
     * fields as 0. An unset list thus hashes the same as an empty one, because List.hashCode of an
     * empty list is also 1.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i = 0;
            int hashCode = this.success != null ? this.success.hashCode() : 0;
            int hashCode2 = this.resultCode != null ? this.resultCode.hashCode() : 0;
            int hashCode3 = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            int hashCode4 = this.resultView != null ? this.resultView.hashCode() : 0;
            int hashCode5 = this.weavingList != null ? this.weavingList.hashCode() : 1;
            int hashCode6 = this.updateFlag != null ? this.updateFlag.hashCode() : 0;
            int hashCode7 = this.hasMore != null ? this.hasMore.hashCode() : 0;
            int hashCode8 = this.expirePassList != null ? this.expirePassList.hashCode() : 1;
            int hashCode9 = this.nearbyPassList != null ? this.nearbyPassList.hashCode() : 1;
            int hashCode10 = this.otherPassList != null ? this.otherPassList.hashCode() : 1;
            int hashCode11 = this.extParam != null ? this.extParam.hashCode() : 0;
            int hashCode12 = this.exclusivePassList != null ? this.exclusivePassList.hashCode() : 1;
            int hashCode13 = this.exclusiveReadTag != null ? this.exclusiveReadTag.hashCode() : 0;
            int hashCode14 = this.cert != null ? this.cert.hashCode() : 0;
            if (this.exclusivePic != null) {
                i = this.exclusivePic.hashCode();
            }
            // Folds the fifteen values in tag order, 1 to 15, as result = result * 37 + next, and
            // int overflow simply wraps. For example, with success set to Boolean.TRUE (hash 1231)
            // and resultCode and resultDesc unset, the first steps give 1231 * 37 + 0 = 45547,
            // then 45547 * 37 + 0 = 1685239.
            result = (((((((((((((((((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37) + hashCode9) * 37) + hashCode10) * 37) + hashCode11) * 37) + hashCode12) * 37) + hashCode13) * 37) + hashCode14) * 37) + i;
            this.hashCode = result;
        }
        return result;
    }
}
