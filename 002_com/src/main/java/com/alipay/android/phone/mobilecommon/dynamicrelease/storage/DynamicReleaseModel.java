/*
 * Holds one stored resource-release record. It adds a row id, drt, drv and a processed flag to
 * what BaseResourceItem provides. It also names the table dynamic_release_item and its columns as
 * constants, so each column is spelled the same way wherever it is used.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.storage;

import android.provider.BaseColumns;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.BaseResourceItem;

/**
 * Droid 化快速资源发布的任务记录实体
 */
public class DynamicReleaseModel extends BaseResourceItem implements BaseColumns {
    //region COLUMNS Name
    /**
     * 表名，资源发布灰度任务数据表
     */
    public static final String TABLE_NAME = "dynamic_release_item";
    public static final String COLUMN_NAME_DRT = "drt";
    public static final String COLUMN_NAME_DRV = "drv";
    public static final String COLUMN_NAME_RES_VERSION = "resVersion";
    public static final String COLUMN_NAME_RES_ID = "resId";
    public static final String COLUMN_NAME_RES_TYPE = "resType";
    public static final String COLUMN_NAME_RES_STATUS = "resStatus";
    public static final String COLUMN_NAME_FILE_URL = "fileUrl";
    public static final String COLUMN_NAME_FILE_MD5 = "fileMD5";
    public static final String COLUMN_NAME_FILE_CONTENT = "fileContent";
    public static final String COLUMN_NAME_PROCESSED = "processed";
    //endregion

    public int id;
    public String drt;
    public String drv;

    /**
     * Stored under COLUMN_NAME_PROCESSED; false for a newly created instance.
     */
    public boolean processed;


    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a null drt prints as 'null'. The inherited fields
        // follow through super.toString().
        return "DynamicReleaseModel{" +
                "id='" + id + '\'' +
                ", drt='" + drt + '\'' +
                ", drv='" + drv + '\'' +
                ", processed='" + processed + '\'' +
                ", " + super.toString() +
                '}';
    }
}
