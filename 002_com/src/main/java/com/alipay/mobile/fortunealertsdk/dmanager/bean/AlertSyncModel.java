/*
 * Getter and setter bean for one sync message: an action model, a timestamp and the list of card
 * models it carries.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.bean;

import java.util.List;

public class AlertSyncModel {

    private AlertSyncModel$ActionModelBean   actionModel;
    /**
     * Boxed Long, so it stays null until a timestamp is set.
     */
    private Long             timestamp;
    private List cardModel;

    public AlertSyncModel$ActionModelBean getActionModel() {
        return actionModel;
    }

    public List getCardModel() {
        return cardModel;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setActionModel(AlertSyncModel$ActionModelBean actionModel) {
        this.actionModel = actionModel;
    }

    public void setCardModel(List cardModel) {
        this.cardModel = cardModel;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
