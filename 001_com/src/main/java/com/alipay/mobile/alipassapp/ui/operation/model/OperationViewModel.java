/*
 * Serializable model with public fields for the operation view; PageChangeListener reads and
 * rewrites its bizType through the shared OperationState.viewModel. Operations are kept both as a
 * list and in a JSON string field.
 */
package com.alipay.mobile.alipassapp.ui.operation.model;

import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.android.mvp.IModel;

import java.io.Serializable;
import java.util.List;

public class OperationViewModel implements IModel, Serializable {
    public int bgColor;

    public String bizType;

    public String firstTitle;

    public String jsonOperations;

    public List<Operation> operations;

    public String passId;

    public String secondTitle;

    public String title;

    public String trendUrl;

    public String url;

    public String altText;
}
