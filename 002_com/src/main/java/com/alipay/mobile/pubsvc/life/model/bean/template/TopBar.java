/*
 * Holds the date for a top bar; the no-argument constructor only logs and leaves formatDate null.
 */
package com.alipay.mobile.pubsvc.life.model.bean.template;

import com.alipay.mobile.common.utils.LogCatUtil;

import java.util.Date;

public class TopBar
{
  private static final String TAG = "PP_TopBar";
  public Date formatDate;

  public TopBar()
  {
    LogCatUtil.debug("PP_TopBar", "TopBar()");
  }

  public TopBar(Date paramDate)
  {
    this.formatDate = paramDate;
  }
}
