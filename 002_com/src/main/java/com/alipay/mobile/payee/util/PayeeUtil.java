/*
 * Static helpers for the payee screens: network and login checks, amount parsing and formatting,
 * window brightness, a retry counter and URL stamping. Two pieces of static state link calls
 * together: savedBrightness connects dimScreen to restoreBrightness, and callCount connects
 * allowRetry to resetCallCount.
 */
package com.alipay.mobile.payee.util;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TimeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.payee.util.fp.Function1;
import com.alipay.mobile.payee.util.fp.Optional;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class PayeeUtil
{
  static final Pattern leadingZerosPattern = Pattern.compile("^0*");
  /**
   * Empty until dimScreen records the brightness it replaced. Each later dimScreen overwrites it,
   * and restoreBrightness does not clear it.
   */
  static Optional savedBrightness = Optional.empty();
  static int callCount;

  public static Resources getPayeeResources()
  {
    return AlipayApplication.getInstance().getBundleContext()
      .getResourcesByBundle("android-phone-wallet-payee");
  }

  public static void dimScreen(Window w)
  {
    WindowManager.LayoutParams lp = w.getAttributes();

    // Brightness is raised to 0.85 only when it is lower, including a negative value, and the old
    // value is kept for restoreBrightness. For example, 0.4 is saved and replaced, while 0.9 is
    // left alone and nothing is saved.
    if (lp.screenBrightness >= 0.85F) {
      return;
    }savedBrightness = Optional.of(Float.valueOf(lp.screenBrightness));
    lp.screenBrightness = 0.85F;
    w.setAttributes(lp);
  }

  public static boolean isNetworkConnected(Context context)
  {
    try
    {
      ConnectivityManager connectivityManager = (ConnectivityManager)context
        .getSystemService("connectivity");
      NetworkInfo active;
      if ((active = connectivityManager.getActiveNetworkInfo()) != null)
      {
        // A network that is available but not yet connected still counts. If anything in this
        // lookup throws, the error is logged and the method returns true.
        if (active.isAvailable() || active.isConnectedOrConnecting()) {
          return true;
        }
        return false;
      }

      return false;
    } catch (Throwable exception) {
      LoggerFactory.getTraceLogger().error("PayeeUtil", "isConnected", exception);
    }return true;
  }

  public static boolean isPositiveAmount(String valueAsString)
  {
    if (!TextUtils.isEmpty(valueAsString))
      try {
        // A value that fails to parse, such as "1,5", gives false rather than an exception.
        return Float.parseFloat(valueAsString) > 0.0F;
      }
      catch (NumberFormatException ignored)
      {
      }
    return false;
  }

  // Normalizes an amount to two decimal places; returns null when it can't.
  public static String formatAmount(String input)
  {
    if (input == null) {
      input = "";
    }
    StringBuilder builder = new StringBuilder();
    input = input.trim();
    // Trimming and stripping leading zeros come first: "007.5" becomes "7.5" and then "7.50"; ".5"
    // and "0.5" both become "0.5" and then "0.50"; "12" becomes "12.00"; "5." splits into one part
    // and gives "5.00".
    input = leadingZerosPattern.matcher(input).replaceFirst("");

    if ((input != null) && (!input.isEmpty()))
    {
      if ((input.length() > 0) && (input.charAt(0) == '.')) {
        input = "0" + input;
      }
      String inputStr = input;
      if (!inputStr.contains(".")) {
        return builder.append(inputStr).append(".00").toString();
      }

      String[] parts = inputStr.split("\\.");
      // More than two decimals, as in "1.234", or a second dot, as in "1.2.3", leaves every branch
      // untaken, so null is returned.
      if (parts.length == 2) {
        if (parts[1].length() == 1) {
          return builder.append(parts[0]).append('.').append(parts[1]).append('0').toString();
        }
        if (parts[1].length() == 2) {
          return inputStr;
        }
      } else if (parts.length == 1) {
        return builder.append(parts[0]).append('.').append("00").toString();
      }
    }

    return null;
  }

  public static void restoreBrightness(Window w)
  {
    Function1 brightnessSetter = new BrightnessSetter(w);
    Optional savedBrightness = PayeeUtil.savedBrightness;
    // Nothing is applied until dimScreen has saved a value.
    if (savedBrightness.value != null)
      brightnessSetter.apply(savedBrightness.value);
  }

  public static boolean allowRetry()
  {
    // The post-increment compares the old count, so after resetCallCount the first five calls
    // return true and the sixth returns false.
    int oldCount = callCount++;
    return oldCount < 5;
  }

  public static String appendServerTime(String urlStr)
  {
    Uri url = Uri.parse(urlStr);
    // A LinkedHashMap keeps the original parameter order; a repeated name keeps only its first
    // value, because getQueryParameter returns the first one.
    LinkedHashMap queryMap = new LinkedHashMap();
    Set names = url.getQueryParameterNames();
    Iterator iterator = names.iterator(); 
    while (iterator.hasNext()) {
      String name = (String)iterator.next();
      queryMap.put(name, url.getQueryParameter(name));
    }

    long serverTime = ((TimeService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
      .findServiceByInterface(TimeService.class.getName())).getServerTime();
    // An existing "t" is overwritten at its old position; otherwise "t" goes last, so "?a=1"
    // becomes "?a=1&t=" followed by the server time.
    queryMap.put("t", String.valueOf(serverTime));
    Uri.Builder builder = url.buildUpon().clearQuery();
    iterator = queryMap.entrySet().iterator(); 
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry)iterator.next();
      builder.appendQueryParameter((String)entry.getKey(), (String)entry.getValue());
    }

    return builder.build().toString();
  }

  public static void resetCallCount()
  {
    callCount = 0;
  }

  public static boolean isLoggedIn()
  {
    AuthService authService = (AuthService)AlipayApplication.getInstance()
      .getMicroApplicationContext()
      .findServiceByInterface(AuthService.class.getName());
    // A missing AuthService counts as logged out.
    return (authService != null) && (authService.isLogin());
  }
}
