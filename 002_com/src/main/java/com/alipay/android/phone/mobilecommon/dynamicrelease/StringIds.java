/*
 * Maps each text on the bundle download page to a fixed Android resource id, so code can load a
 * string through a compile-time constant. Each value uses the standard 0xPPTTEEEE layout: the
 * package byte, the type byte 0x07, then a 16-bit entry index.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease;

/**
 * String ids of the dynamic release bundle (package byte 0x2a), the texts of the bundle download page.
 */
public final class StringIds {
    /**
     * Entry indexes start at zero and rise by one per constant in name sort order; for example,
     * downloading gets 0x2a070005, right after download_retry, because '_' sorts before 'i'.
     */
    public static final int cancel_confirm = 0x2a070000;
    public static final int cancel_info = 0x2a070001;
    public static final int download_failed = 0x2a070002;
    public static final int download_failed_info = 0x2a070003;
    public static final int download_retry = 0x2a070004;
    public static final int downloading = 0x2a070005;
    public static final int exit = 0x2a070006;
    public static final int finish = 0x2a070007;
    public static final int finish_info = 0x2a070008;
    public static final int goon_download = 0x2a070009;
    public static final int install_failed = 0x2a07000a;
    public static final int install_failed_info = 0x2a07000b;
    public static final int install_retry = 0x2a07000c;
    public static final int installing = 0x2a07000d;
    public static final int installing_info = 0x2a07000e;
    public static final int no_skip = 0x2a07000f;
    public static final int plugin_already_download = 0x2a070010;
    public static final int plugin_total_size = 0x2a070011;
    public static final int skip_confirm = 0x2a070012;
    public static final int skip_info = 0x2a070013;
}
