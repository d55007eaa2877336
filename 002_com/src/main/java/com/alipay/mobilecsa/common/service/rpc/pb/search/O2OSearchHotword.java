package com.alipay.mobilecsa.common.service.rpc.pb.search;

import com.squareup.wire.Message;

public final class O2OSearchHotword extends Message {

    public static final int TAG_HOTWORD = 1;
    public static final int TAG_SEARCHWORD = 2;
    public static final int TAG_OPFLAG = 3;
    public static final String DEFAULT_HOTWORD = "";
    public static final String DEFAULT_SEARCHWORD = "";
    public static final String DEFAULT_OPFLAG = "";
    public String hotword;
    public String opFlag;
    public String searchWord;

    public O2OSearchHotword() {
    }

    public O2OSearchHotword(O2OSearchHotword o2OSearchHotword) {
        super();
        if (o2OSearchHotword != null) {
            this.hotword = o2OSearchHotword.hotword;
            this.searchWord = o2OSearchHotword.searchWord;
            this.opFlag = o2OSearchHotword.opFlag;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof O2OSearchHotword)) {
            return false;
        }
        O2OSearchHotword o2OSearchHotword = (O2OSearchHotword) object;
        return equals(this.hotword, o2OSearchHotword.hotword) && equals(this.searchWord, o2OSearchHotword.searchWord) && equals(this.opFlag, o2OSearchHotword.opFlag);
    }

    public final int hashCode() {
        char c = '\u0000';
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int result = this.hotword != null ? this.hotword.hashCode() : 0;
        result = (result * 37) + (this.searchWord != null ? this.searchWord.hashCode() : 0);
        result = (result * 37) + (this.opFlag != null ? this.opFlag.hashCode() : c);
        this.hashCode = result;
        return result;
    }

    public final O2OSearchHotword fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_HOTWORD /*1*/:
                this.hotword = (String) value;
                break;
            case TAG_SEARCHWORD /*2*/:
                this.searchWord = (String) value;
                break;
            case TAG_OPFLAG /*3*/:
                this.opFlag = (String) value;
                break;
        }
        return this;
    }
}
