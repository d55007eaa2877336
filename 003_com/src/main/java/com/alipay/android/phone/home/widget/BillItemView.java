/*
 * Title-bar item that shows a bill label with a badge; a click opens app "20000003" with a source
 * tag, logs the home click and acknowledges the badge. All three constructors funnel into
 * initView, which inflates the layout into this view, binds the badge to a fixed widget id
 * registered with BadgeManager, and shows the label only for certain language ids. The same widget
 * id is passed to ackClick, so the badge registered here is the one acknowledged on click.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.launcher.core.TitleBarItemView;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.home.util.HomeLogAgentUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

public class BillItemView extends TitleBarItemView
  implements View.OnClickListener
{
  private Context context;
  private BadgeView badgeView;
  private APTextView billText;

  public BillItemView(Context context)
  {
    super(context);
    initView(context);
  }

  public BillItemView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initView(context);
  }

  public BillItemView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    initView(context);
    if (Boolean.FALSE.booleanValue())
      ClassVerifier.class.toString();
  }

  private void initView(Context context)
  {
    this.context = context;
    // Inflating with attachToRoot true adds the layout's views as children of this item, so the
    // findViewById calls below search inside it.
    View itemView = LayoutInflater.from(context).inflate(R.layout.billview, this, true);
    this.badgeView = ((BadgeView)itemView.findViewById(R.id.bill_flag));
    this.badgeView.setWidgetId("#AppCenter#20000076");
    BadgeManager.getInstance(context).registerBadgeView(this.badgeView);
    this.billText = ((APTextView)itemView.findViewById(R.id.bill));
    int currrentLanId = LocaleHelper.getInstance().getCurrentLanguage();
    // the bill text is only shown for language ids 1, 3 and 2
    if ((currrentLanId == 1) || (3 == currrentLanId) || (2 == currrentLanId))
      this.billText.setVisibility(0);
    else
      this.billText.setVisibility(8);
    // The whole item is the click target, with this view acting as its own listener.
    setOnClickListener(this);
  }

  @Override
  public void onClick(View v)
  {
    Bundle bundle = new Bundle();
    bundle.putString("sourceId", "20000001#topIcon");
    bundle.putString("returnHome", "NO");
    LauncherAppUtils.startHomeAppWithBundle("20000003", bundle);
    HomeLogAgentUtil.logHomeClick();
    BadgeManager.getInstance(this.context).ackClick("#AppCenter#20000076");
  }
}
