/*
 * Groups nine string values into one serializable object, which GetCardListReq embeds as its
 * cardInfo field. It extends no base class, so unlike the request and response types here, its
 * toString ends at its own closing brace with nothing appended.
 */
package com.alipay.mobileprod.biz.transfer.dto;

import java.io.Serializable;

public class ClientCardInfo implements Serializable {
    public String actionType;
    public String source;
    public String cardLastNo;
    /**
     * Kept as text, so no parsing, rounding or range check happens here.
     */
    public String money;
    public String userName;
    public String instID;
    public String sign;
    public String returnUrl;
    public String timestamp;

    @Override
    public String toString() {
        // Appends all nine fields in declaration order, each quoted, so a null field prints as
        // null between the quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("ClientCardInfo{");
        sb.append("actionType='").append(this.actionType).append('\'');
        sb.append(", source='").append(this.source).append('\'');
        sb.append(", cardLastNo='").append(this.cardLastNo).append('\'');
        sb.append(", money='").append(this.money).append('\'');
        sb.append(", userName='").append(this.userName).append('\'');
        sb.append(", instID='").append(this.instID).append('\'');
        sb.append(", sign='").append(this.sign).append('\'');
        sb.append(", returnUrl='").append(this.returnUrl).append('\'');
        sb.append(", timestamp='").append(this.timestamp).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
