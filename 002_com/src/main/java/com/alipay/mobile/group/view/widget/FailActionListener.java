package com.alipay.mobile.group.view.widget;

/**
 * 错误时动作
 *
 */
public interface FailActionListener {
    /**
     * FailViewClickListener calls this when the ignore button is tapped.
     */
    void onRetry(); // 重试

    void onCancel(); // 取消
}
