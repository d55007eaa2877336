package com.alipay.mobile.framework.service.ext.contact.uploader;

import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

/**
 * Uploads the phone's contacts of the signed-in user. The work is done by the social contact
 * service: this class records the user's permission there and starts its system contacts upload
 * with the given strategy, whose result reaches the detail callback.
 */
public class ContactsUploader
{
  private final MicroApplicationContext context;
  private final UserInfo userInfo;

  public ContactsUploader(MicroApplicationContext context, UserInfo userInfo)
  {
    this.context = context;
    this.userInfo = userInfo;
  }

  private SocialSdkContactService getContactService()
  {
    if (this.context == null)
      return null;
    return (SocialSdkContactService)this.context.getExtServiceByInterface(SocialSdkContactService.class.getName());
  }

  /**
   * Marks the user as having allowed the upload of the phone's contacts.
   */
  public void permitContactsUpload()
  {
    SocialSdkContactService service = getContactService();
    if ((service != null) && (this.userInfo != null))
      service.permitContactsUpload(this.userInfo.getUserId());
  }

  /**
   * Starts the upload; needForce uploads even inside the strategy's interval. Without the
   * contact service the callback hears (false, 3, false), as for a missing user.
   */
  public void uploadContactsWithErrorCode(ContactsUploaderStrategy strategy, ContactsUploaderDetailCallback callback, boolean needForce)
  {
    SocialSdkContactService service = getContactService();
    if (service == null)
    {
      if (callback != null)
        callback.uploadResult(false, 3, false);
      return;
    }
    service.uploadSystemContactsAsync(strategy, callback, needForce, false);
  }
}
