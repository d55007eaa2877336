/*
 * Holds a response made of a success flag, a result code, a result description and the untyped
 * list liveInfos, as a Wire Message whose fields are set one tag at a time through fillTagValue.
 * The copy constructor, equals and hashCode all walk the same four fields in tag order 1 to 4.
 * hashCode caches its result in the inherited hashCode field, and fillTagValue does not clear that
 * cache, so every field should be filled before hashCode is first called.
 */
package com.alipay.mobilechat.biz.group.rpc.response.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GetLiveListResp extends Message {

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_LIVEINFOS = 4;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * The fields are not initialised from these defaults, so a field that was never filled reads
     * as null rather than as the value here.
     */
    public static final List DEFAULT_LIVEINFOS = Collections.emptyList();

    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public List liveInfos;

    public GetLiveListResp() {
    }

    /**
     * A null argument leaves every field null; otherwise the three scalars are shared by reference
     * and the list is passed through the inherited copyOf helper.
     */
    public GetLiveListResp(GetLiveListResp resp) {
        super();
        if (resp != null) {
            this.success = resp.success;
            this.resultCode = resp.resultCode;
            this.resultDesc = resp.resultDesc;
            this.liveInfos = copyOf(resp.liveInfos);
        }
    }

    public boolean equals(Object o) {
        boolean result;
        if (o == this) {
            result = true;
        } else if (!(o instanceof GetLiveListResp)) {
            result = false;
        } else {
            GetLiveListResp o2 = (GetLiveListResp) o;
            if (!(equals(success, o2.success) && equals(resultCode, o2.resultCode) && equals(resultDesc, o2.resultDesc) && equals(liveInfos, o2.liveInfos))) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Tags other than 1 to 4 are ignored and this object is still returned, which allows chained
     * calls; a value of the wrong type for its tag throws ClassCastException at the cast.
     */
    public GetLiveListResp fillTagValue(int tag, Object value) {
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
            case TAG_LIVEINFOS /*4*/:
                this.liveInfos = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public int hashCode() {
        int z = 0;
        int result = this.hashCode;
        // Zero doubles as the "not yet computed" marker, so a message whose hash works out to 0 is
        // recomputed on every call.
        if (result != 0) {
            return result;
        }
        result = (this.success != null ? this.success.hashCode() : 0) * 37;
        if (this.resultCode != null) {
            z = this.resultCode.hashCode();
        }
        result = ((result + z) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
        // A null list adds 1 where null scalars add 0, so a message with all four fields null
        // hashes to 1 and that value does get cached.
        result = (result * 37) + (this.liveInfos != null ? this.liveInfos.hashCode() : 1);
        this.hashCode = result;
        return result;
    }
}
