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
        REPLY, COMMENT
    }

    /**
     * Stays null until a caller sets REPLY or COMMENT.
     */
    public MODEL_TYPE mType;

}
