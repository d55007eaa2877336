package com.alipay.kabaoprod.biz.mwallet.pass.manager;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassListResult;

/**
 * Description:团品相关
 *
 */
public interface GroupPassManager {

    /**
     * 查询团品信息
     * @param groupPassInfoReq
     */
    GroupPassInfoResult queryGroupPassInfo(GroupPassInfoReq groupPassInfoReq);

    /**
     * 获取团品列表
     * @param groupPassListReq
     */
    GroupPassListResult queryGroupPassList(GroupPassListReq groupPassListReq);

}
