/*
 * Holds the data for one pop-up menu entry: a caption, a drawable resource id or a Drawable, an
 * int type and an optional map of extra parameters, all settable after construction.
 */
package com.alipay.mobile.commonui.widget.item;

import android.graphics.drawable.Drawable;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.HashMap;

public class PopMenuItem {
    private Drawable drawable;
    /**
     * 0 means no resource id; the Drawable-taking and name-only constructors leave it at 0.
     */
    private int resId = 0;
    private CharSequence name;

    /**
     * Stays null until setExternParam is called.
     */
    private HashMap externParam;

    public PopMenuItem(String name, int rid) {
        this.name = name;
        this.resId = rid;
    }

    public PopMenuItem(CharSequence name, int rid) {
        this.name = name;
        this.resId = rid;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public PopMenuItem(String name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public PopMenuItem(CharSequence name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    /**
     * Leaves drawable null and resId 0, so the entry carries only a caption.
     */
    public PopMenuItem(CharSequence name) {
        this.name = name;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public HashMap getExternParam() {
        return externParam;
    }

    public CharSequence getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }

    /**
     * Set only through setType; it is 0 otherwise.
     */
    private int type;
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setExternParam(HashMap param) {
        externParam = param;
    }

    public void setName(CharSequence name) {
        this.name = name;
    }

    public void setResId(int id) {
        resId = id;
    }

    public void setType(int type) {
        this.type = type;
    }
}
