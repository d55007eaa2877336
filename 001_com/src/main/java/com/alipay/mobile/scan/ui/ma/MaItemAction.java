/*
 * One action that a more-menu entry runs when it is chosen.
 */
package com.alipay.mobile.scan.ui.ma;

interface MaItemAction {
    void execute();
}
