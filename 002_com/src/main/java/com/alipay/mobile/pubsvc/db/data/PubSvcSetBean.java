/*
 * Result of a public account settings request: a result code and message, a button label and URL,
 * set and share info, and a raw list of third-party account infos.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.publiccore.client.model.OfficialAccountSetInfo;
import com.alipay.publiccore.client.model.OfficialAccountShareInfo;

import java.util.List;

public class PubSvcSetBean
{
  public String buttonName;
  public String buttonUrl;
  public OfficialAccountSetInfo officialAccountSetInfo;
  public OfficialAccountShareInfo officialAccountShareInfo;
  public int resultCode;
  public String resultMsg;
  public List thirdPartyAccountInfos;
}
