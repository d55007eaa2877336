/*
 * Holds the keys and options for deleting a card. The card-based constructor copies only bizNo,
 * sceneCode and bizType, so every other field keeps its default and type stays 1.
 */
package com.alipay.mobile.socialcardwidget.db.model;

public class DeleteCardModel {
    public String conId;
    public String sceneCode;
    public String bizType;
    public String bizNo;
    public boolean forceDelete;
    public long startTime;
    public long endTime;
    public long lastModifyTime;
    public int type = 1;

    public DeleteCardModel(){

    }

    public DeleteCardModel(BaseCard baseCard){
        this.bizNo = baseCard.bizNo;
        this.sceneCode = baseCard.sceneCode;
        this.bizType = baseCard.bizType;
    }
}
