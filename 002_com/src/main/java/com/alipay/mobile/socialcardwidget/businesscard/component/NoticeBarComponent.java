/*
 * Shows a one-line notice made of a prefix and a suffix text, and any tap routes to the bound
 * action. onFinishInflate looks up the two text views, onInflate sets the horizontal orientation
 * and the click listener, onBindData stores the card and data, and onRefreshView fills the texts
 * and hides the whole bar when neither is shown.
 */
package com.alipay.mobile.socialcardwidget.businesscard.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.component.BaseLinearComponentView;
import com.alipay.mobile.socialcardwidget.base.component.IBaseComponent.ImageDownloadProxy;
import com.alipay.mobile.socialcardwidget.base.model.component.data.ComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.data.NoticeBarComponentData;
import com.alipay.mobile.socialcardwidget.base.model.component.layout.ComponentLayoutData;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

public class NoticeBarComponent extends BaseLinearComponentView implements OnClickListener {
    private TextView prefixView, suffixView;
    /**
     * Null until onBindData runs; while it is null, onRefreshView leaves the texts and visibility
     * unchanged.
     */
    private NoticeBarComponentData noticeBarData;
    private ComponentLayoutData layoutData;

    public NoticeBarComponent(Context context) {
        this(context, null);
    }

    public NoticeBarComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onBindData(BaseCard cardData, ComponentData componentData, ComponentLayoutData componentLayoutData, ImageDownloadProxy mImageDownloadProxy) {
        mCardData = cardData;
        noticeBarData = (NoticeBarComponentData) componentData;
        layoutData = componentLayoutData;
        this.mImageDownloadProxy = mImageDownloadProxy;
    }

    @Override
    public void onClick(View v) {
        if (noticeBarData != null) {
            if (layoutData != null) {
                // The position log under key 102 needs layout data; the jump to mAction runs
                // either way.
                mCardData.putProcessedData(102, SocialLogUtil.getComponentSpmString(mCardData, layoutData.mLayoutIndex));
            }
            BaseCardRouter.jump(mCardData, noticeBarData.mAction);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prefixView = (TextView) findViewById(R.id.notice_bar_perfix);
        suffixView = (TextView) findViewById(R.id.notice_bar_suffix);
    }

    @Override
    public void onForceRefreshView() {

    }

    @Override
    public void onInflate(Context context) {
        setOrientation(HORIZONTAL);
        // Click handling is attached once to the whole bar, without checking for an action.
        setOnClickListener(this);
    }

    @Override
    public void onRefreshView() {
        if (noticeBarData != null) {

            int visbility = View.GONE;

            // refreshTextView's results are combined with the non-short-circuit |, so both views
            // are refreshed even when the first call returns true; the bar is VISIBLE if either
            // call returns true and GONE otherwise.
            boolean prefixVisible = refreshTextView(prefixView, noticeBarData.mPrefix);
            boolean suffixVisible = refreshTextView(suffixView, noticeBarData.mSuffix);
            if (prefixVisible | suffixVisible) {
                visbility = View.VISIBLE;
            }

            setVisibility(visbility);
        }
    }
}
