/*
 * A timeline card stored through ORMLite that adds the owning user id to the BaseCard columns. It
 * is filled either from a stored BaseCard or from a network feed, and it sorts with cards whose
 * state is not 0 first and newest first within each group.
 */
package com.alipay.mobile.socialtimelinesdk.socialcard.model;

import com.alipay.mcomment.biz.lfc.rpc.vo.pb.LFCPBFeed;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.j256.ormlite.field.DatabaseField;

/**
 * 社交动态卡片
 */
public class SocialCard extends BaseCard implements Comparable {

    /**
     * 用户Id
     */
    @DatabaseField
    public String userId;

    /**
     * 按创建时间倒序排列，state 非 0 的卡片排在 state 为 0 的卡片之前
     * @param another
     * @return
     */
    public int compareTo(SocialCard another) {
        int result = 0;
        if (this == another) {
            result = 0;
        } else {
            // A null argument sets -1 here, which the final negation turns into 1, so this card
            // compares as greater than null.
            if (another == null) {
                result = -1;
            } else {
                // Cards are first split by whether state is non-zero. For example, this.state=2
                // and another.state=0 gives 1, and the negation returns -1, so this card sorts
                // first.
                if ((this.state != 0) != (another.state != 0)) {
                    if (this.state != 0){
                        result = 1;
                    }else{
                        result = -1;
                    }
                }else{
                    // Within the same state group, createTime decides. For example, 200 against
                    // 100 gives 1, and the negation returns -1, so the newer card sorts first.
                    result = compare(this.createTime, another.createTime);
                }
            }
        }
        return -result;
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a SocialCard throws ClassCastException here.
        return compareTo((SocialCard)o);
    }

    /**
     * 将BaseCard 数据转化为SocialCard数据
     * @param socialCard  原始Card
     * @param userId   当前用户的用户ID
     */
    public void parse2SocialCard(BaseCard socialCard, String userId){
        this.userId = userId;
        this.clientCardId = socialCard.clientCardId;
        this.cardId = socialCard.cardId;
        this.bizNo = socialCard.bizNo;
        this.createTime = socialCard.createTime;
        this.sceneCode = socialCard.sceneCode;
        this.bizType = socialCard.bizType;
        this.templateData = socialCard.templateData;
        this.ext = socialCard.ext;
        this.state = socialCard.state;
        this.templateId = socialCard.templateId;

        // lastModifyTime is only raised, never lowered, so copying an older card keeps the newer
        // timestamp.
        if(socialCard.lastModifyTime > this.lastModifyTime)
            this.lastModifyTime = socialCard.lastModifyTime;
    }

    public void parse2SocialCard(String userId, LFCPBFeed feed, long fetchTime ){
        this.userId = userId;
        this.clientCardId = feed.clientId;
        this.cardId = feed.feedId;
        // A missing createTime becomes 0, which sorts such a card last within its state group.
        this.createTime = feed.createTime == null ? 0 : feed.createTime;
        this.sceneCode = feed.sceneCode;
        this.bizType = feed.bizType;
        this.templateId = feed.templateId;
        this.templateData = feed.templateData;
        this.ext = feed.ext;
        this.bizNo = feed.bizNo;
        // This overload always overwrites lastModifyTime with the fetch time and leaves state and
        // other fields it does not set unchanged.
        this.lastModifyTime = fetchTime;
    }

    public static int compare(long x, long y) {
        // Compares without subtraction, so extreme long values cannot overflow into the wrong
        // sign.
        return (x < y) ? -1 : ((x == y) ? 0 : 1);
    }
}
