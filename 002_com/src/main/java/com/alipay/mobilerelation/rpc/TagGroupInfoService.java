/*
 * Remote interface for tag groups. markTags and destroyTagGroup both return
 * TagGroupOperationResult but take different requests. queryTags uses request and result types
 * from the top-level protobuf package, not its request and result subpackages.
 */
package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoRequest;
import com.alipay.mobilerelation.rpc.protobuf.TagGroupInfoResult;
import com.alipay.mobilerelation.rpc.protobuf.request.TagGroupOperationRequest;
import com.alipay.mobilerelation.rpc.protobuf.request.TagRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.TagGroupOperationResult;

public interface TagGroupInfoService {

    public TagGroupOperationResult markTags(TagGroupOperationRequest tagOperationRequest);
    
    public TagGroupOperationResult destroyTagGroup(TagRequest tagRequest);
    
    public TagGroupInfoResult queryTags(TagGroupInfoRequest request);
}
