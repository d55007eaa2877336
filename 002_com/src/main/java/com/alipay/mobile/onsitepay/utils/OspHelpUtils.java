/*
 * Helps the on-site pay screens with display and navigation. It converts dp to pixels, builds a
 * pay-channel label that fits one line, opens the pay settings app, saves a preference described
 * by a bundle and dispatches scheme strings. The label code shares two lazily filled static
 * caches: a 16dp text paint and the maximum label width. Both are set from the first context that
 * needs them and are kept for the life of the process.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

public final class OspHelpUtils {
  public static String TAG = "HelpUtils";

  /**
   * A value of -1 means the width has not been measured yet.
   */
  private static int cachedMaxWidth = -1;
  private static Paint textPaint;

  /**
   * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 16dp at density 3.0
   * gives (int) 48.5 = 48.
   */
  public static int dpToPx(Context context, float dp) {
    float f = context.getResources().getDisplayMetrics().density;
    return (int) (0.5F + f * dp);
  }

  private static Paint getTextPaint(Context context) {
    if (textPaint == null) {
      textPaint = new Paint();
      float c = dpToPx(context, 16.0F);
      textPaint.setTextSize(c);
    }
    return textPaint;
  }

  /**
   * A non-empty full name is returned as is. Otherwise the plain name is returned when there is no
   * card type or no context, and in all other cases the name is followed by "cardType(cardNo)".
   * payChannel must not be null, since the first log line reads its fields.
   */
  public static String getFixedChannelName(Context context, OspPayChannelMode payChannel) {
    LoggerFactory.getTraceLogger().debug(TAG, "getFixedChannelName: " +
        "channelName=" + payChannel.channelName +
        ", channelType=" + payChannel.channelType +
        ", cardNo=" + payChannel.cardNo +
        ", cardType=" + payChannel.cardType+
        ",channelFullName="+payChannel.channelFullName);

    String channelName;
    if (!TextUtils.isEmpty(payChannel.channelFullName)) {
      channelName = payChannel.channelFullName;
    } else {
      channelName = payChannel.channelName;
      if (TextUtils.isEmpty(payChannel.cardType) || context == null) {
        LoggerFactory.getTraceLogger().debug(TAG, "return " + channelName);
        return channelName;
      }
      String cardType = channelName;
      String cardInfo = payChannel.cardType + "(" + payChannel.cardNo + ")";
      float cardTypeWidth = getTextPaint(context).measureText(cardType);
      float cardInfoWidth = getTextPaint(context).measureText(cardInfo);

      // Shorten the channel name with "..." so that name and card info fit the available width
      if (cardTypeWidth + cardInfoWidth > getMaxChannelWidth(context)) {
        // Estimates how many characters fit from the average character width. Example: a budget of
        // 900px, card info of 300px and a 10-character name measuring 800px give 80px per
        // character. (900 - 300) / 80 = 7.5 truncates to 7, so the name becomes its first 6
        // characters plus "...".
        int maxCardTypeLength = (int) ((getMaxChannelWidth(context) - cardInfoWidth) / (cardTypeWidth / cardType.length()));
        if (payChannel.channelName.length() <= maxCardTypeLength) {
          channelName = payChannel.channelName;
        } else {
          channelName = payChannel.channelName.substring(0, maxCardTypeLength - 1) + "...";
        }
      }
      channelName = channelName + cardInfo;
    }

    return channelName;
  }

  /**
   * Returns the screen width in pixels minus 100dp. For example, 1080px at density 3.0 gives 1080
   * - 300 = 780.
   */
  private static int getMaxChannelWidth(Context context) {
    if (cachedMaxWidth < 0) {
      WindowManager windowManager = (WindowManager) context.getSystemService("window");
      Point point = new Point();
      windowManager.getDefaultDisplay().getSize(point);
      cachedMaxWidth = point.x - dpToPx(context, 100.0F);
    }
    return cachedMaxWidth;
  }

  /**
   * Only logs when there is no logged-in user info. Otherwise it passes the user's token, ids and
   * setting page values to the target app.
   */
  public static void gotoPaySetting() {
    Bundle param = new Bundle();
    UserInfo userInfo = ((AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName())).getUserInfo();
    if (userInfo == null) {
      LoggerFactory.getTraceLogger().debug(TAG, "userInfo == null");
    } else {
      String externToken = userInfo.getExtern_token();
      param.putInt("settingId", 0);
      param.putString("extern_token", externToken);
      param.putString("user_id", userInfo.getUserId());
      param.putString("loginId", userInfo.getLogonId());
      param.putInt("settingPage", 1);
      AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000056", "20000024", param);
    }
  }

  /**
   * Writes only when both the file name and the key are non-empty, and a missing value is stored
   * as null. commit writes synchronously on the calling thread.
   */
  public static void savePrefFromBundle(Bundle params) {
    if (params != null) {
      String fileName = params.getString("KEY_PREF_FILE_NAME");
      String wxKey = params.getString("KEY_PREF_KEY");
      String value = params.getString("KEY_PREF_VALUE");
      if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(wxKey)) {
        AlipayApplication.getInstance().getApplicationContext()
          .getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(wxKey, value).commit();
      }
    }
  }

  /**
   * scheme must not be null. Any scheme containing "actionType=gotoPaySetting" anywhere is handled
   * locally, and every other scheme goes to the scheme service as a parsed Uri.
   */
  public static void handleScheme(String scheme) {
    if (Boolean.valueOf(scheme.contains("actionType=gotoPaySetting")).booleanValue())
      gotoPaySetting();
    else
      ((SchemeService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme));
  }
}
