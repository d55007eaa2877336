/*
 * Holds a friend-of-friend result under tags 1 to 8: three raw lists (mutual friends, all friends
 * and first-page IDs), a success flag, a result code, a description, a flag for local
 * mutual-friend calculation and an index string. Lists go through copyOf in the copy constructor
 * and through immutableCopyOf in fillTagValue, while scalar fields are assigned as given. equals
 * checks all eight fields in tag order. hashCode folds them with a factor of 37, stores the total
 * in the inherited hashCode field, and returns that cached value on later calls.
 */
package com.alipay.mobilerelation.rpc.protobuf.friendrecommend;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FriendOfFriendResult extends Message {
    /**
     * An empty-list or scalar default is declared for each tag, but neither constructor assigns
     * them, so an unfilled field stays null.
     */
    public static final List DEFAULT_MUTUALFRIENDS = Collections.emptyList();
    public static final List DEFAULT_ALLFRIENDS = Collections.emptyList();
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_LOCALCALCULATEMUTUALFRIEND = Boolean.valueOf(false);
    public static final String DEFAULT_INDEX = "";
    public static final List DEFAULT_FIRSTPAGEIDS = Collections.emptyList();
    public static final int TAG_MUTUALFRIENDS = 1;
    public static final int TAG_ALLFRIENDS = 2;
    public static final int TAG_SUCCESS = 3;
    public static final int TAG_RESULTCODE = 4;
    public static final int TAG_RESULTDESC = 5;
    public static final int TAG_LOCALCALCULATEMUTUALFRIEND = 6;
    public static final int TAG_INDEX = 7;
    public static final int TAG_FIRSTPAGEIDS = 8;
    public Integer resultCode;
    public String resultDesc;
    public List mutualFriends;
    public List allFriends;
    public List firstPageIds;
    public Boolean localCalculateMutualFriend;
    public Boolean success;
    public String index;

    public FriendOfFriendResult() {
    }

    /**
     * Only the three lists pass through copyOf. The five scalar fields are immutable Boolean,
     * Integer or String values and are assigned directly.
     */
    public FriendOfFriendResult(FriendOfFriendResult other) {
        super();
        if (other != null) {
            this.mutualFriends = copyOf(other.mutualFriends);
            this.allFriends = copyOf(other.allFriends);
            this.success = other.success;
            this.resultCode = other.resultCode;
            this.resultDesc = other.resultDesc;
            this.localCalculateMutualFriend = other.localCalculateMutualFriend;
            this.index = other.index;
            this.firstPageIds = copyOf(other.firstPageIds);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FriendOfFriendResult)) {
            return false;
        }
        FriendOfFriendResult other = (FriendOfFriendResult) obj;
        boolean equals = equals(this.mutualFriends, other.mutualFriends);
        // The || chain short-circuits, so the first differing field ends the comparison.
        // firstPageIds is reached only when the seven fields before it match.
        if (!equals || !equals(this.allFriends, other.allFriends) || !equals(this.success, other.success) || !equals(this.resultCode, other.resultCode) || !equals(this.resultDesc, other.resultDesc) || !equals(this.localCalculateMutualFriend, other.localCalculateMutualFriend) || !equals(this.index, other.index)) {
            return false;
        }
        return equals(this.firstPageIds, other.firstPageIds);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i3;
            int i4;
            if (this.mutualFriends != null) {
                i3 = this.mutualFriends.hashCode();
            } else {
                // Null lists contribute 1 and null scalars contribute 0. With every field null,
                // the total is 1924814 after resultDesc is added. The next two multiplications by
                // 37 give 71218118 and then exceed the int range, which wraps the value negative
                // silently under Java int arithmetic.
                i3 = 1;
            }
            result = i3 * 37;
            if (this.allFriends != null) {
                i3 = this.allFriends.hashCode();
            } else {
                i3 = 1;
            }
            i3 += result;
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
                i3 = this.resultDesc.hashCode();
            } else {
                i3 = 0;
            }
            i3 += result;
            result = i3 * 37;
            if (this.localCalculateMutualFriend != null) {
                i3 = this.localCalculateMutualFriend.hashCode();
            } else {
                i3 = 0;
            }
            i3 += result;
            result = i3 * 37;
            if (this.index != null) {
                i3 = this.index.hashCode();
            } else {
                i3 = 0;
            }
            result = i3 + result;
            result *= 37;
            if (this.firstPageIds != null) {
                i4 = this.firstPageIds.hashCode();
            } else {
                i4 = 1;
            }
            i4 += result;
            // The cached value stays fixed for later calls, since fillTagValue never clears it.
            this.hashCode = i4;
            result = i4;
        }
        return result;
    }

    /**
     * Tags 1, 2 and 8 take lists and pass them through immutableCopyOf. Other tags cast directly,
     * so a value of the wrong type throws ClassCastException. Tags outside 1 to 8 are ignored.
     */
    public final FriendOfFriendResult fillTagValue(int tag, Object val) {
        switch (tag) {
            case 1:
                this.mutualFriends = immutableCopyOf((List) val);
                break;
            case 2:
                this.allFriends = immutableCopyOf((List) val);
                break;
            case 3:
                this.success = (Boolean) val;
                break;
            case 4:
                this.resultCode = (Integer) val;
                break;
            case 5:
                this.resultDesc = (String) val;
                break;
            case 6:
                this.localCalculateMutualFriend = (Boolean) val;
                break;
            case 7:
                this.index = (String) val;
                break;
            case 8:
                this.firstPageIds = immutableCopyOf((List) val);
                break;
        }
        return this;
    }
}
