/*
 * Shows a message list whose title comes from the intent. onCreate inflates pub_svc_trade_page,
 * and setContentView then notifies onViewChanged. That binds the title bar, sets the title and
 * adds a PublicMessageListFragment built from the intent extras.
 */
package com.alipay.mobile.pubsvc.ui;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.publicsvc.ppchat.proguard.chat.PublicMessageListFragment;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PubSvcTradeActivity_
    extends PubSvcTradeActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that turns each setContentView call into an onViewChanged call.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is made current and the activity registered while the parent
        // onCreate runs. The previous notifier is restored before the layout is inflated.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(LayoutIds.pub_svc_trade_page);
    }


    @Override
    public final void onViewChanged(HasViews hasViews) {
        titleBar = ((APTitleBar) hasViews.internalFindViewById(ViewIds.title_bar));

        // Title rules: a non-empty title extra is used as is. Otherwise a click_menu value is
        // rendered with emoji as the title. If both are absent, the layout's title stays.
        String title = null;
        String memo = null;
        try {
            /**
             * 获取查询条件
             */
            title = this.getIntent().getExtras().getString("title");
            if(TextUtils.isEmpty(title)) {
                memo = this.getIntent().getExtras().getString("click_menu");
                if(memo != null) {
                    // Emoji size is the title text size in pixels plus 8, truncated to int: a 40.5
                    // px title gives 48.
                    float textSize = this.titleBar.getTitleTextView().getTextSize() + 8;
                    SpannableStringBuilder spannable = PpChatUtils.renderEmojiText(PubSvcTradeActivity_.this, memo, (int) textSize);
                    titleBar.setTitleText(spannable);
                }
            }else {
                titleBar.setTitleText(title != null ? title : getString(StringIds.record));
            }
            
            // A fragment is added only when the container has none, so a fragment restored after
            // recreation is not duplicated.
            if (this.getFragmentManager().findFragmentById(ViewIds.pub_trade_fragment) == null) {
            PublicMessageListFragment fragment = new PublicMessageListFragment(PubSvcTradeActivity_.this);
            //设置Fragment
            fragment.setArguments(this.getIntent().getExtras());
            FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
                transaction.add(ViewIds.pub_trade_fragment, fragment);
            transaction.commit();
            }
        } catch (Exception e) {
            LogCatUtil.error("publicPlatform", e);
        }
       
    }


    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each variant notifies after the content view is set, so the title bar is rebound and the
        // title set again after every change.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a mismatch fails with ClassCastException at the
        // caller.
        return (T) findViewById(id);
    }
}
