/*
 * Holds two untyped lists, left and right, through plain getters and setters; each stays null
 * until its setter runs.
 */
package com.alipay.android.launcher.beans;

import java.util.List;

public class ItemInfo {

    private List left;
    private List right;

    public List getLeft() {
        return left;
    }

    public List getRight() {
        return right;
    }

    public void setLeft(List left) {
        this.left = left;
    }

    public void setRight(List right) {
        this.right = right;
    }

}
