/*
 * Models a protobuf result message for the Wire runtime: a success flag, three result strings, two
 * repeated lists of message types and an update flag. A copy constructor duplicates another
 * result, fillTagValue sets one field per tag, and equals and hashCode compare and hash the seven
 * fields in tag order. The hash is cached in the field inherited from Message. Lists pass through
 * the Message copy helpers instead of being assigned as given.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupPassInfoResult extends Message {
    /**
     * The DEFAULT constants are separate from the fields, which stay null until they are assigned.
     * DEFAULT_SUCCESS is false, yet the success field itself starts as null.
     */
    public static final List<GroupPassItem> DEFAULT_GROUPPASSITEMLIST = Collections.emptyList();
    public static final List<CommonTipInfo> DEFAULT_GUIDEITEMLIST = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_UPDATEFLAG = "";
    public static final int TAG_GROUPPASSITEMLIST = 6;
    public static final int TAG_GUIDEITEMLIST = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_UPDATEFLAG = 7;
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public List<GroupPassItem> groupPassItemList;
    @ProtoField(label = Message.Label.REPEATED, tag = 5)
    public List<CommonTipInfo> guideItemList;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String resultView;
    /**
     * success is a boxed Boolean, so it has three states: true, false, and null when tag 1 was
     * never set.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String updateFlag;

    public GroupPassInfoResult() {
    }

    /**
     * Scalar fields are assigned by reference, but both lists go through the inherited copyOf
     * helper rather than being assigned directly. A null source leaves all seven fields null.
     */
    public GroupPassInfoResult(GroupPassInfoResult clone) {
        super();
        if (clone == null) {
            return;
        }
        this.success = clone.success;
        this.resultCode = clone.resultCode;
        this.resultDesc = clone.resultDesc;
        this.resultView = clone.resultView;
        this.guideItemList = copyOf(clone.guideItemList);
        this.groupPassItemList = copyOf(clone.groupPassItemList);
        this.updateFlag = clone.updateFlag;
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupPassInfoResult)) {
            return false;
        }
        GroupPassInfoResult o = (GroupPassInfoResult) obj;
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.resultView, o.resultView) && equals(this.guideItemList, o.guideItemList) && equals(this.groupPassItemList, o.groupPassItemList) && equals(this.updateFlag, o.updateFlag);
    }

    /**
     * Tags 5 and 6 expect a List and store it through immutableCopyOf, while the other tags expect
     * a String or a Boolean. A value of the wrong type throws ClassCastException, and tags outside
     * 1 to 7 are ignored.
     */
    public final GroupPassInfoResult fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.success = (Boolean) object;
                break;
            case 2:
                this.resultCode = (String) object;
                break;
            case 3:
                this.resultDesc = (String) object;
                break;
            case 4:
                this.resultView = (String) object;
                break;
            case 5:
                this.guideItemList = immutableCopyOf((List) object);
                break;
            case 6:
                this.groupPassItemList = immutableCopyOf((List) object);
                break;
            case 7:
                this.updateFlag = (String) object;
                break;
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            int hashCode = this.success != null ? this.success.hashCode() : 0;
            int hashCode2 = this.resultCode != null ? this.resultCode.hashCode() : 0;
            int hashCode3 = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            int hashCode4 = this.resultView != null ? this.resultView.hashCode() : 0;
            // A null list contributes 1, the same value List.hashCode gives an empty list, while
            // null scalars contribute 0. An all-null result therefore hashes to (1 times 37 plus
            // 1) times 37, that is 1406, and because the value is not 0 it gets cached.
            int hashCode5 = this.guideItemList != null ? this.guideItemList.hashCode() : 1;
            int hashCode6 = this.groupPassItemList != null ? this.groupPassItemList.hashCode() : 1;
            result = (((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + (this.updateFlag != null ? this.updateFlag.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
