/*
 * Holds one page of a friend listing under tags 1 to 5: a raw List of page entries, a success
 * flag, a result code, a description and an index string. The list goes through copyOf when
 * copying and through immutableCopyOf when filled by tag, while the scalar fields are assigned
 * directly. equals compares fields in tag order and stops at the first mismatch. hashCode folds
 * the fields in the same order with a factor of 37 and caches the value in the inherited hashCode
 * field. fillTagValue does not reset that cache, so all tags are expected to be filled before the
 * hash is first taken.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FriendMutualNumPageResult extends Message {
    public static final List DEFAULT_PAGEFRIENDS = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The declared default result code is 100, but a freshly built instance still holds null until
     * tag 3 is filled.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_INDEX = "";
    public static final int TAG_PAGEFRIENDS = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTCODE = 3;
    public static final int TAG_RESULTDESC = 4;
    public static final int TAG_INDEX = 5;
    public Integer resultCode;
    public String resultDesc;
    public List pageFriends;
    public Boolean success;
    public String index;

    public FriendMutualNumPageResult() {
    }

    /**
     * A null source leaves every field null rather than throwing.
     */
    public FriendMutualNumPageResult(FriendMutualNumPageResult _otherFriendMutualNumPageResult) {
        super();
        if (_otherFriendMutualNumPageResult != null) {
            this.pageFriends = copyOf(_otherFriendMutualNumPageResult.pageFriends);
            this.success = _otherFriendMutualNumPageResult.success;
            this.resultCode = _otherFriendMutualNumPageResult.resultCode;
            this.resultDesc = _otherFriendMutualNumPageResult.resultDesc;
            this.index = _otherFriendMutualNumPageResult.index;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // z and equals only carry the outcome: an object of another type returns false, and any
        // field mismatch falls through to return false.
        boolean z = true;
        if (obj == this) {
            return true;
        }
        boolean equals;
        if (obj instanceof FriendMutualNumPageResult) {
            FriendMutualNumPageResult other = (FriendMutualNumPageResult) obj;
            equals = equals(this.pageFriends, other.pageFriends);
            if (equals) {
                if (equals(this.success, other.success)) {
                    if (equals(this.resultCode, other.resultCode)) {
                        if (equals(this.resultDesc, other.resultDesc)) {
                            return equals(this.index, other.index);
                        }
                    }
                }
            }
            z = false;
            return z;
        }
        equals = false;
        return equals;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i3;
            int i4;
            if (this.pageFriends != null) {
                i3 = this.pageFriends.hashCode();
            } else {
                // A null list counts as 1, while null scalars count as 0. With every field null
                // the sum is 1*37^4 = 1874161.
                i3 = 1;
            }
            result = i3 * 37;
            if (this.success != null) {
                i3 = this.success.hashCode();
            } else {
                i3 = 0;
            }
            i3 += result;
            result = i3 * 37;
            if (this.resultCode != null) {
                i3 = this.resultCode.hashCode();
            } else {
                i3 = 0;
            }
            i3 += result;
            result = i3 * 37;
            if (this.resultDesc != null) {
                i4 = this.resultDesc.hashCode();
            } else {
                i4 = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field, so the
            // same values placed in different fields give different hashes.
            int i5 = i4 + result;
            result = i5 * 37;
            if (this.index != null) {
                i4 = this.index.hashCode();
            } else {
                i4 = 0;
            }
            i4 = result + i4;
            this.hashCode = i4;
            result = i4;
        }
        return result;
    }

    public final FriendMutualNumPageResult fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.pageFriends = immutableCopyOf((List) val);
                break;
            case 2:
                this.success = (Boolean) val;
                break;
            case 3:
                this.resultCode = (Integer) val;
                break;
            case 4:
                this.resultDesc = (String) val;
                break;
            case 5:
                this.index = (String) val;
                break;
        }
        return this;
    }
}
