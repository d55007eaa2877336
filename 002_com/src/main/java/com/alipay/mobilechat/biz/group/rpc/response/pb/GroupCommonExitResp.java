/*
 * Carries a response of a success flag, a result code, a result description and the strings
 * resultView, msgType, followAction and fullPage, with each field filled by its tag number 1 to 7
 * through fillTagValue. The copy constructor, equals and hashCode walk the seven fields in that
 * tag order. hashCode stores its value in the inherited hashCode field and nothing clears it
 * afterwards, so filling has to be complete before the first hashCode call for the hash to match
 * the fields.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

public final class GroupCommonExitResp extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_MSGTYPE = 5;
    public static final int TAG_FOLLOWACTION = 6;
    public static final int TAG_FULLPAGE = 7;
    /**
     * The fields are left null rather than set to these defaults, so a reader sees null for any
     * tag that was not filled.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_MSGTYPE = "";
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLPAGE = "";
    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public String resultView;
    public String msgType;
    public String followAction;
    public String fullPage;

    public GroupCommonExitResp() {
    }

    /**
     * When the argument is null all seven fields stay null; otherwise every field is assigned by
     * reference from the source.
     */
    public GroupCommonExitResp(GroupCommonExitResp resp) {
        super();
        if (resp != null) {
            this.success = resp.success;
            this.resultCode = resp.resultCode;
            this.resultDesc = resp.resultDesc;
            this.resultView = resp.resultView;
            this.msgType = resp.msgType;
            this.followAction = resp.followAction;
            this.fullPage = resp.fullPage;
        }
    }

    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof GroupCommonExitResp)) {
            result = false;
        } else {
            GroupCommonExitResp o2 = (GroupCommonExitResp) o;
            // Each of the seven fields is compared with the inherited two-argument equals helper,
            // and comparison stops at the first unequal pair; a null field equals only a null
            // field.
            if (!(equals(success, o2.success) && equals(resultCode, o2.resultCode) && equals(resultDesc, o2.resultDesc) &&
                    equals(resultView, o2.resultView) && equals(msgType, o2.msgType) && equals(followAction, o2.followAction) && equals(fullPage, o2.fullPage))) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Tags beyond 1 to 7 leave the object as it was and it is returned anyway; a value that cannot
     * be cast to its tag's type, such as a String for tag 1, throws ClassCastException.
     */
    public GroupCommonExitResp fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS /*1*/:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE /*2*/:
                this.resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC /*3*/:
                this.resultDesc = (String) value;
                break;
            case TAG_RESULTVIEW /*4*/:
                this.resultView = (String) value;
                break;
            case TAG_MSGTYPE /*5*/:
                this.msgType = (String) value;
                break;
            case TAG_FOLLOWACTION /*6*/:
                this.followAction = (String) value;
                break;
            case TAG_FULLPAGE /*7*/:
                this.fullPage = (String) value;
                break;
        }
        return this;
    }

    public int hashCode() {
        int z = 0;
        int result = this.hashCode;
        // Because 0 marks "not computed", a message whose fields all hash to 0, such as one with
        // every field null, is rehashed on each call.
        if (result != 0) {
            return result;
        }
        result = (this.success != null ? this.success.hashCode() : 0) * 37;
        // With only success set to true, 1231*37 = 45547, and this line gives 45547*37 = 1685239
        // when resultCode and resultDesc are null.
        result = ((result + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        result = ((result * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37;
        // Each later field shifts the earlier total by another factor of 37, so swapping the
        // strings in msgType and followAction generally changes the hash.
        result = (((result + (this.msgType != null ? this.msgType.hashCode() : 0)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0)) * 37;
        if (this.fullPage != null) {
            z = this.fullPage.hashCode();
        }
        // fullPage is added last without scaling, and a null fullPage adds 0.
        result += z;
        this.hashCode = result;
        return result;
    }
}
