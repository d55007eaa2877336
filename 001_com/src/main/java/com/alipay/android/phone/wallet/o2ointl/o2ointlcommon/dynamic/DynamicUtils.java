package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlImageBrowserHelper;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Dynamic模板的工具类方法
 *
 */
public class DynamicUtils {
	private static final String TAG = "DynamicUtils";

	public static final String KEY_TEMPLATES = "DynamicTemplates"; // Key name for values in sharedData, which related to template models.

	/**
	 * Bind image by the width and a width-to-height ratio.
	 * If the view is not measured yet, the image size is derived from the given width and ratio.
	 *
	 * @param img the image view
	 * @param url
	 * @param imageWidth no dp
	 * @param imageHeightRatio the ratio of the width to the height, height = width / ratio. (For example, 2 means width = 2*height)
	 * @param viewType
	 * @param browserType
	 */
	public static void bindImageByRatio(ImageView img, String url, int imageWidth, float imageHeightRatio, int viewType, String browserType) {
		// A ratio of zero or below would divide by zero or give a negative height, so it falls
		// back to 1, a square image.
		if (imageHeightRatio <= 0) {
			imageHeightRatio = 1;
		}

		int viewWidth = img.getMeasuredWidth();
		int viewHeight = img.getMeasuredHeight();
		int width, height;
		// Before layout the measured size is 0, so height comes from width: width 300 with ratio 2
		// gives 150, and the cast truncates, so 301 also gives 150.
		if (viewWidth <= 0 || viewHeight <= 0) {
			width = imageWidth;
			height = (int) (imageWidth / imageHeightRatio);
		} else {
			width = viewWidth;
			height = viewHeight;
		}

		O2oIntlImageBrowserHelper.getInstance().bindImage(img, url, viewType, width, height, browserType);
	}

	/**
	 * Bind image by a fraction of the screen width and a width-to-height ratio.
	 *
	 * @param img the image view
	 * @param url
	 * @param imageWidthInScreen divisor of the screen width, like full screen-width is 1, half-screen width is 2. Values <= 0 are treated as 1.
	 * @param imageHeightRatio the ratio of the width to the height, height = width / ratio. (For example, 2 means width = 2*height)
	 */
	public static void bindImageByRatioAverageScreenWidth(ImageView img, String url, int imageWidthInScreen, float imageHeightRatio, int viewType, String browserType) {
		if (imageWidthInScreen <= 0) {
			imageWidthInScreen = 1;
		}

		Resources res = img.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		// Integer division: a 1080 px wide screen with divisor 2 gives 540, with divisor 7 gives
		// 154.
		bindImageByRatio(img, url,dm.widthPixels / imageWidthInScreen, imageHeightRatio, viewType, browserType);
	}

	/**
	 * Bind image by the measured view size, falling back to the layout params.
	 *
	 * @param img the image view
	 * @param url
	 * @param viewType
	 * @param browserType
	 */
	public static void bindImageByViewSize(ImageView img, String url, int viewType, String browserType) {
		int viewWidth = img.getMeasuredWidth();
		int viewHeight = img.getMeasuredHeight();
		int imageWidth = viewWidth;
		int imageHeight = viewHeight;
		// The fallback runs only when both measured sides are 0 or less; if just one is, the
		// measured values pass through.
		if (viewWidth <= 0 && viewHeight <= 0) {
			ViewGroup.LayoutParams lp = img.getLayoutParams();
			if (null != lp) {
				// MATCH_PARENT (-1) and WRAP_CONTENT (-2) are clamped to 0. With no layout params
				// the measured values are kept.
				imageWidth = Math.max(0, lp.width);
				imageHeight = Math.max(0, lp.height);
			}
		}

		O2oIntlImageBrowserHelper.getInstance().bindImage(img, url, viewType, imageWidth, imageHeight, browserType);
	}

	/**
	 * Get screen size(px).
	 *
	 * @param context
	 * @return (0,0) if context is null, (x, y) here x means width, y means height.
	 */
	public static Point getScreenSize(Context context) {
		Point screenSize = new Point(0, 0);
		// (0,0) is returned only for a null context.
		if (null == context) {
			return screenSize;
		}

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); // 获取窗口的管理器
        if (null != windowManager) {
	        Display display = windowManager.getDefaultDisplay();
	        if (null != display) {
		        // getSize fills the point in place; DisplayMetrics is read only when the window
		        // manager or display is unavailable.
		        display.getSize(screenSize);

		        return screenSize;
	        }
        }

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenSize.set(dm.widthPixels, dm.heightPixels);

