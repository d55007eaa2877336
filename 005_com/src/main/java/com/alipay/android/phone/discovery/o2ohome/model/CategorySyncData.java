/*
 * Serializable holder that pairs a category id with its food-category sync payload. Callers fill
 * both fields through the setters and read them back through the getters, with no checks on either
 * value.
 */
package com.alipay.android.phone.discovery.o2ohome.model;

import java.io.Serializable;

public class CategorySyncData implements Serializable {
    private FoodCategorySyncData bizData;
    private String               categoryId;

    public FoodCategorySyncData getBizData() {
        return bizData;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setBizData(FoodCategorySyncData bizData) {
        this.bizData = bizData;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

}
