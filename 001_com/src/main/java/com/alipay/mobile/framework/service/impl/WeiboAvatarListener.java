/*
 * Handles the reply to the Weibo users/show request made by getWeiboUserPic. It parses the JSON
 * and passes one avatar URL, chosen by shareType, to the caller's listener. A request error, a
 * parse failure, a missing field or an empty URL all end in onFail.
 */
package com.alipay.mobile.framework.service.impl;

import android.text.TextUtils;

import com.alipay.android.shareassist.api.WeiboApi;
import com.alipay.mobile.common.share.GetWeiboUserPicListener;

import org.json.JSONObject;

final class WeiboAvatarListener
  implements WeiboApi.RequestListener
{
  final GetWeiboUserPicListener listener;
  final ShareServiceImpl owner;
  final int shareType;

  WeiboAvatarListener(ShareServiceImpl paramShareServiceImpl, int paramInt, GetWeiboUserPicListener paramGetWeiboUserPicListener)
  {
    this.owner = paramShareServiceImpl;
    this.shareType = paramInt;
    this.listener = paramGetWeiboUserPicListener;
  }

  @Override
  public final void onError(Exception paramException)
  {
    this.listener.onFail();
  }

  @Override
  public final void onComplete(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // avatar_large is read first as the default for types other than 1, 2 and 3. Because
      // getString throws on a missing key, a reply without avatar_large fails even for type 1 or
      // 3.
      String str = localJSONObject.getString("avatar_large");
      switch (this.shareType)
      {
      case 1:
        str = localJSONObject.getString("profile_image_url");
        break;
      case 2:
        str = localJSONObject.getString("avatar_large");
        break;
      case 3:
        str = localJSONObject.getString("avatar_hd");
        break;
      default:
        break;
      }
      if (!TextUtils.isEmpty(str))
      {
        this.listener.onSuccess(str);
        return;
      }
      this.listener.onFail();
      return;
    }
    catch (Exception localException)
    {
      this.listener.onFail();
    }
  }
}
