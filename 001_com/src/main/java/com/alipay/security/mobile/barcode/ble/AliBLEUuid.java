/*
 * Holds the UUID strings for a notification service and characteristic and a separate feedback
 * pair; the GATT callback parses the feedback pair with UUID.fromString to turn on feedback
 * notifications.
 */
package com.alipay.security.mobile.barcode.ble;

public class AliBLEUuid {

    // 通知服务
    public static String NOTIFICATION_SERVICE                       = "00003802-0000-1000-8000-00805f9b34fb";
    public static String NOTIFICATION_CHARACTERISTIC                = "00004a02-0000-1000-8000-00805f9b3400";
    // 通知后响应的服务
    public static String NOTIFICATION_FEEDBACK_SERVICE              = "00003802-0000-1000-8000-00805f9b34fc";
    public static String NOTIFICATION_FEEDBACK_CHARACTERISTIC       = "00004a02-0000-1000-8000-00805f9b3401";
}
