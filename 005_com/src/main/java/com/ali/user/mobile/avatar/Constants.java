package com.ali.user.mobile.avatar;

public class Constants {

    // input types
    public static final String EXTRA_INPUT = "input-type";

    // data url
    public static final String EXTRA_DATA = "data-url";

    // input type values
    public static final int CAMERA = 0;

    /**
     * These int codes must stay distinct so one value picks exactly one input type.
     */
    public static final int PICTURE = 1;

    public static final int BMPBUFFER = 2;

}
