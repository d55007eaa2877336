/*
 * Plain request naming a mid-page and a card within it, with a raw params map;
 * MidPageCardRequestPB holds the same three fields in message form.
 */
package com.alipay.secuprod.biz.service.gw.market.request;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class MidPageCardRequest extends ToString implements Serializable {

    
    /** 中台页面id */
    public String midPageId;
    /** 中台卡片id */
    public String cardId;
    
    public Map params;

}
