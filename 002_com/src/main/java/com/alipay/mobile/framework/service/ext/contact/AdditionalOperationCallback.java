package com.alipay.mobile.framework.service.ext.contact;

import android.content.Context;
import android.view.View;

/**
 * 其他操作的具体处理
 * 
 */
public interface AdditionalOperationCallback {
    /**
     * 处理方法
     * 
     * @param context
     *            上下文
     * @param view
     *            被点击的按钮
     */
    public abstract void onClick(Context context, View view);
}
