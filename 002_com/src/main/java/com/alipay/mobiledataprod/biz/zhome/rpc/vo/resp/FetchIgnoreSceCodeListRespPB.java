package com.alipay.mobiledataprod.biz.zhome.rpc.vo.resp;

import com.alipay.mobiledataprod.biz.vo.SceneVOPB;
import com.squareup.wire.Message;
import java.util.List;

/**
 * The scenes the user chose to hide from the home feed; resultStatus RETURN_OK means success.
 */
public final class FetchIgnoreSceCodeListRespPB extends Message {

    public static final int TAG_RESULTSTATUS = 1;
    public static final int TAG_IGNORESCENCLIST = 2;

    public String resultStatus;
    public List<SceneVOPB> ignoreScencList;

    public FetchIgnoreSceCodeListRespPB() {
    }

    public FetchIgnoreSceCodeListRespPB(FetchIgnoreSceCodeListRespPB other) {
        super();
        if (other == null) {
            return;
        }
        this.resultStatus = other.resultStatus;
        this.ignoreScencList = copyOf(other.ignoreScencList);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FetchIgnoreSceCodeListRespPB)) {
            return false;
        }
        FetchIgnoreSceCodeListRespPB other = (FetchIgnoreSceCodeListRespPB) o;
        return equals(this.resultStatus, other.resultStatus)
                && equals((List<?>) this.ignoreScencList, (List<?>) other.ignoreScencList);
    }

    public final FetchIgnoreSceCodeListRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.resultStatus = (String) value;
                break;
            case 2:
                this.ignoreScencList = immutableCopyOf((List) value);
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = 0;
        result = result * 37 + (this.resultStatus != null ? this.resultStatus.hashCode() : 0);
        result = result * 37 + (this.ignoreScencList != null ? this.ignoreScencList.hashCode() : 1);
        this.hashCode = result;
        return result;
    }
}
