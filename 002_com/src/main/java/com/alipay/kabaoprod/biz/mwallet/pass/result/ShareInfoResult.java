/*
 * Share contents for a wallet action, held in a raw list.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 卡包操作的分享内容
 */
public class ShareInfoResult extends KabaoCommonResult implements Serializable {
    
    /**
     * 分享内容
     */
    public List shareInfoList;
    
    public ShareInfoResult() {
        
    }
}
