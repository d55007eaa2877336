/*
 * Holds the outcome of a pass write-off as a Wire protobuf message: a success flag, a result code,
 * a description, a view text and the pass id. Each field has a tag constant and a default
 * constant. fillTagValue sets a field from its tag number and returns the message. equals compares
 * all five fields. hashCode folds the same five fields into a value and caches it in the hashCode
 * field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

public final class WriteOffResult extends Message {

    /**
     * The DEFAULT_ constants are never assigned by either constructor, so fields start as null
     * rather than as these defaults.
     */
    public static final String DEFAULT_PASSID = "";

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_RESULTDESC = "";

    public static final String DEFAULT_RESULTVIEW = "";

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final int TAG_PASSID = 5;

    public static final int TAG_RESULTCODE = 2;

    public static final int TAG_RESULTDESC = 3;

    public static final int TAG_RESULTVIEW = 4;

    public static final int TAG_SUCCESS = 1;

    public String passId;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public WriteOffResult(){
    }

    /**
     * Copy constructor that copies field references one by one; a null source leaves every field
     * null instead of throwing.
     */
    public WriteOffResult(WriteOffResult writeOffresult){
        super();
        if (writeOffresult == null)
        return;
        this.success = writeOffresult.success;
        this.resultCode = writeOffresult.resultCode;
        this.resultDesc = writeOffresult.resultDesc;
        this.resultView = writeOffresult.resultView;
        this.passId = writeOffresult.passId;
    }

    public final boolean equals(Object obj){
        boolean flag = true;
        if (obj == this)
            return true;
        if (!(obj instanceof WriteOffResult))
            flag = false;
        else{
            WriteOffResult writeOffresult = (WriteOffResult)obj;
            // Any differing field returns false at once; flag stays true only when obj is a
            // WriteOffResult and all five fields match.
            if (!equals(success, writeOffresult.success) || !equals(resultCode, writeOffresult.resultCode) || !equals(resultDesc, writeOffresult.resultDesc) || !equals(resultView, writeOffresult.resultView) || !equals(passId, writeOffresult.passId))
                return false;
        }
        return flag;
    }

    /**
     * Tags 1 to 5 match the TAG_ constants; an unknown tag is ignored, and a value of the wrong
     * type throws ClassCastException from the cast.
     */
    public final WriteOffResult fillTagValue(int i, Object obj){
        switch (i) {
        case 1:
            success = (Boolean)obj;
            break;
        case 2:
            resultCode = (String)obj;
            break;
        case 3:
            resultDesc = (String)obj;
            break;
        case 4:
            resultView = (String)obj;
            break;
        case 5:
            passId = (String)obj;
            break;
        default:
            break;
        }
        return this;
    }

    public final int hashCode(){
        // Zero means the hash is not yet computed, so a message whose hash really is 0 (all fields
        // null) recomputes it on every call.
        int result = hashCode;
        if (result == 0) {
            int codeHash;
            int acc;
            int descHash;
            int viewHash;
            int successHash;
            int passHash;
            if (success != null)
                successHash = success.hashCode();
            else
            successHash = 0;
            acc = successHash * 37;
            if (resultCode != null)
                codeHash = resultCode.hashCode();
            else
            codeHash = 0;
            acc = 37 * (acc + codeHash);
            if (resultDesc != null)
                descHash = resultDesc.hashCode();
            else
            descHash = 0;
            acc = 37 * (descHash + acc);
            if (resultView != null)
                viewHash = resultView.hashCode();
            else
            viewHash = 0;
            acc = viewHash + acc;
            if (passId != null)
                passHash = passId.hashCode();
            else
                passHash = 0;
            // The sum is ((((s*37+c)*37+d)*37+v)*37)+p and int overflow wraps; with only passId
            // "a" set (hash 97), the result is 97.
            this.hashCode = acc * 37 + passHash;
            result = this.hashCode;
        }
        return result;
    }

}
