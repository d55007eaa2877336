/*
 * Shows a placeholder card for two states, no data and no network, and sends a retry or publish
 * action through the menu router when a button is tapped. inflateLayout must run first because it
 * looks up every child view; bindData then sets noNet from the card's templateId and attaches both
 * button listeners. refreshView reads noNet and mSourceTag to pick the image, tip text, card
 * height and which button shows. dispatchMenuAction reads the same two values, so the action type
 * matches what the visible button says.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

public class NoDataNoNet extends BaseCardView {

    private APTextView tipText;

    private APButton retryButton;

    private APImageView noDataIcon;

    private APButton publishedButton;

    /**
     * True for every templateId except "noData", null included; set by bindData and read by
     * refreshView and dispatchMenuAction.
     */
    private boolean noNet;
    private APRelativeLayout contentView;

    /**
     * The type defaults to "retry" and changes only for menuIndex 2 on the "timeline" source.
     * Example: timeline, template "noData", index 2 gives "pub"; the same call while noNet is true
     * gives "retry", which matches the relabelled button. On "home_notification_more" every index
     * gives "retry". Nothing is sent when there is no router.
     */
    protected final void dispatchMenuAction(int menuIndex) {
        if (mMenuRouter != null) {
            MenuModel menuModel = new MenuModel();
            menuModel.type = "retry";
            if (menuIndex == 2 && "timeline".equals(mSourceTag)) {
                menuModel.type = noNet ? "retry" : "pub";
            }
            mMenuRouter.operationDispatcher(menuModel, mCardData);
        }
    }

    @Override
    protected void bindData(BaseCard data, BaseMenuRouter menuRouter, CardDataChangedListener actionListener, RelationProcessor relationProcessor) {
        if("noData".equals(data.templateId)){
            noNet = false;
        }else{
            noNet = true;
        }
        // New listeners are attached on every bind, and each gets this card view.
        retryButton.setOnClickListener(new NoDataNoNetRetryListener(this));
        publishedButton.setOnClickListener(new NoDataNoNetAltListener(this));
    }

    public NoDataNoNet(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_no_data, this);
        contentView = (APRelativeLayout) findViewById(R.id.content_view);
        tipText = (APTextView) findViewById(R.id.tip_text);
        retryButton = (APButton) findViewById(R.id.retry_button);
        publishedButton = (APButton) findViewById(R.id.published_button);
        noDataIcon = (APImageView) findViewById(R.id.no_data_icon);
    }

    @Override
    protected void refreshView(){
       // The tip text is dimmed on every refresh, whatever state or source applies.
       tipText.setAlpha(0.43f);
       if(noNet){
           if("timeline".equals(mSourceTag)
                   || "home_notification_more".equals(mSourceTag)){//时光流页面显示图片，隐藏重试按钮，发布按钮改为重新加载
               // The height change is applied only in the timeline-style branches. Other branches
               // leave the height as the layout or an earlier refresh set it.
               ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
               layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.timeline_error_card_heigh);
               contentView.setLayoutParams(layoutParams);
               noDataIcon.setImageDrawable(getResources().getDrawable(R.drawable.timeline_net_err));
               noDataIcon.setVisibility(View.VISIBLE);
               retryButton.setVisibility(View.GONE);
               publishedButton.setVisibility(View.VISIBLE);
               publishedButton.setText(R.string.no_data_retry);
           }else{//普通页面显示重新加载按钮
               noDataIcon.setVisibility(View.GONE);
               retryButton.setVisibility(View.VISIBLE);
               publishedButton.setVisibility(View.GONE);
           }

           tipText.setText(getResources().getText(R.string.timeline_no_data_nonet_text));
       }else{
           if("timeline".equals(mSourceTag)){
               ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
               layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.timeline_error_card_heigh);
               contentView.setLayoutParams(layoutParams);
               noDataIcon.setImageDrawable(getResources().getDrawable(R.drawable.timeline_no_data));
               tipText.setText(getResources().getText(R.string.timeline_no_data_text));
               publishedButton.setVisibility(View.VISIBLE);
               publishedButton.setText(R.string.timeline_send_published_text);
           }else{
               // Only the tip text is set here. The icon is made visible below without a new
               // drawable, and the publish button's visibility is not touched.
               tipText.setText(getResources().getText(R.string.no_data_text));
           }

           noDataIcon.setVisibility(View.VISIBLE);
           retryButton.setVisibility(View.GONE);
       }
    }

}
