/*
 * Message record for a public-account chat, extending MessageRecord with routing fields, the
 * parsed message entry and display flags.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.MessageRecord;
import com.alipay.publiccore.client.message.BaseMsgEntry;

public class PubSvcMessageBean extends MessageRecord
{
  public boolean canAgented;
  public ChatMessage chatMessage;
  public boolean isPush;
  public boolean isShowOutBizNo;
  public boolean isShowTimeLine;
  public String mAgreementId;
  public String mHolderName;
  public String mInstId;
  public BaseMsgEntry mMessageData;
  public String mMonthAndYear;
  public String mPublicId = "";
  public int mSection = 0;
  public String mThirdAccountId = "";

  /**
   * Together with the field initializers, this leaves mMonthAndYear, mPublicId and mThirdAccountId
   * as empty strings and mSection as 0, so those never start null. mAgreementId, mHolderName and
   * mInstId still do.
   */
  public PubSvcMessageBean()
  {
    this.mMonthAndYear = "";
    this.isShowOutBizNo = false;
    this.canAgented = false;
  }
}
