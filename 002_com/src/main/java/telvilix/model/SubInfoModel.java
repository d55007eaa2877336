/*
 * Holds a raw List of sub-info entries, stored and returned by reference.
 */
package telvilix.model;

import java.util.List;

/**
 * 封装业务权益系列的信息
 */

public class SubInfoModel {
    private List subInfoList;

    public List getSubInfoList() {
        return subInfoList;
    }

    public void setSubInfoList(List subInfoList) {
        this.subInfoList = subInfoList;
    }

}
