/*
 * Holds one menu entry: label, click action and an ordering value.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

final class MenuEntry {

    /**
     * 显示标题
     */
    String text;

    /**
     * 对应行为
     */
    ItemClickListener action;

    int color;
}
