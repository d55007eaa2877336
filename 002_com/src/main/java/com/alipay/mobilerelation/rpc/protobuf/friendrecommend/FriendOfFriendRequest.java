/*
 * Builds a request naming a target user ID, an account string and an index string under tags 1 to
 * 3. Each field is a plain String reference. The copy constructor copies all three when given a
 * non-null source, equals compares them in tag order, and hashCode caches a 37-based fold in the
 * inherited field.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

public final class FriendOfFriendRequest extends Message {
    public static final String DEFAULT_TARGETUSERID = "";
    public static final String DEFAULT_ALIPAYACCOUNT = "";
    public static final String DEFAULT_INDEX = "";
    public static final int TAG_TARGETUSERID = 1;
    public static final int TAG_ALIPAYACCOUNT = 2;
    public static final int TAG_INDEX = 3;
    public String alipayAccount;
    public String index;
    public String targetUserId;

    public FriendOfFriendRequest() {
    }

    public FriendOfFriendRequest(FriendOfFriendRequest other) {
        super();
        if (other != null) {
            this.targetUserId = other.targetUserId;
            this.alipayAccount = other.alipayAccount;
            this.index = other.index;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FriendOfFriendRequest)) {
            return false;
        }
        FriendOfFriendRequest o = (FriendOfFriendRequest) other;
        boolean z = false;
        // The index is compared only when both of the first two fields match.
        if (equals(this.targetUserId, o.targetUserId) && equals(this.alipayAccount, o.alipayAccount)) {
            z = equals(this.index, o.index);
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int result2 = 0;
        // Example: targetUserId "a" (hash 97) with the other two fields null gives 97*37 = 3589
        // here, and 3589*37 + 0 = 132793 below.
        int i2 = ((this.targetUserId != null ? this.targetUserId.hashCode() : 0) * 37) + (this.alipayAccount != null ? this.alipayAccount.hashCode() : 0);
        if (this.index != null) {
            result2 = this.index.hashCode();
        }
        int result3 = (i2 * 37) + result2;
        this.hashCode = result3;
        return result3;
    }

    /**
     * Tags other than 1 to 3 are ignored. A value that is not a String throws ClassCastException
     * on the cast.
     */
    public final FriendOfFriendRequest fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.targetUserId = (String) object;
                break;
            case 2:
                this.alipayAccount = (String) object;
                break;
            case 3:
                this.index = (String) object;
                break;
        }
        return this;
    }
}
