/*
 * String constants shared by the aspect code: preference keys read at registration, action and
 * service labels, content URI prefixes, a broadcast action and sensor labels, plus IDProducer,
 * which builds identifier strings for permission use and permission requests.
 */
package com.alipay.android.phone.mobilesdk.aspect;

public class AJConstant {
    /**
     * Keys into the "apm-configurations" preferences; RegisterProcessorsTask reads the first two
     * as booleans and the third as an int.
     */
    public static final String KEY_USE_AJ_PROCESSOR = "use_aj_processor";
    public static final String KEY_USE_AJ_PROCESSOR_WITH_MASSIVE_LOG = "use_aj_processor_with_massive_log";
    public static final String KEY_AUTH_MONITOR_MAX_NUM = "auth_monitor_max_num";

    public static class FileAction {
        public static final String DELETE_FILE = "DeleteFile";
    }

    public static class ServiceType {
        public static final String START_SERVICE = "StartService";
        public static final String BIND_SERVICE = "BindService";
    }

    public static class IDProducer {
        public static String forUsePermission(Class accessClz, String permission) {
            // Delegates with a null method name, so no "#" suffix is appended.
            return forUsePermission(accessClz, permission, null);
        }

        /**
         * Builds "usePermissions-", the class name, a dot and the permission, adding "#" and the
         * method name only when it is non-null and non-empty; for example, a null class,
         * permission "P" and method "m" give "usePermissions-UnknownClass.P#m".
         */
        public static String forUsePermission(Class accessClz, String permission, String methodName) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("usePermissions-")
                    .append(accessClz == null ? "UnknownClass" : accessClz.getName())
                    .append('.')
                    .append(permission);
            if (methodName != null && !methodName.isEmpty()) {
                stringBuilder.append('#').append(methodName);
            }
            return stringBuilder.toString();
        }

        /**
         * Carries no class or method, so every request for the same permission yields the same
         * string.
         */
        public static String forRequestPermission(String permission) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("requestPermissions-").append(permission);
            return stringBuilder.toString();
        }
    }

    public static class Uri {
        public static final String URI_SMS = "content://sms";
        public static final String URI_CALL_LOG = "content://call_log";
        public static final String URI_CONTACTS = "content://com.android.contacts";
        public static final String URI_CALENDAR = "content://com.android.calendar";
    }

    public static class Action {
        public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    }

    public static class SensorAction {
        public static final String REGISTER_SENSOR = "RegisterSensor";
        public static final String UNREGISTER_SENSOR = "UnregisterSensor";
    }
}
