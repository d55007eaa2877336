/*
 * Wraps one mutable int index, set by the constructor and changeable later, with no range check.
 */
package com.alipay.mobile.socialcardwidget.layouthelper.style;

/**
 * index定义了cell在所有item中的位置
 */
public class CellStyleMetaData {
    private int index;
    public CellStyleMetaData(int index){
	this.index = index;
    }

    public int getIndex() {
	return index;
    }

    public void setIndex(int index) {
	this.index = index;
    }


}
