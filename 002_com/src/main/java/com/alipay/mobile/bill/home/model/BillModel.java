/*
 * Serializable holder for the data of one bill entry, with public fields and no methods, so
 * callers read and write it directly. Creation time appears both as text and as the long
 * gmtCreate. canDelete and tagStatus are boxed types and can therefore be null.
 */
package com.alipay.mobile.bill.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * 对应账单数据
 *
 */
public class BillModel implements Serializable {

    public String title ;

    public String createTime ;

    public String money ;

    public String consumeStatus ;

    public String status ;

    public String bizType ;

    public String bizSubType ;

    public String createDesc ;

    public String bizInNo ;

    public String sceneId ;

    public long gmtCreate ;

    public String memo ;

    public String month ;

    public Boolean canDelete ;

    public String icon ;

    public String autoJumpType;

    public String  autoJumpUrl ;

    public String oppositeMemGrade;

    public String categoryName ;

    public String subCategoryName ;

    public String isAggregatedRec ;

    public String contentRender ;

    public Integer tagStatus;

    public List tagNameList;
}
