package com.ant.phone.imu;

public final class R {

    public static final class string {
        /**
         * Resource id looked up by this name; the value must match the packaged resources.
         */
        public static final int app_name = 2130837504;
    }
}
