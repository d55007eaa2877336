/*
 * Carries the parameters of a public-account message request, extending ActionRecord, whose time
 * and action fields the copy constructor also duplicates.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.mobile.publicsvc.ppchat.proguard.model.ActionRecord;

import java.util.Map;

public class PubMessageRequestBean extends ActionRecord
{
  public boolean canAgented;
  public Map extArgs;
  public String mAgreementId;
  public String mDeleteType;
  public String mHolderName;
  public String mInstId;
  public String mMsgId;
  public String mMsgType;
  public String mPublicId;
  public int mSection;
  public String mThirdAccountId;
  public String sourceId;

  public PubMessageRequestBean()
  {
  }

  /**
   * Copies timing, action parameter and routing ids from other and sets beanTime to the copied end
   * time. mMsgId, mMsgType, mDeleteType, mHolderName and mInstId stay null. extArgs refers to the
   * same Map instance as in other.
   */
  public PubMessageRequestBean(PubMessageRequestBean other)
  {
    this.mStartTime = other.mStartTime;
    this.mEndTime = other.mEndTime;
    this.beanTime = this.mEndTime;
    this.mActionParam = other.mActionParam;
    this.mAgreementId = other.mAgreementId;
    this.mPublicId = other.mPublicId;
    this.mThirdAccountId = other.mThirdAccountId;
    this.mSection = other.mSection;
    this.extArgs = other.extArgs;
    this.canAgented = other.canAgented;
    this.sourceId = other.sourceId;
  }
}
