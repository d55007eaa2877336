/*
 * Draws one step of a flow: an icon, a title, a tip, and a connecting line toward the next step.
 * renderFlow stores the current step and binds its text, icon and title color; linkNextFlowItem
 * stores the next step. Both end in updateFlowLine, which shows the line only once both steps are
 * known, so they may be called in either order. Icon, color and line resources all come from
 * FundCommonUtil.getStateResource by name.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.FundCommonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FundFlowItemView
  extends APFrameLayout
{
  /**
   * Matches a name of word characters (letters, digits, underscore) wrapped in @ signs.
   */
  private static final Pattern iconPattern = Pattern.compile("@\\w+@");
  /**
   * Matches a run of non-space characters wrapped in & signs.
   */
  private static final Pattern linkPattern = Pattern.compile("&\\S+&");
  View contentLayout;
  private FundFlowData currentFlow;
  ImageView flowIcon;
  ImageView flowLine;
  View flowLineContainer;
  TextView flowTip;
  TextView flowTitle;
  View lineLayout;
  private FundFlowData nextFlow;
  
  public FundFlowItemView(Context paramContext)
  {
    super(paramContext);
  }
  
  public FundFlowItemView(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public FundFlowItemView(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  // "|" marks a line break, "&text&" a clickable part, "@name@" a trailing icon
  private void bindText(String paramString, TextView paramTextView)
  {
    String str1;
    if (paramString != null) {
      str1 = StringUtils.replace(paramString, "|", "\n");
    } else {
      str1 = "";
    }
    // Example: "Tap &12345& to copy|Done" becomes "Tap &12345& to copy\nDone". The link match
    // passes "12345" to CopyTextClickListener and leaves "Tap  to copy\nDone" as the text. Only
    // the first match sets the listener, but replaceAll strips every match.
    Matcher localMatcher1 = linkPattern.matcher(str1);
    if (localMatcher1.find())
    {
      String str2 = localMatcher1.group();
      str2 = str2.substring(1, str2.length() - 1);
      paramTextView.setOnClickListener(new CopyTextClickListener(this, str2));
      str1 = localMatcher1.replaceAll("");
    }
    Matcher localMatcher2 = iconPattern.matcher(str1);
    if (localMatcher2.find())
    {
      String str3 = localMatcher2.group();
      // The name between the @ signs is looked up; a result of 0 or less adds no drawable, but the
      // marker is still removed from the text.
      int k = FundCommonUtil.getStateResource(str3.substring(1, str3.length() - 1));
      if (k > 0) {
        paramTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, k, 0);
      }
      str1 = localMatcher2.replaceAll("");
    }
    paramTextView.setText(str1);
  }
  
  // clears the layout gravity of the child views on API levels below 11
  void afterView()
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      return;
    }
    Object localObject = this.flowLineContainer.getLayoutParams();
    // Only FrameLayout params carry gravity here; any other params type is left unchanged.
    if ((localObject instanceof FrameLayout.LayoutParams)) {
      ((FrameLayout.LayoutParams)localObject).gravity = Gravity.NO_GRAVITY;
    }
    localObject = this.flowIcon.getLayoutParams();
    if ((localObject instanceof FrameLayout.LayoutParams)) {
      ((FrameLayout.LayoutParams)localObject).gravity = Gravity.NO_GRAVITY;
    }
    localObject = this.lineLayout.getLayoutParams();
    if ((localObject instanceof FrameLayout.LayoutParams)) {
      ((FrameLayout.LayoutParams)localObject).gravity = Gravity.NO_GRAVITY;
    }
    localObject = this.contentLayout.getLayoutParams();
    if ((localObject instanceof FrameLayout.LayoutParams)) {
      ((FrameLayout.LayoutParams)localObject).gravity = Gravity.NO_GRAVITY;
    }
  }
  
  /**
   * A null next step hides the line at once and returns before storing anything.
   */
  public void linkNextFlowItem(FundFlowData paramFundFlowData)
  {
    if (paramFundFlowData == null)
    {
      this.flowLineContainer.setVisibility(View.GONE);
      return;
    }
    this.nextFlow = paramFundFlowData;
    updateFlowLine();
  }
  
  /**
   * A null step is ignored. The icon changes only for a positive resource, and the title color
   * only for a nonzero value from getStateResource.
   */
  public void renderFlow(FundFlowData paramFundFlowData)
  {
    if (paramFundFlowData != null)
    {
      this.currentFlow = paramFundFlowData;
      bindText(paramFundFlowData.titleText, this.flowTitle);
      bindText(paramFundFlowData.tipText, this.flowTip);
      if (paramFundFlowData.iconName != null)
      {
        int j = FundCommonUtil.getStateResource(paramFundFlowData.iconName);
        if (j > 0) {
          this.flowIcon.setImageResource(j);
        }
      }
      TextView localTextView = this.flowTitle;
      int i = FundCommonUtil.getStateResource(paramFundFlowData.colorKey);
      if (i != 0) {
        localTextView.setTextColor(i);
      }
      updateFlowLine();
    }
  }
  
  private void updateFlowLine()
  {
    if ((this.currentFlow != null) && (this.nextFlow != null))
    {
      String str1 = this.currentFlow.colorKey;
      String str2 = this.nextFlow.colorKey;
      // The line image is named by joining both color keys with "_": keys "done" and "wait" look
      // up "done_wait", and a result of 0 or less falls back to gray_gray.
      int j = FundCommonUtil.getStateResource(str1 + "_" + str2);
      int i = j;
      if (j <= 0) {
        i = R.drawable.gray_gray;
      }
      this.flowLineContainer.setVisibility(View.VISIBLE);
      this.flowLine.setImageResource(i);
      return;
    }
    this.flowLineContainer.setVisibility(View.GONE);
  }
}
