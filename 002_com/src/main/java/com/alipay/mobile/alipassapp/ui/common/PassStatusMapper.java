/*
 * Maps pass status strings to the drawable and text resources shown for them, and decides whether
 * a status still counts as usable.
 */
package com.alipay.mobile.alipassapp.ui.common;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public final class PassStatusMapper {
    /**
     * Keyed by status string, and several statuses share a resource: closed reuses the expired
     * icon, while commented and un_commented reuse the used icon. A status missing from the map
     * gives null from get.
     */
    public static final Map STATUS_ICONS = new HashMap();
    /**
     * Same keys and the same sharing as STATUS_ICONS. Because the map is public and mutable, any
     * caller can add entries.
     */
    public static final Map STATUS_TEXTS = new HashMap();

    static {
        STATUS_ICONS.put("used", Integer.valueOf(R.drawable.status_used));
        STATUS_ICONS.put("expired", Integer.valueOf(R.drawable.status_expired));
        STATUS_ICONS.put("closed", Integer.valueOf(R.drawable.status_expired));
        STATUS_ICONS.put("presenting", Integer.valueOf(R.drawable.status_presenting));
        STATUS_ICONS.put("presented", Integer.valueOf(R.drawable.status_presented));
        STATUS_ICONS.put("timeout", Integer.valueOf(R.drawable.status_timeout));
        STATUS_ICONS.put("commented", Integer.valueOf(R.drawable.status_used));
        STATUS_ICONS.put("un_commented", Integer.valueOf(R.drawable.status_used));
        STATUS_TEXTS.put("used", Integer.valueOf(R.string.kb_pass_status_used));
        STATUS_TEXTS.put("expired", Integer.valueOf(R.string.kb_pass_status_expired));
        STATUS_TEXTS.put("closed", Integer.valueOf(R.string.kb_pass_status_expired));
        STATUS_TEXTS.put("presenting", Integer.valueOf(R.string.kb_pass_status_presenting));
        STATUS_TEXTS.put("presented", Integer.valueOf(R.string.kb_pass_status_presented));
        STATUS_TEXTS.put("timeout", Integer.valueOf(R.string.kb_pass_status_timeout));
        STATUS_TEXTS.put("commented", Integer.valueOf(R.string.kb_pass_status_used));
        STATUS_TEXTS.put("un_commented", Integer.valueOf(R.string.kb_pass_status_used));
    }

    /**
     * An empty status counts as usable, as do pre_valid and can_use. Any other value, including
     * every status in the maps above, is not usable.
     */
    public static boolean isUsable(String alipassStatus) {
        return StringUtils.isEmpty(alipassStatus) || StringUtils.equals(alipassStatus, "pre_valid") || StringUtils.equals(alipassStatus, "can_use");
    }
}
