/*
 * Single remote call mapping a UserSelectionTagRequestPB from the rpc request package to a
 * UserSelectionTagResultPB from the protobuf result package.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.result.UserSelectionTagResultPB;
import com.alipay.mobilerelation.rpc.request.UserSelectionTagRequestPB;

public interface FriendSelectionRpc {

    public UserSelectionTagResultPB getFriendSelectionTags(UserSelectionTagRequestPB request);
}
