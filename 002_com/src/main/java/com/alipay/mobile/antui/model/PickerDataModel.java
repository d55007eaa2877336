package com.alipay.mobile.antui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a cascade picker column: its name and the items of the next column it leads to
 * (e.g. a province and its cities).
 */
public class PickerDataModel {

    private String name;

    private List<PickerDataModel> subList = new ArrayList<PickerDataModel>();

    public PickerDataModel() {
    }

    public PickerDataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PickerDataModel> getSubList() {
        return subList;
    }

    public void setSubList(List<PickerDataModel> subList) {
        this.subList = subList;
    }
}
