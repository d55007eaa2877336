/*
 * Immutable value for one entry of a share menu, holding its display data, an enabled flag, a key,
 * the screen context and a Runnable for the entry's action.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.framework.app.ui.ActivityResponsable;

public final class ShareMenuItem {
    public final ActivityResponsable responsable;
    public final boolean enabled;
    public final int icon;
    public final String name;
    public final int type;
    /**
     * The action is package-private, unlike the other fields, so only code in this package can
     * reach it.
     */
    final Runnable action;
    public final String description;
    public final String key;

    public ShareMenuItem(ActivityResponsable responsable, int type, String name, String description, int icon, Runnable action, boolean enabled, String key) {
        this.responsable = responsable;
        this.type = type;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.action = action;
        this.enabled = enabled;
        this.key = key;
    }
}
