package com.alipay.mobile.beehive.photo.ui;

import com.alipay.mobile.beehive.service.PhotoMenu;

/**
 * Hears the pages of a photo browser: a page shown, a move across pages, a tap and a long press.
 */
public interface PhotoPagerListener {

    void onPageSelected(int position, int total, String path);

    void onPageScrolledAcross(int fromPosition, int toPosition, String fromPath, String toPath);

    void onPageClicked();

    /**
     * @return true when the long press is handled here
     */
    boolean onPageLongClicked(String path, int position);

    /**
     * Also hears the browser's menu entries.
     */
    interface V2 extends PhotoPagerListener {
        /**
         * @return true when the menu is handled here
         */
        boolean onMenuClicked(PhotoMenu photoMenu);
    }
}
