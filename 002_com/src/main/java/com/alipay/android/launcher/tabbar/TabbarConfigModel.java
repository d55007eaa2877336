package com.alipay.android.launcher.tabbar;

import android.graphics.drawable.Drawable;

/**
 * How one tab of the tab bar is dressed: its icons for the normal and the selected state and its
 * title colours ("#rrggbb" strings). success tells whether a configuration was found for the tab.
 */
public class TabbarConfigModel {

    public boolean success;

    private Drawable defaultImage;
    private Drawable selectedImage;
    private String defaultTitleColor;
    private String selectTitleColor;

    public Drawable getDefaultImage() {
        return defaultImage;
    }

    public void setDefaultImage(Drawable defaultImage) {
        this.defaultImage = defaultImage;
    }

    public Drawable getSelectedImage() {
        return selectedImage;
    }

    public void setSelectedImage(Drawable selectedImage) {
        this.selectedImage = selectedImage;
    }

    public String getDefaultTitleColor() {
        return defaultTitleColor;
    }

    public void setDefaultTitleColor(String defaultTitleColor) {
        this.defaultTitleColor = defaultTitleColor;
    }

    public String getSelectTitleColor() {
        return selectTitleColor;
    }

    public void setSelectTitleColor(String selectTitleColor) {
        this.selectTitleColor = selectTitleColor;
    }
}
