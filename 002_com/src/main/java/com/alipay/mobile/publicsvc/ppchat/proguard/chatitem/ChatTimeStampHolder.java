/*
 * Holds the views of a chat card and binds only its timestamp. Other code fills the public view
 * fields, and this class reads just timeView and contentView. bindMessage shows the formatted time
 * when showTime is true and hides it otherwise. getView returns contentView, so the card has no
 * view until a caller assigns that field.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.pubsvc.ui.widget.AutoScaleTextView;
import com.alipay.mobile.pubsvc.ui.widget.RichTitleLineView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

final class ChatTimeStampHolder extends ChatCardBase
{
  /**
   * contentView, emptyView and emptyText start null. getView passes contentView through unchanged,
   * so it returns null until this field is set.
   */
  public View contentView = null;
  public View emptyView = null;
  public TextView emptyText = null;
  public APButton actionButton;
  public APTextView badgeText;
  public APImageView imageView;
  public LinearLayout itemLayout;
  public APTextView rightTextView;
  public APTextView statusText;
  public AutoScaleTextView scaleTitleView;
  public APTextView subTitleView;
  public APTextView descView;
  public APTextView titleView;
  public APTextView extraView;
    public APTextView footerText;
    public TextView timeView;
    public View headerView;
    public View spacerTwoView;
    public View spacerView;
    public View dividerView;
    public RichTitleLineView titleLine;
    // The notification card's views, bound by NotifyTextItem.createView.
    public View rootView;
    public View mainView;
    public APImageView serviceIcon;
    public APTextView serviceName;
    public APButton serviceButton;
    public LinearLayout bodyMain;
    public APTextView bodyTitleName;
    public APTextView bodyTitleTime;
    public APTextView bodyExtra;
    public AutoScaleTextView bodyContent;
    public APTextView bodyAmount;
    public View amountDivider;
    public APTextView serviceExtraText;
    public APTextView serviceExtraDes;
    public View actionLayout;
    public APTextView actionView;
    public View monthDivideLayout;
    public TextView monthDivide;


    /**
     * No exception is caught here, unlike ChatTimeHolder.bindMessage. A null localTime, or a null
     * mct on an "r" message, throws out of this method and leaves timeView's visibility as it was.
     */
    public final void bindMessage(ChatMessage message, boolean showTime)
    {
        if (showTime)
        {
            long time = message.localTime.getTime();
            // "r" direction messages use mct instead of the local time
            if ("r".equalsIgnoreCase(message.msgDirection))
                time = message.mct.getTime();
            String str = formatTime(time);
            this.timeView.setText(str);
            this.timeView.setVisibility(View.VISIBLE);
        }
        else
        {
            this.timeView.setVisibility(View.GONE);
        }
    }

    public final View getView()
    {
        return this.contentView;
    }
}
