/*
 * Shared state for topic-home calls: the CommunityPbRpc proxy filled in on first use, a hybrid
 * proxy field, and a result processor bound to this instance.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;

public final class TopicHomeRpc {
    public CommunityHybridPbRpc hybridRpc;
    CommunityPbRpc pbRpc;
    public BaseRpcResultProcessor resultProcessor = new TopicHomeResultProcessor(this);
}
