/*
 * Holds a time-limited tab customisation read from a JSON global config: tab name, normal and
 * selected colors, and two icon urls. Unless the config is unchanged and the model already ready,
 * parseConfig resets state, parses the JSON, then takes each icon from the image service's local
 * cache or starts an AsyncDownLoadIcon that later calls downLoadSuccess. isModelReady is true only
 * while the feature is open, server time lies in the start/end window and both icons are present.
 * downLoadSuccess, isModelReady and the icon loading in parseConfig synchronize on the instance;
 * the new-model flag is set after each full parse and consumed through newerCompareAndSet.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.model;

import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.ReusableBitmapDrawable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.TimeService;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TabNameModelImpl
  implements TabNameContract.Model
{
  private long endDate = 0L;
  private boolean mIsHasNewModel = false;
  /**
   * Raw config string, stored only after it passes the openFlag and end-date checks.
   */
  private String mLastConfig;
  private Drawable mNormalDrawable;
  private Drawable mSelectedDrawable;
  private String normalColor;
  private String normalImgUrl;
  private boolean openFlag = false;
  private String selectedColor;
  private String selectedImgUrl;
  private long startDate = 0L;
  private String tabName;

  public TabNameModelImpl()
  {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  private long getServerTime()
  {
    return ((TimeService)AlipayUtils.findServiceByInterface(TimeService.class)).getServerTime();
  }
  
  /**
   * Returns an icon only when the image service already has a local file path for the url; the
   * file is decoded synchronously on the calling thread.
   */
  private Drawable getTabIcon(String url)
  {
    String path = ((MultimediaImageService)AlipayUtils.getExtServiceByInterface(MultimediaImageService.class)).getOriginalImagePath(url);
    if (StringUtils.isNotEmpty(path)) {
      return new ReusableBitmapDrawable(BitmapFactory.decodeFile(path));
    }
    return null;
  }
  
  /**
   * Tab name, colors, urls and mLastConfig survive this reset; only flags, dates and icons are
   * cleared.
   */
  private void initialize()
  {
    this.openFlag = false;
    this.mIsHasNewModel = false;
    this.endDate = 0L;
    this.startDate = 0L;
    this.mSelectedDrawable = null;
    this.mNormalDrawable = null;
  }
  
  private long parseDateTime(JSONObject object, String key)
  {
    // Parsed in the device's default time zone; a missing, empty or unparseable value yields 0.
    String value = parseString(object, key);
    if (StringUtils.isNotEmpty(value))
    {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      try
      {
        long time = format.parse(value).getTime();
        return time;
      }
      catch (ParseException e)
      {
        LogCatLog.printStackTraceAndMore(e);
      }
    }
    return 0L;
  }
  
  private String parseString(JSONObject object, String key)
  {
    // A missing key gives an empty string; a non-string value is converted, for example the number
    // 5 becomes "5".
    Object value = object.get(key);
    if (value != null) {
      return value.toString();
    }
    return "";
  }
  
  /**
   * Matches the url case-insensitively and ignores a url that matches neither icon. If both urls
   * are equal, both icons are set.
   */
  public void downLoadSuccess(String url, Drawable drawable)
  {
    // Same lock as isModelReady and the icon block in parseConfig, so a download result cannot
    // interleave with them.
    synchronized (this)
    {
      if (StringUtils.equalsIgnoreCase(url, this.normalImgUrl)) {
        this.mNormalDrawable = drawable;
      }
      if (StringUtils.equalsIgnoreCase(url, this.selectedImgUrl)) {
        this.mSelectedDrawable = drawable;
      }
    }
  }
  
  public ColorStateList getColorStateList()
  {
    try
    {
      // A missing or malformed color string makes parseColor throw, so the method returns null.
      int normal = Color.parseColor(this.normalColor);
      int selected = Color.parseColor(this.selectedColor);
      // pressed, selected, default
      return new ColorStateList(new int[][] { { 16842919 }, { 16842913 }, new int[0] }, new int[] { selected, selected, normal });
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("TabNameContract", "getColorStateList" + e.toString());
    }
    return null;
  }
  
  public StateListDrawable getStateListDrawable()
  {
    if ((this.mNormalDrawable == null) || (this.mSelectedDrawable == null)) {
      return null;
    }
    StateListDrawable stateListDrawable = new StateListDrawable();
    // A state list uses the first entry whose states all hold, so the empty default set must come
    // last.
    stateListDrawable.addState(new int[] { 16842919 }, this.mSelectedDrawable);
    stateListDrawable.addState(new int[] { 16842913 }, this.mSelectedDrawable);
    stateListDrawable.addState(new int[0], this.mNormalDrawable);
    stateListDrawable.setBounds(0, 0, CommonUtils.dp2Px(52.0F), CommonUtils.dp2Px(26.0F));
    return stateListDrawable;
  }
  
  public String getTabName()
  {
    return this.tabName;
  }
  
  public boolean isModelReady()
  {
    synchronized (this)
    {
      if (!this.openFlag) {
        return false;
      }
      long serverTime = getServerTime();
      // The window is half-open: with startDate 1000 and endDate 2000, server time 1000 passes and
      // 2000 fails; startDate 0 sets no lower limit.
      if ((serverTime < this.startDate) || (serverTime >= this.endDate)) {
        return false;
      }
      return (this.mNormalDrawable != null) && (this.mSelectedDrawable != null);
    }
  }
  
  public boolean newerCompareAndSet(boolean expected, boolean hasNewModel)
  {
    // Not locked; for example, expected true while the flag is true clears it and returns true,
    // and a second identical call returns false.
    if (expected == this.mIsHasNewModel)
    {
      this.mIsHasNewModel = hasNewModel;
      return true;
    }
    return false;
  }
  
  public void parseConfig()
  {
    String configValue = GlobalConfigHelper.getConfigValue("O2O_INLAND_TAB_CHANGE_IMG");
    if (StringUtils.isEmpty(configValue)) {
      initialize();
      return;
    }
    // unchanged config with a ready model needs no reload
    if ((configValue.equals(this.mLastConfig)) && (isModelReady())) {
      return;
    }
    initialize();
    LogCatLog.d("TabNameContract", configValue);
    try
    {
      JSONObject config = JSONObject.parseObject(configValue);
      if ((config == null) || (config.isEmpty())) {
        return;
      }
      if (config.containsKey("openFlag")) {
        this.openFlag = config.getBoolean("openFlag").booleanValue();
      }
      long serverTime = getServerTime();
      this.endDate = parseDateTime(config, "endDate");
      // Stopping here leaves mIsHasNewModel false and mLastConfig unchanged, so the same config is
      // parsed again on the next call.
      if ((!this.openFlag) || (this.endDate <= 0L) || (serverTime >= this.endDate)) {
        return;
      }
      this.mLastConfig = configValue;
      this.startDate = parseDateTime(config, "startDate");
      this.tabName = parseString(config, "tabName");
      this.normalColor = parseString(config, "normalColor");
      this.selectedColor = parseString(config, "selectedColor");
      this.normalImgUrl = parseString(config, "normalImgUrl");
      this.selectedImgUrl = parseString(config, "selectedImgUrl");
    }
    catch (Exception e)
    {
      // Clearing openFlag keeps isModelReady false after a bad config, such as a non-JSON string
      // or a null openFlag value.
      this.openFlag = false;
      LogCatLog.printStackTraceAndMore(e);
      return;
    }
    synchronized (this)
    {
      this.mNormalDrawable = getTabIcon(this.normalImgUrl);
      if (this.mNormalDrawable == null) {
        // AsyncDownLoadIcon ignores an empty url, so a missing icon url leaves that drawable null
        // and the model never becomes ready.
        new AsyncDownLoadIcon(this, this.normalImgUrl);
      }
      this.mSelectedDrawable = getTabIcon(this.selectedImgUrl);
      if (this.mSelectedDrawable == null) {
        new AsyncDownLoadIcon(this, this.selectedImgUrl);
      }
    }
    // Set even while downloads are pending, so a consumer may see a new model before isModelReady
    // is true.
    this.mIsHasNewModel = true;
  }
}
