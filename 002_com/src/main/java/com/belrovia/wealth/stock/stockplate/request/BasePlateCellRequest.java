/*
 * Holds the card id, page id and parameter map that the page-card requests put into their RPC
 * bodies, and makes the page id the request's group name.
 */
package com.belrovia.wealth.stock.stockplate.request;

import java.util.Map;

public abstract class BasePlateCellRequest extends CellRequest {
    /**
     * 组件ID
     */
    protected String cardId;
    /**
     * 页面ID
     */
    protected String midPageId;
    /**
     * 参数
     */
    protected Map params;

    public BasePlateCellRequest(String cardId, String midPageId, Map params) {
        this.cardId = cardId;
        this.midPageId = midPageId;
        this.params = params;

        setGroupName(midPageId);
    }
}
