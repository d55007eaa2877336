/*
 * Holds a time-limited tab look read from a JSON global config: tab name, normal and selected
 * colors, and normal and selected icons. parseConfig validates openFlag and the date window and
 * stores the strings. It then fills each icon from the local image cache, or starts an
 * AsyncDownLoadIcon whose callback, downLoadSuccess, fills it later. isModelReady is true only
 * while open, with the server time in [startTime, endTime) and both icons present. Icon fields are
 * written under the object's lock, which is shared with the download callback.
 */
package com.alipay.android.phone.discovery.o2ohome.mvp.model;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.mvp.contract.TabNameContract;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.ReusableBitmapDrawable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.service.common.TimeService;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class TabNameModelImpl implements TabNameContract.Model {

    /**
     * Value of openFlag from the last parse; it is forced to false by reset and on a parse
     * exception.
     */
    private boolean open;
    /**
     * Set true only at the end of a fully successful parseConfig; newerCompareAndSet can also flip
     * it.
     */
    private boolean parsed                 = false;
    /**
     * Window bounds in epoch milliseconds from startDate and endDate; each is 0 when the date is
     * absent or unparsable.
     */
    private long    startTime              = 0;
    private long    endTime                = 0;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private String  tabName;
    private String  normalColor;
    private String  selectedColor;
    private String  normalImgUrl;
    private String  selectedImgUrl;
    /**
     * Raw config last accepted past the date checks; it lets parseConfig skip an identical config.
     */
    private String  lastConfig;

    //get local cache
    private static Drawable loadLocalDrawable(String url) {
        // A non-empty cached original-image path is decoded into a reusable drawable; otherwise
        // the method returns null, which tells parseConfig to download.
        Drawable drawable = null;
        MultimediaImageService multimediaImageService = AlipayUtils
                .getExtServiceByInterface(MultimediaImageService.class);
        String localPath = multimediaImageService.getOriginalImagePath(url);
        if (StringUtils.isNotEmpty(localPath)) {
            Bitmap bitmap = BitmapFactory.decodeFile(localPath);
            drawable = new ReusableBitmapDrawable(bitmap);
        }
        return drawable;
    }

    private static String getJsonString(JSONObject jsonObject, String key) {
        // Missing or null keys become an empty string, so callers test for emptiness rather than
        // null.
        Object object = jsonObject.get(key);
        return object != null ? object.toString() : "";
    }

    private void reset() {
        // Clears the flags, window and icons but keeps the string fields and lastConfig, which
        // hold their previous values until a later parse overwrites them.
        open = false;
        parsed = false;
        startTime = 0;
        endTime = 0;
        normalDrawable = null;
        selectedDrawable = null;
    }

    private static long currentServerTime() {
        // Server time is used instead of the device clock, so a wrong local clock does not shift
        // the window.
        TimeService timeService = AlipayUtils.findServiceByInterface(TimeService.class);
        return timeService.getServerTime();
    }

    private static long getJsonDate(JSONObject jsonObject, String key) {
        // Parsed in the device's default time zone; an empty value, or one missing the time part,
        // yields 0.
        String string = getJsonString(jsonObject, key);
        if (StringUtils.isNotEmpty(string)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                return simpleDateFormat.parse(string).getTime();
            } catch (ParseException e) {
                O2OLog.getInstance().error("StackTrace", e);
            }
        }
        return 0;
    }

    @Override
    public void downLoadSuccess(String url, Drawable d) {
        // Locked to pair with the icon writes in parseConfig and the reads in isModelReady; a URL
        // matching neither stored URL (case-insensitive) is dropped.
        synchronized (this) {
            if (StringUtils.equalsIgnoreCase(url, normalImgUrl)) {
                normalDrawable = d;
            } else if (StringUtils.equalsIgnoreCase(url, selectedImgUrl)) {
                selectedDrawable = d;
            }
        }
    }

    @Override
    public ColorStateList getColorStateList() {
        try {
            // Color.parseColor throws on an empty or malformed string, so a missing color ends in
            // null.
            int normalColorInt = Color.parseColor(normalColor);
            int selectedColorInt = Color.parseColor(selectedColor);
            // Order matters: ColorStateList takes the first matching state set, so pressed and
            // selected use the selected color and the trailing empty set catches everything else.
            int[] colors = new int[]{selectedColorInt, selectedColorInt, normalColorInt};
            int[][] myList = new int[3][];
            myList[0] = new int[]{android.R.attr.state_pressed};
            myList[1] = new int[]{android.R.attr.state_selected};
            myList[2] = new int[]{};
            ColorStateList colorStateList = new ColorStateList(myList, colors);
            return colorStateList;
        } catch (Exception e) {
            O2OLog.getInstance().error(TabNameContract.TAG, "getColorStateList" + e.toString());
        }
        return null;
    }

    @Override
    public StateListDrawable getStateListDrawable() {
        // Both icons are required; if either is missing, no selector is built.
        if (normalDrawable != null && selectedDrawable != null) {
            StateListDrawable drawable = new StateListDrawable();

            drawable.addState(new int[]{android.R.attr.state_pressed}, selectedDrawable);
            drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);

            // The empty state set matches any state, so it must come last or it would shadow the
            // pressed and selected entries.
            drawable.addState(new int[]{//normal
            }, normalDrawable);
            drawable.setBounds(0, 0, CommonUtils.dp2Px(70), CommonUtils.dp2Px(26));
            return drawable;
        }
        return null;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public boolean isModelReady() {
        synchronized (this) {
            if (open) {
                long now = currentServerTime();
                // Example: with startTime 100 and endTime 200, a server time of 200 is already
                // outside the window. A missing startDate (0) means the window has no lower bound.
                if (now >= startTime && now < endTime) {
                    if (null != normalDrawable && null != selectedDrawable) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * expect:预期值 update：更新
     *
     * @return 成功
     */
    @Override
    public boolean newerCompareAndSet(boolean expect, boolean update) {
        // Example: newerCompareAndSet(true, false) returns true only if parsed was true, and
        // clears it.
        if (expect == parsed) {
            parsed = update;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void parseConfig() {
        String value = GlobalConfigHelper.getConfigValue(TabNameContract.CONFIG_TAB_CHANGE_IMG);
        if (StringUtils.isEmpty(value)) {
            // An empty config clears the state, so isModelReady becomes false.
            reset();
            return;
        }

        //避免重复解析
        if (value.equals(lastConfig) && isModelReady()) {
            return;
        }
        // Resetting first means any early return below leaves no icons, so the model is not ready.
        reset();
        O2OLog.getInstance().debug(TabNameContract.TAG, value);
        try {
            JSONObject jsonObject = JSONObject.parseObject(value);
            if (jsonObject == null || jsonObject.isEmpty()) {
                return;
            }
            if (jsonObject.containsKey("openFlag")) {
                // A null openFlag fails unboxing; the catch below then sets open to false.
                open = jsonObject.getBoolean("openFlag");
            }

            long now = currentServerTime();
            endTime = getJsonDate(jsonObject, "endDate");
            // These early returns leave the icons null and a window that excludes now, so
            // isModelReady stays false even if open is true.
            if (!open) {
                return;
            }
            if (endTime <= 0) {
                return;
            }
            if (now >= endTime) {
                return;
            }

            //Get config and store
            lastConfig = value;
            startTime = getJsonDate(jsonObject, "startDate");
            tabName = getJsonString(jsonObject, "tabName");
            normalColor = getJsonString(jsonObject, "normalColor");
            selectedColor = getJsonString(jsonObject, "selectedColor");
            normalImgUrl = getJsonString(jsonObject, "normalImgUrl");
            selectedImgUrl = getJsonString(jsonObject, "selectedImgUrl");
        } catch (Exception e) {
            open = false;
            O2OLog.getInstance().error("StackTrace", e);
            return;
        }
        //加载本地Drawable，如果Drawable为null则联网下载
        synchronized (this) {
            // Because the lock is held, a callback on another thread cannot store its drawable
            // until both local lookups have finished, so those lookups never overwrite a download
            // result.
            normalDrawable = loadLocalDrawable(normalImgUrl);
            if (normalDrawable == null) {
                new AsyncDownLoadIcon(this, normalImgUrl);
            }
            selectedDrawable = loadLocalDrawable(selectedImgUrl);
            if (selectedDrawable == null) {
                new AsyncDownLoadIcon(this, selectedImgUrl);
            }
        }
        // Reached only when the config passed every check; early returns and exceptions leave
        // parsed false from reset.
        parsed = true;
    }
}
