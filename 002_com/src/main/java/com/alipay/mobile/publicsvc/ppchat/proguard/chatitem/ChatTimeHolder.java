/*
 * Holds the views of one chat row and shows or hides its timestamp: bindMessage picks a time by
 * message direction, formats it with formatTime and shows it in timeView, and getView hands back
 * rootView as the row's view.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

class ChatTimeHolder extends ChatCardBase
{
  public View contentView;
  public APButton actionButton;
  public APImageView avatarView;
  public TextView timeView;
  public APTextView titleView;
  public View rootView;
  // The service header views, bound by ServiceHeaderItemBase.bindViews.
  public APImageView serviceIcon;
  public APTextView serviceName;
  public APButton serviceButton;

  /**
   * The time comes from localTime, or from mct when msgDirection is "r" in any case. Any exception
   * while reading or formatting it, such as a null date, is swallowed, and the time view is then
   * hidden.
   */
  public final void bindMessage(ChatMessage message, boolean showTime)
  {
    if (showTime)
    {
      try
      {
        long l = message.localTime.getTime();
        if ("r".equalsIgnoreCase(message.msgDirection))
          l = message.mct.getTime();
        String time_str = formatTime(l);
        this.timeView.setText(time_str);
        this.timeView.setVisibility(View.VISIBLE);
        // Returning here skips the GONE below. That GONE also runs when showTime is false or an
        // exception was caught.
        return;
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        // hide the time below
      }
      catch (Exception localException)
      {
        // hide the time below
      }
    }
    this.timeView.setVisibility(View.GONE);
  }

  public final View getView()
  {
    return this.rootView;
  }
}