        return screenSize;
	}

	/**
	 * Parse color in the block template.
	 *
	 * @param color
	 * @param defaultColor
	 * @return defaultColor if exception
	 */
	public static int parseColor(String color, int defaultColor) {
    	if (TextUtils.isEmpty(color)) {
    		return defaultColor;
	    }

    	try {
    		// Accepts forms like "#RRGGBB" and "#AARRGGBB"; anything else throws and is logged.
    		return Color.parseColor(color);
	    } catch (Exception e) {
    		LogCatLog.e(TAG, "Color parse exception: " + color, e);
		    return defaultColor;
	    }
	}

	/**
	 * Set textView StateListColor from a color resource.
	 *
	 * @param textView
	 * @param colorResName like selector_color
	 * @param packageName
	 */
	public static void setStateColorByResName(TextView textView, String colorResName, String packageName) {
		if (null == textView || TextUtils.isEmpty(colorResName)) {
			return;
		}

		try {
			Resources resources = textView.getResources();
			// An unknown name gives id 0, and looking up id 0 throws, which is caught below and
			// leaves the text color unchanged.
			int colorId = resources.getIdentifier(colorResName, "color", packageName);
			ColorStateList csl = resources.getColorStateList(colorId);
			textView.setTextColor(csl);
		} catch (Exception e) {
			LogCatLog.e(TAG, "Get StateListColor ERROR! colorResName=" + colorResName, e);
		}
	}

	/**
	 * Convert dp to pixel(px).
	 *
	 * @param stringValue
	 * @return The default value is 1 if the result is between 0 and 1.
	 */
	public static int stringToPixel(String stringValue) {
		// Bare numbers are converted as half-dp by default.
		return stringToPixel(stringValue, true);
	}

	/**
	 * Convert dp to pixel(px).
	 *
	 * @param stringValue
	 * @param shouldChangeDpToPx
	 * @return The default value is 1 if the result is between 0 and 1.
	 */
	public static int stringToPixel(String stringValue, boolean shouldChangeDpToPx) {
		// Null gives 0; an empty string also ends up as 0 below.
		if (null == stringValue) {
			return 0;
		}

		// Lowercasing lets "DP" and "PX" suffixes match as well.
		stringValue = stringValue.toLowerCase();

		float floatValue = 0;
		if (!TextUtils.isEmpty(stringValue)) {
			try {
				// "10dp" is scaled by dp2Px(10); "10px" is used as 10 with no scaling.
				if (stringValue.endsWith("dp")) {
					floatValue = Float.parseFloat(stringValue.substring(0, stringValue.length() - 2));
					floatValue = CommonUtils.dp2Px(floatValue);
				} else if (stringValue.endsWith("px")) {
					floatValue = Float.parseFloat(stringValue.substring(0, stringValue.length() - 2));
				} else {
					// A bare number counts as half its value in dp: "20" becomes dp2Px(10). Only
					// exactly 1 skips this, and with shouldChangeDpToPx false the number is used
					// as pixels.
					floatValue = Float.parseFloat(stringValue);
					if (floatValue != 1 && shouldChangeDpToPx) { // A value of 1 is kept as is.
						floatValue = CommonUtils.dp2Px(floatValue / 2); // (floatValue / 2)dp
					}
				}
			} catch (IllegalArgumentException e) {
				LogCatLog.e(TAG, "Pixel parse exception: " + stringValue, e);
			}
		}

		// A positive result under one pixel rounds up to 1, e.g. 0.4 becomes 1; negatives are
		// truncated toward zero, e.g. -1.5 becomes -1.
		if (floatValue > 0 && floatValue < 1) {
			return 1;
		}

		return (int) floatValue;
	}

	//--------------------------------------------
	// Json
	//--------------------------------------------

	/**
	 * Null- and exception-safe getters for json objects.
	 */
	public static class Json {
		public static boolean getBooleanSafe(JSONObject jsonObj, String key) {
			return getBooleanSafe(jsonObj, key, false);
		}

		public static boolean getBooleanSafe(JSONObject jsonObj, String key, boolean defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			// defaultValue is used only for a null object or a thrown exception; a missing key
			// gets fastjson's own result, e.g. 0 or false.
			boolean res = defaultValue;
			try {
				res = jsonObj.getBooleanValue(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to boolean exception: " + key, e);
			}
			return res;
		}

		public static double getDoubleSafe(JSONObject jsonObj, String key) {
			return getDoubleSafe(jsonObj, key, 0d);
		}

		public static double getDoubleSafe(JSONObject jsonObj, String key, double defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			double res = defaultValue;
			try {
				res = jsonObj.getDoubleValue(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to double exception: " + key, e);
			}
			return res;
		}

		public static float getFloatSafe(JSONObject jsonObj, String key) {
			return getFloatSafe(jsonObj, key, 0f);
		}

		public static float getFloatSafe(JSONObject jsonObj, String key, float defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			float res = defaultValue;
			try {
				res = jsonObj.getFloatValue(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to float exception: " + key, e);
			}
			return res;
		}

		public static int getIntSafe(JSONObject jsonObj, String key) {
			return getIntSafe(jsonObj, key, 0);
		}

		public static int getIntSafe(JSONObject jsonObj, String key, int defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			int res = defaultValue;
			try {
				res = jsonObj.getIntValue(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to int exception: " + key, e);
			}
			return res;
		}

		public static JSONArray getJSONArraySafe(JSONObject jsonObj, String key) {
			return getJSONArraySafe(jsonObj, key, null);
		}

		public static JSONArray getJSONArraySafe(JSONObject jsonObj, String key, JSONArray defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			// A missing key makes fastjson return null here, not defaultValue.
			JSONArray res = defaultValue;
			try {
				res = jsonObj.getJSONArray(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to JSONArray exception: " + key, e);
			}
			return res;
		}

		public static JSONObject getJSONObjectSafe(JSONObject jsonObj, String key) {
			return getJSONObjectSafe(jsonObj, key, null);
		}

		public static JSONObject getJSONObjectSafe(JSONObject jsonObj, String key, JSONObject defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			JSONObject res = defaultValue;
			try {
				res = jsonObj.getJSONObject(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to JSONObject exception: " + key, e);
			}
			return res;
		}

		public static long getLongSafe(JSONObject jsonObj, String key) {
			return getLongSafe(jsonObj, key, 0l);
		}

		public static long getLongSafe(JSONObject jsonObj, String key, long defaultValue) {
			if (null == jsonObj) {
				return defaultValue;
			}

			long res = defaultValue;
			try {
				res = jsonObj.getLongValue(key);
			} catch (Exception e) {
				LogCatLog.e(TAG, "Cast to long exception: " + key, e);
			}
			return res;
		}
	}
}
