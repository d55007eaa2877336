/*
 * Billboard result with a raw list of entries and the updated flag for the next request.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 卡包首页广告牌信息返回
 */
public class PublicInfoListResult extends KabaoCommonResult implements Serializable {
    
    /**
     * 广告牌列表
     */
    public List publicInfoList;
    
    /**
     * 更新标识
     */
    public String updateFlag;
    
    public PublicInfoListResult() {
        
    }
}
