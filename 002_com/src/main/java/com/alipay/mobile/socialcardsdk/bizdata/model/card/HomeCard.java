package com.alipay.mobile.socialcardsdk.bizdata.model.card;

import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.j256.ormlite.field.DatabaseField;

/**
 * A card of the home page, one row of the home_card table keyed by its clientCardId.
 */
public class HomeCard extends BaseCard {

    /**
     * Local order of the card in the home list; new rows continue from the stored maximum.
     */
    @DatabaseField
    public long localId;

    /**
     * Set from the delete model that matched the card: the card goes even if it is not older.
     */
    @DatabaseField
    public boolean forceDelete;

    /**
     * A home card holding the stored fields of the given card (as converted from a sync or RPC
     * model); null for a null card.
     */
    public static HomeCard createHomeCard(BaseCard card) {
        if (card == null) {
            return null;
        }
        HomeCard homeCard = new HomeCard();
        homeCard.clientCardId = card.clientCardId;
        homeCard.groupId = card.groupId;
        homeCard.cardType = card.cardType;
        homeCard.top = card.top;
        homeCard.actionBizType = card.actionBizType;
        homeCard.actionBizNo = card.actionBizNo;
        homeCard.actionSceneCode = card.actionSceneCode;
        homeCard.beginTime = card.beginTime;
        homeCard.endTime = card.endTime;
        homeCard.priority = card.priority;
        homeCard.cardLimitTime = card.cardLimitTime;
        homeCard.traceId = card.traceId;
        homeCard.mistLoadedState = card.mistLoadedState;
        homeCard.updateCard(card);
        return homeCard;
    }

    /**
     * Takes the content of a newer copy of this card: its template, data and times. The local
     * order (localId) and the row key stay.
     */
    public void updateCard(BaseCard card) {
        this.cardId = card.cardId;
        this.bizNo = card.bizNo;
        this.bizType = card.bizType;
        this.categoryCode = card.categoryCode;
        this.sceneCode = card.sceneCode;
        this.state = card.state;
        this.createTime = card.createTime;
        this.lastModifyTime = card.lastModifyTime;
        this.templateId = card.templateId;
        this.ext = card.ext;
        this.mistInfo = card.mistInfo;
        this.mistExt = card.mistExt;
        this.backupData = card.backupData;
        updateTemplateData(card.templateData);
    }
}
