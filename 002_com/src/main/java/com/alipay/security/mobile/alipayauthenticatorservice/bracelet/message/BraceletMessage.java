package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.message;

public class BraceletMessage {
    
    /**
     * =============================================================
     *                             Broadcast
     * =============================================================
     */

    /**
     * The broadcast notify for status change
     */
    public static final String ACTION_BRACELET_STATUS_CHANGED = "com.alipay.security.mobile.action.BRACELET_STATUS_CHANGED";

    /**
     * The bracelet status.
     */
    public static final String EXTRA_BRACELET_STATUS = "com.alipay.security.mobile.extra.BRACELET_STATUS";
    
    public class StatusCode {
        
        public static final int STATUS_DISCONNECTED = 0;
        
        public static final int STATUS_WAITING_CONNECTED = 1;
        
        public static final int STATUS_CONNECTED = 2;
        
        public static final int STATUS_WAITING_AUTH = 3;

        public static final int STATUS_WAITING_CONFIRM = 4;

        /**
         * The status for input password complete
         */
        public static final int STATUS_INPUT_COMPLETED = 5;
        
        /**
         * The status for finish this authentication
         */
        public static final int STATUS_FINISH = 6;

        public static final int STATUS_AUTH_FINISH = 7;
        
        /**
         * Generic error
         */
        public static final int STATUS_FAILED = 0xFF;

        /**
         * The authentication result is success.
         */
        public static final int RESULT_SUCCESS = 100;

        /**
         * The user cancelled
         */
        public static final int RESULT_CANCELED = 102;

        /**
         * The input did not match
         */
        public static final int RESULT_NO_MATCH = 103;

        /**
         * Timed out
         */
        public static final int RESULT_TIMEOUT = 113;
    }
}
