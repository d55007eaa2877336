/*
 * Merges a fresh batch of dynamic codes for one channel into the codes already stored for it,
 * orders the merged list by each code's sort value, and saves it through
 * CodeMode_2.storeChannelCodes. It then stores the server's suggestUpdateNum under the UPDATE_NUM_
 * key that ChannelCodesAddTask reads as its refill threshold.
 */
package com.alipay.mobile.security.otp.service.mode;

import com.alipay.mobile.security.otp.service.OtpShareStoreMode;
import com.alipay.mobilecodec.service.facepay.model.pb.BatchChannelInfo;

import java.util.Collections;
import java.util.List;

final class UpdateChannelCodesTask implements Runnable {
    final String userId;
    final String tid;
    final String channelCode;
    final String channelIndex;
    final List codes;
    final BatchChannelInfo channelInfo;
    final com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner;

    UpdateChannelCodesTask(com.alipay.mobile.security.otp.service.mode.CodeMode_2 owner, String userId, String tid, String channelCode, String channelIndex, List codes, BatchChannelInfo channelInfo) {
        this.owner = owner;
        this.userId = userId;
        this.tid = tid;
        this.channelCode = channelCode;
        this.channelIndex = channelIndex;
        this.codes = codes;
        this.channelInfo = channelInfo;
    }

    public void run() {
        List channelCodes = this.owner.loadChannelCodes(this.userId, this.tid, this.channelCode, this.channelIndex);
        // New codes are appended without removing duplicates; when nothing is stored, the incoming
        // list itself is used and then sorted in place.
        if(channelCodes != null && !channelCodes.isEmpty()) {
            channelCodes.addAll(this.codes);
        } else {
            channelCodes = this.codes;
        }

        Collections.sort(channelCodes, new DynamicCodeSortComparator(this.owner));
        CodeMode_2.storeChannelCodes(this.owner, this.userId, this.tid, this.channelCode, this.channelIndex, channelCodes);
        // Written after the codes are stored; the key joins userId, tid, channelCode and
        // channelIndex with no separator.
        OtpShareStoreMode.putString(this.owner.context, "M2_CHANNEL_CODES", "UPDATE_NUM_" + this.userId + this.tid + this.channelCode + this.channelIndex, String.valueOf(this.channelInfo.suggestUpdateNum));
    }
}
