package com.alipay.mobile.common.share;

import java.io.Serializable;

/**
 * One target in a share menu: its share type (a single bit such as 4 or 1024), and for a
 * target of the caller's own its name and icon; alert marks a target to be highlighted.
 */
public class ShareItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private int shareType;
    private String name;
    private int resId;
    private boolean alert;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
