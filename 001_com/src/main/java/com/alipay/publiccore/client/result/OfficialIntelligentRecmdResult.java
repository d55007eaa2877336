package com.alipay.publiccore.client.result;

import com.alipay.publiccore.client.model.OfficialIntelligentRecmdInfo;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

/**
 * 闪屏页上的智能推荐列表结果
 * 
 * 
 */
public class OfficialIntelligentRecmdResult extends PublicResult implements Serializable {
   /**
    * 唯一标识符
    * */
    public String                                  rid;

    /**
     * 图标
     */
    public List<String>                      icons;

    /**
     * 是否还有下一页
     */
    public boolean                                 hasNextPage;

    /**
     * 官方智能号推荐列表
     */
    public List<OfficialIntelligentRecmdInfo> officialIntenRecmdInfoList;

}
