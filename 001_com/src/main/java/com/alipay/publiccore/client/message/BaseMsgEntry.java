package com.alipay.publiccore.client.message;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 基础消息类
 */
public class BaseMsgEntry extends ToString implements Serializable,Comparable<BaseMsgEntry>{
    
    /** 
     * agreementId 
     */
    public String agreementId;

    /** 
     * thirdAccountId 
     */
    public String thirdAccountId;
    
    /*
     * 模板Id
     */
    public String clientTemplateId;
    
    /** 
     * 消息id
     */
    public String msgId;
    
    /** 
     * 消息类型
     */
    public String msgType;
    
    /** 
     * 消息摘要 
     */
    public String summary;
    /** 
     * 消息时间 
     */
    public String time;
    
    /** 
     * 分享开关（Y,N）
     */
    public String shareEnable = "Y";
    
    /** 
     * 反馈开关（Y,N）
     */
    public String feedbackEnable = "Y";
    
    /** 
     * 消息是否被打开 
     */
    public boolean readed;
    
    /** 
     * 消息是否可被删除
     */
    public boolean couldDelete;
    
    /** 
     * 消息被点击是否需要跳出删除提示框
     */
    public boolean clieckedDelete;
    
    /** 
     * 展示的方式
     */
    public String showType = null;
    
    /** 
     * 消息显示参数
     */
    public ShowParam showParam = null;
    
    /** 
     * 点赞次数
     */
    public long likedCount;
    
    /** 
     * 评论次数
     */
    public long commentCount;
    
    /** 
     * 是否可以点赞
     */
    public boolean liked = false;
    
    /** 
     * 是否可以评论
     */
    public boolean comment = false;
    
    /** 
     * 是否已经点赞过
     */
    public boolean alreadyLiked = false;
    
    /** 
     * 是否已经评论过
     */
    public boolean alreadyComment = false;
    
  /**
   * Orders entries by time, newest first, and puts entries with a null time after all timed ones.
   * Only time is compared, so a TreeSet or TreeMap using this order treats two messages with the
   * same time as duplicates.
   */
  public int compareTo(BaseMsgEntry _otherInst) {
      // Two missing times count as equal, which keeps the relation symmetric with the two
      // one-sided checks below.
      if(this.getTime()==null&&_otherInst.getTime()==null){
          return 0;
      }
      // A missing time sorts after any present time. Returning 1 here and -1 below keeps the order
      // consistent whichever side is null.
      if(this.getTime()==null){
          return 1;
      }
      if(_otherInst.getTime()==null){
          return -1;
      }
      int rstInt=0;
      long i1=0;
      long i2=0;
          // A non-null time must parse as a long. Spaces, decimals or values outside the long
          // range make Long.parseLong throw NumberFormatException, which aborts a whole sort.
          i1=Long.parseLong(this.getTime());
          i2=Long.parseLong(_otherInst.getTime());
          // Comparing instead of subtracting avoids overflow on far-apart values. For example, 200
          // against 100 gives 1 here.
          rstInt=i1 >= i2 ? (i1 == i2 ? 0 : 1) : -1;
          // After negation, 200 against 100 gives -1, so the entry with time 200 comes first.
          rstInt=-rstInt; //由大到小排序
      return rstInt;
  }
  
	
	/**
	 * @return the agreementId
	 */
	public String getAgreementId() {
		return agreementId;
	}

	/**
	 * @return the clientTemplateId
	 */
	public String getClientTemplateId() {
		return clientTemplateId;
	}

	/**
	 * @return the commentCount
	 */
	public long getCommentCount() {
		return commentCount;
	}

	/**
	 * @return the feedbackEnable
	 */
	public String getFeedbackEnable() {
		return feedbackEnable;
	}

	/**
	 * @return the likedCount
	 */
	public long getLikedCount() {
		return likedCount;
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}

	/**
	 * @return the msgType
	 */
	public String getMsgType() {
		return msgType;
	}

	/**
	 * @return the shareEnable
	 */
	public String getShareEnable() {
		return shareEnable;
	}

	/**
	 * @return the showParam
	 */
	public ShowParam getShowParam() {
		return showParam;
	}

	/**
	 * @return the showType
	 */
	public String getShowType() {
		return showType;
	}

	/**
	 * @return the summary
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * @return the thirdAccountId
	 */
	public String getThirdAccountId() {
		return thirdAccountId;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the alreadyComment
	 */
	public boolean isAlreadyComment() {
		return alreadyComment;
	}

	/**
	 * @return the alreadyLiked
	 */
	public boolean isAlreadyLiked() {
		return alreadyLiked;
	}

	/**
	 * @return the clieckedDelete
	 */
	public boolean isClieckedDelete() {
		return clieckedDelete;
	}

	/**
	 * @return the comment
	 */
	public boolean isComment() {
		return comment;
	}

	/**
	 * @return the couldDelete
	 */
	public boolean isCouldDelete() {
		return couldDelete;
	}

	/**
	 * @return the liked
	 */
	public boolean isLiked() {
		return liked;
	}

	/**
	 * @return the readed
	 */
	public boolean isReaded() {
		return readed;
	}

	/**
	 * @param agreementId the agreementId to set
	 */
	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	/**
	 * @param alreadyComment the alreadyComment to set
	 */
	public void setAlreadyComment(boolean alreadyComment) {
		this.alreadyComment = alreadyComment;
	}

	/**
	 * @param alreadyLiked the alreadyLiked to set
	 */
	public void setAlreadyLiked(boolean alreadyLiked) {
		this.alreadyLiked = alreadyLiked;
	}

	/**
	 * @param clieckedDelete the clieckedDelete to set
	 */
	public void setClieckedDelete(boolean clieckedDelete) {
		this.clieckedDelete = clieckedDelete;
	}

	/**
	 * @param clientTemplateId the clientTemplateId to set
	 */
	public void setClientTemplateId(String clientTemplateId) {
		this.clientTemplateId = clientTemplateId;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(boolean comment) {
		this.comment = comment;
	}

	/**
	 * @param commentCount the commentCount to set
	 */
	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}

	/**
	 * @param couldDelete the couldDelete to set
	 */
	public void setCouldDelete(boolean couldDelete) {
		this.couldDelete = couldDelete;
	}

	/**
	 * @param feedbackEnable the feedbackEnable to set
	 */
	public void setFeedbackEnable(String feedbackEnable) {
		this.feedbackEnable = feedbackEnable;
	}

	/**
	 * @param liked the liked to set
	 */
	public void setLiked(boolean liked) {
		this.liked = liked;
	}

	/**
	 * @param likedCount the likedCount to set
	 */
	public void setLikedCount(long likedCount) {
		this.likedCount = likedCount;
	}

	/**
	 * @param msgId the msgId to set
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * @param msgType the msgType to set
	 */
	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	/**
	 * @param readed the readed to set
	 */
	public void setReaded(boolean readed) {
		this.readed = readed;
	}

	/**
	 * @param shareEnable the shareEnable to set
	 */
	public void setShareEnable(String shareEnable) {
		this.shareEnable = shareEnable;
	}

	/**
	 * @param showParam the showParam to set
	 */
	public void setShowParam(ShowParam showParam) {
		this.showParam = showParam;
	}

	/**
	 * @param showType the showType to set
	 */
	public void setShowType(String showType) {
		this.showType = showType;
	}

	/**
	 * @param summary the summary to set
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * @param thirdAccountId the thirdAccountId to set
	 */
	public void setThirdAccountId(String thirdAccountId) {
		this.thirdAccountId = thirdAccountId;
	}

	/**
	 * @param time the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}
}
