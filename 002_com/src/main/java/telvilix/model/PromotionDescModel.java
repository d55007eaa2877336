/*
 * Holds a raw, possibly null List of promotion description entries, stored and returned by
 * reference.
 */
package telvilix.model;

import java.util.List;

/**
 * 提示说明
 */

public class PromotionDescModel {
    /**
	 * 活动描述详情列表，可以为空
	 */
	private List o2OVoucherDescList;

    public List getO2OVoucherDescList() {
        return o2OVoucherDescList;
    }

    public void setO2OVoucherDescList(List mO2OVoucherDescList) {
        this.o2OVoucherDescList = mO2OVoucherDescList;
    }
}
