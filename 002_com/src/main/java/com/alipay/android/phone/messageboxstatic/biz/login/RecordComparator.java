/*
 * Orders MsgBoxRecord values by ascending gmtCreate, and a null on either side makes the pair
 * compare as equal.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import com.alipay.gotone.biz.service.rpc.response.MsgBoxRecord;

import java.util.Comparator;

final class RecordComparator implements Comparator<MsgBoxRecord> {

    @Override
    public final int compare(MsgBoxRecord lhs, MsgBoxRecord rhs) {
        int result = 0;
        if (lhs != null && rhs != null) {
            // Comparing instead of subtracting keeps the sign right for any values; for example, 5
            // against 9 gives -1.
            result = lhs.gmtCreate > rhs.gmtCreate ? 1 : (lhs.gmtCreate < rhs.gmtCreate ? -1 : 0);
        }
        return result;
    }
}
