package com.alipay.mobile.antui.dialog;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * An entry of the antui list dialogs and menus: a name, an optional icon (a resource id or a
 * drawable), a type that selects the state mark shown after the name, and the caller's own
 * parameters.
 */
public class PopMenuItem {

    private CharSequence name;
    private int resId;
    private Drawable drawable;
    private int type;
    private HashMap externParam;

    public PopMenuItem(CharSequence name) {
        this.name = name;
    }

    public PopMenuItem(CharSequence name, int resId) {
        this.name = name;
        this.resId = resId;
    }

    public PopMenuItem(CharSequence name, Drawable drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    public String getName() {
        return name == null ? null : name.toString();
    }

    public int getResId() {
        return resId;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HashMap getExternParam() {
        return externParam;
    }

    public void setExternParam(HashMap externParam) {
        this.externParam = externParam;
    }
}
