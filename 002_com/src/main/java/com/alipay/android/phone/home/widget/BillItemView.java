/*
 * Title bar item that inflates the bill layout into itself, wires a badge to the shared badge
 * manager and, on tap, starts another app with a fixed source tag. All three constructors end in
 * init, so each way of creating it gets the same children, badge registration and click listener.
 * The bill text is shown only for certain language values. A click also acknowledges the badge
 * with the same widget id it was registered under.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.launcher.core.TitleBarItemView;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

/**
 * BillItemView
 * 
 */
public class BillItemView extends TitleBarItemView implements View.OnClickListener {
    /**
     * 上下文。
     */
    private Context context;
    /**
     * Badge shown on this item; registered with the badge manager during init.
     */
    private BadgeView badgeView;
    /**
     * 账单文本视图。
     */
    private APTextView billText;

    /**
     * 创建一个账单列表项视图。
     */
    public BillItemView(final Context context) {
        super(context);
        this.init(context);
    }

    /**
     * 根据属性创建一个账单列表项。
     */
    public BillItemView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    /**
     * 根据属性与 style 创建一个账单列表项视图。
     */
    public BillItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.init(context);
    }

    /**
     * 视图初始化方法。
     */
    private void init(final Context context) {
        this.context = context;

        final LayoutInflater inflater = LayoutInflater.from(context);
        final int resource = R.layout.billview;
        final boolean attachToRoot = true;
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this item, so the child lookups below search this item.
        final View xml = inflater.inflate(resource, this, attachToRoot);

        this.badgeView = (BadgeView) xml.findViewById(R.id.bill_flag);
        // This widget id must match the one passed to ackClick in onClick, or the click will not
        // clear this badge.
        this.badgeView.setWidgetId("#AppCenter#20000076");
        BadgeManager.getInstance(context).registerBadgeView(this.badgeView);

        
        this.billText = (APTextView) xml.findViewById(R.id.bill);
        // Only language values 1, 2 and 3 show the bill text; any other value hides it with GONE,
        // so it also takes no space.
        int language = LocaleHelper.getInstance().getCurrentLanguage();
        
        // 仅在部分语言下显示账单文字
        if (language == 1 || language == 3 || language == 2) {
            this.billText.setVisibility(View.VISIBLE);
        } else {
            this.billText.setVisibility(View.GONE);
        }
        // The listener is set on the whole item, so a tap anywhere on it, badge included, opens
        // the bill page.
        this.setOnClickListener(this);

    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // sourceId and returnHome are passed as extras to the started app.
        Bundle bundle = new Bundle();
        bundle.putString("sourceId", "20000001#topIcon");
        bundle.putString("returnHome", "NO");
        LauncherAppUtils.startAppWithBundle("20000003", bundle);
        HomeLogAgentUtil.logDefaultIconClick();
        // Acknowledges the click under the same widget id registered in init.
        BadgeManager.getInstance(context).ackClick("#AppCenter#20000076");
    }

}
