package com.alipay.mobile.socialcardwidget.businesscard.common.model;

/**
 * Comments
 * 存放评论List Cell 
 */
public class TailCellModel {
    public String mCommentId;
    public String mLogo;
    public String mName;
    public String mContent;
    public String mAction;

    public enum MODEL_TYPE {
        REPLY, COMMENT, DEFAULT, REWARD
    }

    /**
     * Stays null until a cell binds its data: DEFAULT while a cell is reset, then the cell's own
     * type (REPLY, COMMENT or REWARD).
     */
    public MODEL_TYPE mType;

}
