/*
 * Value object pairing an integer category type with a display name; both can be changed after
 * construction and the class is Serializable.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import java.io.Serializable;

public class KbCategory implements Serializable {
    private String categoryName;

    private int categoryType;

    /**
     * The constructor and setter accept any int, so these three values are conventions only and
     * nothing here checks that categoryType is one of them.
     */
    public static final int EXPIRED = 1;
    public static final int NEARBY = 2;
    public static final int OTHER = 3;

    public KbCategory(int categoryType, String categoryName) {
        this.categoryType = categoryType;
        this.categoryName = categoryName;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public int getCategoryType() {
        return this.categoryType;
    }

    public void setCategoryName(String str) {
        this.categoryName = str;
    }

    public void setCategoryType(int i) {
        this.categoryType = i;
    }
}
