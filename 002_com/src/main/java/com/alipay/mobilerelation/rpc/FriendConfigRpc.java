package com.alipay.mobilerelation.rpc;

import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.rpc.protobuf.RelationConfigQueryRequest;
import com.alipay.mobilerelation.rpc.protobuf.RelationConfigQueryResult;
import com.alipay.mobilerelation.rpc.protobuf.request.RelationConfigRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.RelationConfigResult;

import java.util.List;

/**
 * 好友配置接口
 */
public interface FriendConfigRpc {
    /**
     * 查询反欺诈名单列表
     */
    public List queryRealNameBlackList();

    /**
     * 批量更新反欺诈名单列表
     */
    public BaseResult batchUpdateRealNameBlackList(List shareConfigs);

    /**
     * 更新二度好友的可见性-新增，修改，删除
     */
    public RelationConfigResult updateRelation(RelationConfigRequest friendListVisibilityVO);

    /**
     * 查询用户目前的二度配置
     */
    public RelationConfigQueryResult getRelationConfig(RelationConfigQueryRequest request);
}
