package com.alipay.share.sdk.openapi;

import android.os.Bundle;

/**
 * A message that an app shares into the wallet; its content is one media object.
 */
public class APMediaMessage
{
  /**
   * Content of a share message: it checks its own fields and writes them into the request's bundle.
   */
  public interface IMediaObject
  {
    public boolean isValid();

    public void toBundle(Bundle bundle);
  }
}
