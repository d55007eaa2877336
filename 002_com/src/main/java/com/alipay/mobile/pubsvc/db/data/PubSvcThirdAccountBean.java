/*
 * Serializable bean for one third-party account linked to a user under a public account.
 * PubSvcThirdAccountTable stores and reads only the m-prefixed id, name, menu and remark fields.
 * displayName, realName, memoName, showName, showNameDescribe, canAgented, mInstId and mSection
 * are not persisted, so they are lost on a database round trip. Getters and setters cover only six
 * of the m-prefixed fields; mMenuContent and mRemarkName are assigned directly.
 */
package com.alipay.mobile.pubsvc.db.data;

import java.io.Serializable;
import java.util.List;

public class PubSvcThirdAccountBean
  implements Serializable
{
  /**
   * Fixed at 1 so serialized instances still read after compatible field changes; changing it
   * breaks reading older streams.
   */
  private static final long serialVersionUID = 1L;
  public boolean canAgented;
  public String displayName;
  public String mAgreementId;
  public String mDisplayName;
  public String mInstId;
  public List mMenuContent;
  public String mPublicId;
  public String mRealName;
  /**
   * The query overwrites this default with the column value, which can be null.
   */
  public String mRemarkName = "";
  public int mSection = 0;
  public String mThirdAccountId;
  public String mUserId;
  public String memoName;
  public String realName;
  public String showName;
  public String showNameDescribe;

  public String getmAgreementId()
  {
    return this.mAgreementId;
  }

  public String getmDisplayName()
  {
    return this.mDisplayName;
  }

  public String getmPublicId()
  {
    return this.mPublicId;
  }

  public String getmRealName()
  {
    return this.mRealName;
  }

  public String getmThirdAccountId()
  {
    return this.mThirdAccountId;
  }

  public String getmUserId()
  {
    return this.mUserId;
  }

  public void setmAgreementId(String mAgreementId)
  {
    this.mAgreementId = mAgreementId;
  }

  public void setmDisplayName(String mDisplayName)
  {
    this.mDisplayName = mDisplayName;
  }

  public void setmPublicId(String mPublicId)
  {
    this.mPublicId = mPublicId;
  }

  public void setmRealName(String mRealName)
  {
    this.mRealName = mRealName;
  }

  public void setmThirdAccountId(String mThirdAccountId)
  {
    this.mThirdAccountId = mThirdAccountId;
  }

  public void setmUserId(String mUserId)
  {
    this.mUserId = mUserId;
  }
}
