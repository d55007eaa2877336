package com.ant.phone.airecognize;

public final class R$layout {
    public static final int activity_capture = 0x7b030000;
    /**
     * This entry is listed before activity_record_preview yet holds index 2, so the value, not the
     * position, decides which layout it is.
     */
    public static final int loading_view = 0x7b030002;
    public static final int activity_record_preview = 0x7b030001;

    public static final int wwj_layout = 0x7b030003;
}
