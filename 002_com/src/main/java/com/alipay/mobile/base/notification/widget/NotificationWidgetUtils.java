/*
 * Decides whether and how to show a notification widget. shouldShowWidget gates it on the remote
 * config key android_widget_show, which holds an enable flag and a model|release blacklist.
 * getLayoutNameFromConfig picks a layout name from that config's per-model extInfo map, or from
 * the bundled notification_config.json asset when the config is empty. getRomType classifies the
 * device into an integer code using build.prop, reflection and Build fields.
 * getLayoutFieldForStyle and getLayoutFieldByName turn such a code or name into a Field of the
 * app's generated R$layout class through reflection, and most failures are logged and turned into
 * null, false or a fallback value.
 */
package com.alipay.mobile.base.notification.widget;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

import org.json.JSONObject;

public class NotificationWidgetUtils {

    /**
     * Returns 1 or 3 from build.prop keys, 2 when Build has a hasSmartBar method, then a code from
     * 4 to 13 from MODEL substrings and then BRAND substrings, and 0xFF when nothing matches.
     * Checks run in that order and the first match wins. For example, MODEL "SM-G9600" returns 4
     * at the model step before BRAND is read, and BRAND "Redmi" with an unmatched model returns 3.
     */
    public static int getRomType() {
		Properties mPro = null;
		try {
			// If build.prop is missing or cannot be read, mPro stays empty and the property checks
			// below simply find nothing.
			mPro = new Properties();
			File f = new File(Environment.getRootDirectory(), "build.prop");
			if (f.exists()) {
				FileInputStream mFis = null;
				try {
					mFis = new FileInputStream(f);
					mPro.load(mFis);
					mFis.close();
				} catch (Exception e) {
					LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
				} finally {
					if (null != mFis) {
						try {
							mFis.close();
						} catch (Exception e) {
							LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
						}
					}
				}
			}
		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		}

		if (null != mPro) {
			// The key only has to be present; its value is not read.
			if (mPro.containsKey("ro.build.version.emui")) {
                LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "huawei phone");
				return 1;
			}
			// Any one of these three properties is enough to return 3.
			if ((null != mPro.getProperty("ro.miui.ui.version.code", null))
					|| (null != mPro.getProperty("ro.miui.ui.version.name", null))
					|| (null != mPro.getProperty("ro.miui.internal.storage", null))) {
                LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "xiaomi phone");
				return 3;
			}
		}
		Method mtd;
		try {
			// getMethod throws when Build has no such public method, and the catch logs it and
			// falls through to the model checks. A returned Method is never null, so reaching the
			// next line means the method exists.
			mtd = Build.class.getMethod("hasSmartBar");
			if (mtd != null) {
				LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "meizu phone");
				return 2;
			}
		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		}
        String model = Build.MODEL;
        String brand = Build.BRAND;

        if (!TextUtils.isEmpty(model)) LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "model : " + model.toLowerCase());
        if (!TextUtils.isEmpty(model)) {
            // Matching looks for lower-cased substrings anywhere in MODEL, so both the gt- and sm-
            // prefixes and a name like "OPPO R11" match.
            if (model.toLowerCase().contains("gt-") || model.toLowerCase().contains("sm-")) {
                // samsung
                return 4;
            } else if (model.toLowerCase().contains("oppo")) {
                return 5;
            } else if (model.toLowerCase().contains("vivo")) {
                return 6;
            } else if (model.toLowerCase().contains("zte")) {
                return 7;
            } else if (model.toLowerCase().contains("lenovo")) {
                return 8;
            } else if (model.toLowerCase().contains("htc")) {
                return 9;
            } else if (model.toLowerCase().contains("coolpad")) {
                return 11;
            } else if (model.toLowerCase().contains("gionee")) {
                return 13;
            } else if (model.toLowerCase().contains("motorola")) {
                return 12;
            }
        }

        // Reached only when no model substring matched; adds samsung, redmi or xiaomi, and huawei
        // to the model list.
        if (!TextUtils.isEmpty(brand)) LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "brand : " + brand.toLowerCase());
        if (!TextUtils.isEmpty(brand)) {
            if (brand.toLowerCase().contains("samsung")) {
                // samsung
                return 4;
            } else if (brand.toLowerCase().contains("redmi") || brand.toLowerCase().contains("xiaomi")) {
                return 3;
            } else if (brand.toLowerCase().contains("huawei")) {
                return 1;
            } else if (brand.toLowerCase().contains("oppo")) {
                return 5;
            } else if (brand.toLowerCase().contains("vivo")) {
                return 6;
            } else if (brand.toLowerCase().contains("zte")) {
                return 7;
            } else if (brand.toLowerCase().contains("lenovo")) {
                return 8;
            } else if (brand.toLowerCase().contains("htc")) {
                return 9;
            } else if (brand.toLowerCase().contains("coolpad")) {
                return 11;
            } else if (brand.toLowerCase().contains("gionee")) {
                return 13;
            } else if (brand.toLowerCase().contains("motorola")) {
                return 12;
            }
        }

		// This fallback code is also handled by getLayoutFieldForStyle.
		return 0xFF;
	}

    /**
     * Reads the whole bundled asset notification_config.json into memory, parses it as a JSON
     * object and returns the string stored at key. org.json's optString gives an empty string for
     * a missing key, while a missing asset or bad JSON gives null after logging. The bytes are
     * decoded with the platform default charset.
     */
    private static String getLocalConfigValue(Context context, String key) {
        String value = null;
        try {
            InputStream inputStream = context.getResources().getAssets().open("notification_config.json");
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int ch = 0;
            while ((ch = inputStream.read(buffer)) != -1) {
                bytestream.write(buffer, 0, ch);
            }
            bytestream.close();
            inputStream.close();
            byte[] data = bytestream.toByteArray();
            String result = new String(data);
            JSONObject parseObject = new JSONObject(result);
            value = parseObject.optString(key);

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
        }

        return value;
    }

	/**
	 * Maps a getRomType code to a field of the R$layout class via reflection. Codes 3 and 13 share
	 * the miui layout, 1, 2 and 11 each have their own, and the other listed codes use
	 * alipay_center_normal. A code of 0, any unlisted value, or a missing class or field yields
	 * null.
	 */
	public static Field getLayoutFieldForStyle(int style) {
		Field field = null;
		try {
			// The class name is built from the running package name, so a package p gives
			// p.R$layout.
			Class<?> forName = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName()
					+ ".R$layout");
			switch (style) {
			case 10:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 13:
				field = forName.getDeclaredField("alipay_left_light_miui");
				break;
			case 1:
				field = forName.getDeclaredField("alipay_left_light_emui");
				break;
			case 3:
				field = forName.getDeclaredField("alipay_left_light_miui");
				break;
			case 4:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 2:
				field = forName.getDeclaredField("alipay_right_normal");
				break;
			case 5:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 0xFF:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 12:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 11:
				field = forName.getDeclaredField("alipay_center_light_coolpad");
				break;
			case 9:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 6:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 7:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			case 8:
				field = forName.getDeclaredField("alipay_center_normal");
				break;
			default:
				break;
			}
		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		}
		return field;
	}

	/**
	 * Returns the named field of R$layout, or alipay_center_normal when that name is not declared.
	 * If the class itself cannot be loaded, forName stays null, the fallback lookup also fails,
	 * and null is returned.
	 */
	public static Field getLayoutFieldByName(String layoutName) {
		Field field = null;
		Class<?> forName = null;
		try {
			forName = Class.forName(LauncherApplicationAgent.getInstance().getApplicationContext().getPackageName()
					+ ".R$layout");
			LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "use layout :" + layoutName);
			return forName.getDeclaredField(layoutName);
		} catch (Exception e) {
			try {
				field = forName.getDeclaredField("alipay_center_normal");
			} catch (Exception e1) {
                LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
			}
		}
		return field;
	}

	/**
	 * Returns a layout name for Build.MODEL, or null. With a remote config, enable must parse as
	 * true and extInfo must be a JSON object mapping model names to short codes. For example,
	 * extInfo {"MI 8":"llm"} on MODEL "MI 8" gives alipay_left_light_miui. A code outside the ten
	 * listed leaves the result null.
	 */
	public static String getLayoutNameFromConfig() {
		String layoutName = null;
		String config = fetchWidgetConfig();
        String model = Build.MODEL;
        // An empty model returns null before either config source is used.
        if (TextUtils.isEmpty(model)) {
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "model == null");
            return null;
        }
        if (TextUtils.isEmpty(config)) {
            // The local value skips the short-code table below and is returned as stored, which
            // may be empty or null.
            layoutName = getLocalConfigValue(LauncherApplicationAgent.getInstance().getApplicationContext(), model);
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "config is empty, localConfig = " + layoutName);
            return layoutName;
        }
        com.alibaba.fastjson.JSONObject configJsonObject = null;
        try {
            configJsonObject = com.alibaba.fastjson.JSONObject.parseObject(config);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
        }
        if (configJsonObject == null) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "jsonObject is null, config error, do not show");
            return null;
        }
        String enable = configJsonObject.getString("enable");
        if (TextUtils.isEmpty(enable)) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "enable is empty, do not show");
            return null;
        }
        // Boolean.parseBoolean accepts only "true", in any letter case; any other text disables
        // the widget.
        if (!Boolean.parseBoolean(enable)) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "enable is false, do not show");
            return null;
        }

        String specialLayout = configJsonObject.getString("extInfo");
        LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "specialLayout = " + specialLayout);
        if (TextUtils.isEmpty(specialLayout)) {
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "specialLayout == null");
            return null;
        }
        com.alibaba.fastjson.JSONObject layJsonObject = null;
        try {
            layJsonObject = com.alibaba.fastjson.JSONObject.parseObject(specialLayout);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
        }
        if (layJsonObject == null) {
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "json layout == null");
            return null;
        }
        // The model lookup is an exact, case-sensitive key match.
        String mLayout = layJsonObject.getString(model);
        LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "mLayout :" + mLayout);
        if (!TextUtils.isEmpty(mLayout)) {
            if (TextUtils.equals(mLayout, "cl")) {
                layoutName = "alipay_center_light";
            } else if (TextUtils.equals(mLayout, "cn")) {
                layoutName = "alipay_center_normal";
            } else if (TextUtils.equals(mLayout, "ll")) {
                layoutName = "alipay_left_light";
            } else if (TextUtils.equals(mLayout, "ln")) {
                layoutName = "alipay_left_normal";
            } else if (TextUtils.equals(mLayout, "rl")) {
                layoutName = "alipay_right_light";
            } else if (TextUtils.equals(mLayout, "rn")) {
                layoutName = "alipay_right_normal";
            } else if (TextUtils.equals(mLayout, "llm")) {
                layoutName = "alipay_left_light_miui";
            } else if (TextUtils.equals(mLayout, "clc")) {
                layoutName = "alipay_center_light_coolpad";
            } else if (TextUtils.equals(mLayout, "lle")) {
                layoutName = "alipay_left_light_emui";
            } else if (TextUtils.equals(mLayout, "llmb")) {
                layoutName = "alipay_left_light_miui_bigicon";
            }
        }
        return layoutName;
	}

	/**
	 * Returns true only when the remote config exists, its enable flag is true and the device is
	 * not blacklisted. Any exception, including bad JSON, returns false.
	 */
	public static boolean shouldShowWidget() {
		try {
			String config = fetchWidgetConfig();
			if (TextUtils.isEmpty(config)) {
                LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "config is empty, do not show");
				return false;
			}
			com.alibaba.fastjson.JSONObject configJsonObject = com.alibaba.fastjson.JSONObject.parseObject(config);
			if (configJsonObject == null) {
                LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "jsonObject is null, config error, do not show");
				return false;
			}
			String enable = configJsonObject.getString("enable");
			if (TextUtils.isEmpty(enable)) {
                LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "enable is empty, do not show");
				return false;
			}
			if (!Boolean.parseBoolean(enable)) {
                LoggerFactory.getTraceLogger().error("NotificationWidgetValve", "enable is false, do not show");
				return false;
			}

			// blackList is optional; when it is empty, every device passes once the flag is
			// enabled.
			String blackLists = configJsonObject.getString("blackList");

			String model = Build.MODEL;
			String romVersion = Build.VERSION.RELEASE;
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "model:" + model + " romVersion:" + romVersion);

			if (TextUtils.isEmpty(blackLists)) {
				return true;
			}

			JSONArray blackModes = JSONArray.parseArray(blackLists);

			for (int i = 0; i < blackModes.size(); i++) {
				String blackMode = blackModes.get(i).toString();
				if (!TextUtils.isEmpty(blackMode)) {
					// entries are "model|romVersion"
					String[] split = blackMode.split("\\|");
					String blackModel = null;
					String blackRom = null;
					// An entry with no second part leaves blackRom null, and the index error is
					// only logged.
					try {

						blackModel = split[0];
						blackRom = split[1];
					} catch (Exception e) {
						LoggerFactory.getTraceLogger().info("NotificationWidgetValve", e.toString());
					}

					// An entry is skipped when its own model, the device MODEL or the device
					// RELEASE is empty.
					if (TextUtils.isEmpty(blackModel) || TextUtils.isEmpty(model) || TextUtils.isEmpty(romVersion)) {
						continue;
					}

					// Model and release compare case-insensitively. For example, "sm-g9500|8.0.0"
					// hides the widget on MODEL "SM-G9500" running 8.0.0 but not on 9.
					if (blackModel.equalsIgnoreCase(model)) {
						if (blackRom.equalsIgnoreCase(romVersion) || TextUtils.isEmpty(blackRom)) {
							LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "in blacklist phone, do not show");
							return false;
						}
					}
				}
			}

			return true;
		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
			return false;
		}
	}

	/**
	 * Reads the android_widget_show key from the ConfigService found on the micro application
	 * context. It returns null if the lookup or the read fails, and both callers treat that like
	 * an empty config.
	 */
	private static String fetchWidgetConfig() {
		String config = null;
		try {
			MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance()
					.getMicroApplicationContext();
			ConfigService configService = microApplicationContext.findServiceByInterface(ConfigService.class.getName());
		    config = configService.getConfig("android_widget_show");
            LoggerFactory.getTraceLogger().info("NotificationWidgetValve", "config :" + config);
		} catch (Exception e) {
            LoggerFactory.getTraceLogger().error("NotificationWidgetValve", e.toString());
		}
		return config;
	}
}
