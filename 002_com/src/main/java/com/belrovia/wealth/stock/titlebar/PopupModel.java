package com.belrovia.wealth.stock.titlebar;

/**
 * One row of the optional list's "more" menu: its icon, its title and whether it shows a red point.
 */
public class PopupModel {
    public int iconRes;
    public String title;
    public boolean showRedPoint;

    public PopupModel(int iconRes, String title, boolean showRedPoint) {
        this.iconRes = iconRes;
        this.title = title;
        this.showRedPoint = showRedPoint;
    }
}
