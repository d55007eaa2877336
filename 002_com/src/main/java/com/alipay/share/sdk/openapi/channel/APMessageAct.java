package com.alipay.share.sdk.openapi.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.share.sdk.Constant;

/**
 * Carries a request's bundle to the wallet by starting its share entry.
 */
public class APMessageAct
{
  /**
   * Starts the wallet's activity for the target action with the bundle and the sending app's
   * package name (the wallet answers that package). False when no such activity starts.
   */
  public static boolean send(Context context, String target, Bundle bundle)
  {
    Intent intent = new Intent(target);
    intent.setPackage(Constant.ALIPAY_PACKAGE_NAME);
    intent.putExtras(bundle);
    intent.putExtra(Constant.KEY_APP_PACKAGE_NAME, context.getPackageName());
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    try
    {
      context.startActivity(intent);
      return true;
    }
    catch (Exception e)
    {
      return false;
    }
  }
}
