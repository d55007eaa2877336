/*
 * Home-page response that adds page metadata to the inherited blocks, templates and sub-block ids:
 * the page name and version, pull-refresh info, city details with an open flag, search word and
 * hint, colours and display flags.
 */
package com.alipay.mobilecsa.common.service.rpc.response.dynamic;

import com.alipay.mobilecsa.common.service.rpc.model.CityInfo;
import com.alipay.mobilecsa.common.service.rpc.model.PullRefreshInfo;

import java.io.Serializable;

public class HomePageDynamicReponse extends DynamicDetailReponse
  implements Serializable
{

	public boolean needCard;

  public String dynamicPageName;

  public String pageVersion;

  public PullRefreshInfo pullRefreshInfo;

  public boolean cityOpen;

  public String searchWord;

  public String searchHint;

  public String backgroundColor;

  public String activityStage;

  public String travelType;
  
  public CityInfo cityInfo;
  
  public boolean showSwitchButton;
}
