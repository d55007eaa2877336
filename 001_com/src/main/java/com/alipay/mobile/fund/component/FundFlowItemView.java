/*
 * Renders one step of a vertical flow. renderFlow shows a FundFlowData's title, tip, icon and
 * title color. linkNextFlowItem draws the connector to the next step, using a line image chosen by
 * the two steps' types. Title and tip strings carry inline markup: '|' becomes a line break, an
 * &...& segment becomes a click target, and an @...@ segment names a trailing icon. Names are
 * resolved through FundCommonUtil.getStateResource, and a result of 0 or less is treated as not
 * found. The connector shows only once both the current and the next flow are known, so the two
 * calls may come in either order.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

@EViewGroup(resName="fund_flow_item")
public class FundFlowItemView extends APFrameLayout
{
  // Text between '&' markers is a click target, text between '@' markers names an icon.
  private static final Pattern linkPattern = Pattern.compile("&\\S+&");
  /**
   * Icon names may contain only letters, digits and underscores, while link targets may contain
   * any non-space characters.
   */
  private static final Pattern iconPattern = Pattern.compile("@\\w+@");
  private FundFlowData currentFlow;
  private FundFlowData nextFlow;

  @ViewById
  View flowLineContainer;

  @ViewById
  ImageView flowIcon;

  @ViewById
  View contentLayout;

  @ViewById
  TextView flowTitle;

  @ViewById
  TextView flowTip;

  @ViewById
  View lineLayout;

  @ViewById
  ImageView flowLine;

  public FundFlowItemView(Context context)
  {
    super(context);
  }

  public FundFlowItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public FundFlowItemView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  @AfterViews
  void afterView()
  {
    // On API levels below 11, the gravity of the connector, the icon, the line layout and the
    // content layout is reset to 0, so these four children fall back to the frame's default
    // placement.
    if (Build.VERSION.SDK_INT < 11)
    {
      ViewGroup.LayoutParams layoutParams = this.flowLineContainer.getLayoutParams();
      if ((layoutParams instanceof FrameLayout.LayoutParams))
      {
        FrameLayout.LayoutParams flayoutParams = (FrameLayout.LayoutParams)layoutParams;
        flayoutParams.gravity = 0;
      }
      layoutParams = this.flowIcon.getLayoutParams();
      if ((layoutParams instanceof FrameLayout.LayoutParams))
      {
        FrameLayout.LayoutParams flayoutParams = (FrameLayout.LayoutParams)layoutParams;
        flayoutParams.gravity = 0;
      }
      layoutParams = this.lineLayout.getLayoutParams();
      if ((layoutParams instanceof FrameLayout.LayoutParams))
      {
        FrameLayout.LayoutParams flayoutParams = (FrameLayout.LayoutParams)layoutParams;
        flayoutParams.gravity = 0;
      }
      layoutParams = this.contentLayout.getLayoutParams();
      if ((layoutParams instanceof FrameLayout.LayoutParams))
      {
        FrameLayout.LayoutParams flayoutParams = (FrameLayout.LayoutParams)layoutParams;
        flayoutParams.gravity = 0;
      }
    }
  }

  private void updateFlowLine()
  {
    // Hides the connector until both ends are set. For example, calling linkNextFlowItem before
    // renderFlow first hides it, and the later renderFlow shows it.
    if ((this.currentFlow == null) || (this.nextFlow == null))
    {
      this.flowLineContainer.setVisibility(View.GONE);
    }
    else
    {
      String type1 = this.currentFlow.type;
      String type2 = this.nextFlow.type;
      // The lookup key joins the two types with an underscore, so types "a" and "b" give "a_b". A
      // key with no resource falls back to the gray_gray line.
      int iRes = FundCommonUtil.getStateResource(type1 + "_" + type2);
      iRes = iRes > 0 ? iRes : R.drawable.gray_gray;
      this.flowLineContainer.setVisibility(View.VISIBLE);
      this.flowLine.setImageResource(iRes);
    }
  }

  private void applyText(String text, TextView textView)
  {
    // Null text shows as empty.
    if (null != text)
      text = StringUtils.replace(text, "|", "\n");
    else
      text = "";

    Matcher linkMatcher = linkPattern.matcher(text);

    String linkStr = null;
    // Only the first &...& segment gets a click listener, but replaceAll strips every such
    // segment. For example, "Pay &detail& now" attaches a listener for "detail" and displays "Pay
    // now".
    if (linkMatcher.find())
    {
      linkStr = linkMatcher.group();
      textView.setOnClickListener(new FundFlowItemClickListener(this, linkStr.substring(1, linkStr.length() - 1)));
      text = linkMatcher.replaceAll("");
    }
    Matcher iconMatcher = iconPattern.matcher(text);

    String iconStr = null;
    // The icon pattern runs on text that has already had its links removed. Only the first @...@
    // name is looked up, and it is drawn at the right edge; every @...@ segment is stripped from
    // the text.
    if (iconMatcher.find())
    {
      iconStr = iconMatcher.group();
      int iconRes = FundCommonUtil.getStateResource(iconStr.substring(1, iconStr.length() - 1));
      if (iconRes > 0)
      {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconRes, 0);
      }
      text = iconMatcher.replaceAll("");
    }

    textView.setText(text);
  }

  public void linkNextFlowItem(FundFlowData nextFlow)
  {
    // A null next step hides the connector but leaves the previously stored nextFlow in place.
    if (nextFlow == null)
    {
      this.flowLineContainer.setVisibility(View.GONE);
      return;
    }

    this.nextFlow = nextFlow;
    updateFlowLine();
  }

  public void renderFlow(FundFlowData flow)
  {
    // A null flow leaves the whole view unchanged, including currentFlow.
    if (flow == null)
      return;

    this.currentFlow = flow;

    applyText(flow.title, this.flowTitle);
    applyText(flow.tip, this.flowTip);

    String iconName = flow.icon;
    // The icon is changed only for a non-null name that resolves to a resource; otherwise the
    // previous or layout icon stays.
    if (iconName != null)
    {
      int iconRes = FundCommonUtil.getStateResource(iconName);
      if (iconRes > 0)
        this.flowIcon.setImageResource(iconRes);
    }

    // The value looked up for the flow type is passed straight to setTextColor, and a result of 0
    // keeps the current title color.
    int titleColor = FundCommonUtil.getStateResource(flow.type);
    if (titleColor != 0)
      this.flowTitle.setTextColor(titleColor);

    updateFlowLine();
  }
}
