/*
 * Single remote check taking a RelationAddingAbilityRequest and returning a
 * RelationAddingAbilityResult, both from the protobuf request and result packages.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.request.RelationAddingAbilityRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.RelationAddingAbilityResult;

public interface MobileRelationCheckRpc {
    public RelationAddingAbilityResult checkAddingAbility(RelationAddingAbilityRequest request);

}
