/*
 * Result of getPresentMsg. To KabaoCommonResult it adds a list, a relation ID, flags for a new
 * present and for needing a pass, a password type and protocol text.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.kabaoprod.core.model.model.PassShareInfo;

import java.io.Serializable;
import java.util.List;

/**
 * PresentMsgResult
 *
 */
public class PresentMsgResult extends KabaoCommonResult implements Serializable {
    /**
     * Despite its name, this list holds PassShareInfo entries, not PassPresentInfo.
     */
    public List<PassShareInfo> presentInfoList;
    public boolean newPresent;

    public String relationId;
    
    public boolean needPass;
    
    public String passwordType;
    
    public String protocolContent;

}
