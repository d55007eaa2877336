/*
 * Turns HTML font sizes and dp values into pixels and looks up drawables, resource ids, resources
 * and dimensions from a context or from a named bundle through the application's bundle context.
 * Font sizes are clamped to 24–160 before scaling, and dp2Px stores the display density in a
 * static field on first use so later calls reuse it. The bundle helpers that catch exceptions log
 * them and return -1, null or 0.
 */
package com.alipay.mobile.socialcardwidget.richtext;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;

public class HtmlUtils
{
  public static final int MIN_FONT_SIZE = 24;
  public static final int MAX_FONT_SIZE = 160;
  private static float cachedDensity = -1.0F;
  
  public static int getFontSize(float htmlScale, String fontStr)
  {
    int result = 0;
    try
    {
      if ((fontStr.endsWith("px")) || (fontStr.endsWith("pt"))) {
        fontStr = fontStr.substring(0, fontStr.length() - 2);
      }
      if (TextUtils.isEmpty(fontStr)) {
        return 0;
      }
    }
    catch (Exception e)
    {
      // Reached when fontStr is null, since endsWith throws; this check then returns 0.
      if (TextUtils.isEmpty(fontStr)) {
        return 0;
      }
      try
      {
        return Integer.valueOf(fontStr).intValue();
      }
      catch (NumberFormatException e1)
      {
        SocialLogger.error("cawd", e1);
      }
    }
    int fontInt = 0;
    try
    {
      fontInt = Integer.valueOf(fontStr).intValue();
    }
    catch (NumberFormatException e)
    {
      SocialLogger.error("cawd", e);
    }
    // an unparsable size falls back to the minimum
    if (fontInt > 160) {
      fontInt = 160;
    }
    if (fontInt < 24) {
      fontInt = 24;
    }
    // The integer division runs before scaling: 100px gives (100+12)/3 = 37, and with htmlScale
    // 1.5 the result is (int)55.5 = 55.
    result = (int)((fontInt + 12) / 3 * htmlScale);
    return result;
  }
  
  public static int getFontSize3x(String fontStr)
  {
    int fontInt = 0;
    if (!TextUtils.isEmpty(fontStr)) {
      try
      {
        fontInt = Integer.valueOf(fontStr).intValue();
      }
      catch (NumberFormatException e)
      {
        SocialLogger.error("cawd", e);
      }
      if (fontInt > 160) {
        fontInt = 160;
      }
      if (fontInt < 24) {
        fontInt = 24;
      }
    }
    // An empty string skips clamping and yields dp2Px(0) = 0; "48" gives 16 dp, which is 32 px at
    // density 2.
    return dp2Px(fontInt / 3);
  }
  
  public static Drawable getBundleDrawable(Context context, String imgsrc)
  {
    Drawable result = null;
    
    // imgsrc has the form [bundle/][package/]drawableName
    String[] keys = imgsrc.split("/");
    String drawableName = keys[(keys.length - 1)];
    String packageName = "";
    if (context != null) {
      packageName = context.getPackageName();
    }
    // A package segment in the path overrides the context's package name.
    if (keys.length >= 2) {
      packageName = keys[(keys.length - 2)];
    }
    String bundleName = "";
    if (keys.length >= 3) {
      bundleName = keys[(keys.length - 3)];
    }
    Resources resources = null;
    // Three or more segments select the bundle's resources; otherwise the context's are used, and
    // with a null context the result stays null.
    if (keys.length >= 3) {
      resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
    } else if (context != null) {
      resources = context.getResources();
    }
    if (resources != null)
    {
      int imgid = resources.getIdentifier(drawableName, "drawable", packageName);
      // getIdentifier returns 0 when no such drawable exists.
      if (imgid > 0)
      {
        result = resources.getDrawable(imgid);
        // Drawables start with empty bounds, so this sizes it to its minimum width and height.
        result.setBounds(0, 0, result.getMinimumWidth(), result.getMinimumHeight());
      }
    }
    return result;
  }
  
  public static int getResourceId(String bundleName, String name, String defType, String defPackage)
  {
    // Stays -1 only if the lookup throws; a missing name makes getIdentifier return 0.
    int result = -1;
    try
    {
      Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
      result = resources.getIdentifier(name, defType, defPackage);
    }
    catch (Exception e)
    {
      SocialLogger.info("cawd", e.getMessage());
    }
    return result;
  }
  
  public static int dp2Px(float dpValue)
  {
    if (cachedDensity <= 0.0F)
    {
      DisplayMetrics dm = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
      float density = dm.density;
      // A zero density falls back to 1.5 so sizes are not all zero.
      if (density == 0.0F) {
        density = 1.5F;
      }
      cachedDensity = density;
    }
    // Adding 0.5 rounds to nearest: 3 dp at density 1.5 is 4.5 + 0.5, giving 5 px.
    return (int)(dpValue * cachedDensity + 0.5F);
  }
  
  public static Resources getBundleResources(String bundleName)
  {
    Resources result = null;
    try
    {
      result = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName);
    }
    catch (Exception e)
    {
      SocialLogger.info("cawd", e.getMessage());
    }
    return result;
  }
  
  public static int getDimensionPixelSize(String bundleName, int resId)
  {
    int result = 0;
    try
    {
      // A null bundle Resources throws here and is caught, leaving 0.
      result = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle(bundleName).getDimensionPixelSize(resId);
    }
    catch (Exception e)
    {
      SocialLogger.info("cawd", e.getMessage());
    }
    return result;
  }
}
