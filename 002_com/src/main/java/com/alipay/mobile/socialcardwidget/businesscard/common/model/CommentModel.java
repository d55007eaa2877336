/*
 * Holds one comment or reply on a card: the comment's server and client ids, the id, name and
 * scene name of both the sender and the replied-to user, and the text.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common.model;

import com.alipay.mobile.socialcardwidget.db.model.SyncDownRemindOption;

/**
 * 存放评论、回复评论信息
 */
public class CommentModel {
    public String mCommentId;
    public String mClientCommentId;
    public String mSenderUserId;
    public String mSenderName;
    public String mSenderSceneName;
    public String mReplyedUserId;
    public String mReplyedName;
    public String mReplyedSceneName;
    public String mCommentContent;

    public CommentModel()
    {
        
    }

    /**
     * Copies each field one to one from a SyncDownRemindOption; a null option throws
     * NullPointerException on the first read.
     */
    public CommentModel(SyncDownRemindOption object)
    {
        mCommentId = object.oid;
        mClientCommentId = object.cid;
        mSenderUserId = object.uid;
        mSenderName = object.name;
        mSenderSceneName = object.sceneName;
        mReplyedUserId = object.pruid;
        mReplyedName = object.prname;
        mReplyedSceneName = object.prSceneName;
        mCommentContent = object.con; 
    }

}
