/*
 * Callback for left-right swiping of a carousel pager: each scroll step reports the current page
 * index plus how far the swipe has moved, as a fraction and in pixels.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * 左右滑动论播图滑动回调
 */
public interface IViewPagerScroll {
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * 滑动
     *
     * @param position             Position
     * @param positionOffset       后半部分开始的百分比
     * @param positionOffsetPixels 后半部分开始的位置
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
