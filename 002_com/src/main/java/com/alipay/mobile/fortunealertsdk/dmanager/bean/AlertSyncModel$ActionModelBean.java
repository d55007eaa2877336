/*
 * Getter and setter bean for the action part of a sync message: the action, command type and
 * record type, its index, and the card type ids it applies to. AlertSyncModel holds one of these.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class AlertSyncModel$ActionModelBean {

    /**
     * A primitive int, so an index that was never set reads as 0.
     */
    private int    index;
    private String type;
    private String action;
    private String commandType;
    private List cardTypeIds;

    public String getAction() {
        return action;
    }

    public List getCardTypeIds() {
        return cardTypeIds;
    }

    public String getCommandType() {
        return commandType;
    }

    public int getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCardTypeIds(List cardTypeIds) {
        this.cardTypeIds = cardTypeIds;
    }

    public void setCommandType(String commandType) {
        this.commandType = commandType;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setType(String type) {
        this.type = type;
    }
}
