/*
 * Shares a web page link; isValid requires webpageUrl to be non-null, non-empty and at most 10240
 * characters before toBundle writes it.
 */
package com.alipay.share.sdk.openapi;

import android.os.Bundle;

import com.alipay.share.sdk.Constant;

public class APWebPageObject
  implements APMediaMessage.IMediaObject
{
  private String logTag = "APSDK.ZFBWebPageObject";
  public String webpageUrl;

  public final boolean isValid()
  {
	  return (this.webpageUrl != null) && (this.webpageUrl.length() != 0) && (this.webpageUrl.length() <= 10240);
  }

  public final void toBundle(Bundle bundle)
  {
    bundle.putString(Constant.KEY_WEBPAGE_URL, this.webpageUrl);
  }
}
