/*
 * Footer for a list with four child views: a fail button, its text, a loading indicator and an
 * empty marker. The subclass ListViewFooterView_ fills these fields after inflation. showLoading
 * shows the indicator and the loading text in the loading colour and hides the other two. hideAll
 * hides all four. Every method dereferences these fields, so each must run only after inflation
 * finishes.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.group.ColorRes;
import com.alipay.mobile.group.GroupStringIds;

/**
 * list的底部加载视图
 *
 */
public class ListViewFooterView extends APFrameLayout {
    protected View list_more_fail; // 按钮
    protected TextView list_more_text; // 按钮文字
    protected View list_more_loading; // 正在加载中
    protected View list_empty; // list为空

    public ListViewFooterView(Context context) {
        super(context);
    }

    public ListViewFooterView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public ListViewFooterView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
    }

    /**
     * 显示加载中视图
     *
     */
    public final void showLoading() {
        list_more_fail.setVisibility(View.GONE);
        // The loading view is disabled while visible.
        list_more_loading.setEnabled(false);
        list_more_loading.setVisibility(View.VISIBLE);
        list_more_text.setText(getResources().getString(GroupStringIds.footer_loading));
        list_more_text.setTextColor(getResources().getColor(ColorRes.remind_message_bottom_text_loading));
        list_more_text.setVisibility(View.VISIBLE);
        list_empty.setVisibility(View.GONE);
    }
    

    /**
     * 隐藏所有视图
     *
     */
    public final void hideAll() {
        list_empty.setVisibility(View.GONE);
        list_more_fail.setVisibility(View.GONE);
        list_more_loading.setVisibility(View.GONE);
        list_more_text.setVisibility(View.GONE);
    }

    /**
     * 获取点击按钮视图
     */
    public View getTextViewLayout() {
        // Returns the fail view, list_more_fail, not the text view.
        return list_more_fail;
    }

    @Override
    public void setOnClickListener(OnClickListener onclicklistener) {
        // The listener goes on list_more_loading rather than the footer itself. Calling this
        // before the views are injected throws NullPointerException.
        list_more_loading.setOnClickListener(onclicklistener);
    }
}
