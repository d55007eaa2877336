/*
 * Persists the sensor collection settings in the "sensor_collect_settings" secure-storage group
 * and rebuilds config objects from them. The saveConfig methods store the keys present in a JSON
 * object as strings. getMobileCashierConfig reads four of those keys back and getKCartConfig reads
 * only the switch. Every method locks on the class object, so a read never interleaves with a
 * save. Read and parse failures are swallowed, leaving a field at whatever value the new config
 * object starts with.
 */
package com.alipay.apmobilesecuritysdk.sensors.config;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.sensors.config.impl.KCartSensorConfig;
import com.alipay.apmobilesecuritysdk.sensors.config.impl.MobileCashierSensorConfig;
import com.alipay.security.mobile.module.commonutils.CommonUtils;
import com.alipay.security.mobile.module.localstorage.SecurityStorageUtils;

import org.json.JSONObject;

/**
 * 存储传感器的采集配置
 */
public class SensorConfigStorage {
        /**
         * 获得mobile cashier的配置
         */
        public static MobileCashierSensorConfig getMobileCashierConfig(Context context) {
            synchronized (SensorConfigStorage.class) {
                MobileCashierSensorConfig sensorConfig = new MobileCashierSensorConfig();
                // Each key has its own try block, so a non-numeric stored value only skips that
                // one field.
                try {
                    String collect_time = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "collectTime");
                    if (CommonUtils.isNotBlank(collect_time)) {
                        // Long.parseLong throws on values such as "1.5" or " 30", and the catch
                        // below absorbs it.
                        sensorConfig.collectTime = Long.parseLong(collect_time);
                    }
                } catch (Throwable e) {
                }

                try {
                    String frequency = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "collectFrequency");
                    if (CommonUtils.isNotBlank(frequency)) {
                        long maxFrequency = 100L;
                        long minFrequency = 0L;
                        long cFrequency = Long.parseLong(frequency);
                        // This clamps the frequency to the range 1..100: 250 becomes 100, 40 stays
                        // 40, and 0 or -3 become 1.
                        if (cFrequency > maxFrequency) {
                            cFrequency = maxFrequency;
                        }
                        // 非正数的频率按1处理
                        sensorConfig.collectFrequency = cFrequency <= minFrequency ? 1L : cFrequency;
                    }
                } catch (Throwable e) {
                }

                try {
                    String interval = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "uploadInterval");
                    if (CommonUtils.isNotBlank(interval)) {
                        sensorConfig.uploadInterval = Long.parseLong(interval);
                    }
                } catch (Throwable e) {
                }

                try {
                    String sSwitch = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "sensorSwitch");
                    if (CommonUtils.isNotBlank(sSwitch)) {
                        sensorConfig.sensorSwitch = Long.parseLong(sSwitch);
                    }
                } catch (Throwable e) {
                }

                // A fresh object is built on each call, so callers never share state through it.
                return sensorConfig;
            }
        }

        /**
         * 保存config
         */
        public static void saveConfig(Context context, String result) {
            synchronized (SensorConfigStorage.class) {
                try {
                    // Malformed JSON throws a JSONException that is caught here, so nothing is
                    // written. Nested locking on the same class is reentrant, so the delegate call
                    // does not deadlock.
                    saveConfig(context, new JSONObject(result));
                } catch (Throwable e) {
                }
            }
        }

        /**
         * 保存config
         */
        public static void saveConfig(Context cxt, JSONObject result) {
            synchronized (SensorConfigStorage.class) {
                try {
                    // Only keys present in the JSON are overwritten, and absent keys keep their
                    // earlier stored value. optString turns a number like 30 into "30", which the
                    // readers can parse. A null result throws, and the exception is caught. If one
                    // write fails, the later keys in this block are skipped.
                    if (result.has("collectTime")) {
                        String config_time = result.optString("collectTime");
                        SecurityStorageUtils.writeValue(cxt, "sensor_collect_settings", "collectTime", config_time);
                    }

                    if (result.has("collectFrequency")) {
                        String frequency = result.optString("collectFrequency");
                        SecurityStorageUtils.writeValue(cxt, "sensor_collect_settings", "collectFrequency", frequency);
                    }

                    if (result.has("uploadInterval")) {
                        String interval = result.optString("uploadInterval");
                        SecurityStorageUtils.writeValue(cxt, "sensor_collect_settings", "uploadInterval", interval);
                    }

                    if (result.has("sensorSwitch")) {
                        String sSwitch = result.optString("sensorSwitch");
                        SecurityStorageUtils.writeValue(cxt, "sensor_collect_settings", "sensorSwitch", sSwitch);
                    }
                } catch (Throwable e) {
                }
            }
        }

        /**
         * 获得KCart的配置
         */
        public static SensorConfigBase getKCartConfig(Context context) {
            synchronized (SensorConfigStorage.class) {
                // Only sensorSwitch is loaded here. Every other field keeps the value the new
                // KCartSensorConfig starts with.
                SensorConfigBase sensorConfig = new KCartSensorConfig();
                try {
                    String sSwitch = SecurityStorageUtils.readValue(context, "sensor_collect_settings", "sensorSwitch");
                    if (CommonUtils.isNotBlank(sSwitch)) {
                        sensorConfig.sensorSwitch = Long.parseLong(sSwitch);
                    }
                } catch (Throwable e) {
                }

                return sensorConfig;
            }
        }
    }
