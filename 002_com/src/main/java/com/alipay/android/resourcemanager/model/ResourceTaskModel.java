/*
 * Plain data holder for one task's business type, payload and operation, which uses
 * OPERATION_START or OPERATION_STOP.
 */
package com.alipay.android.resourcemanager.model;

/**
 * taskId对应的数据，存MultimediaFileService
 *
 */
public class ResourceTaskModel {
    public static final String OPERATION_START = "start";
    public static final String OPERATION_STOP = "stop";

    public String type;//业务类型
    public String data;//service返回数据；error：错误提示；component：组件数据；
    public String operation;//携带的操作
}
