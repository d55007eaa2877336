/*
 * Dialog listing coupons for the fund transfer-in screen. The constructor inflates the container
 * layout and wires both the background container and the close image to closeClickListener.
 * couponListLayout, couponList, activity and containerClickListener are public so the caller can
 * fill them in.
 */
package com.alipay.mobile.fund.component;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.util.FundCommonUtil;

import java.util.List;

public class CouponSelectedDialog extends Dialog
{
  LinearLayout containerLayout;
  View.OnClickListener closeClickListener = new DismissClickListener(this);
  public View.OnClickListener containerClickListener = new CouponSelectListener(this);
  private ImageView closeImage;
  public LinearLayout couponListLayout;
  public List couponList;
  public FundTransferInActivity activity;
  public float dimRatio;

  public CouponSelectedDialog(Context paramContext, int paramInt)
  {
    super(paramContext, paramInt);
    setContentView(R.layout.fund_coupon_list_dialog_container);
    this.containerLayout = ((LinearLayout)findViewById(R.id.llTransferinCouponContainer));
    this.couponListLayout = ((LinearLayout)findViewById(R.id.llTransferinCouponList));
    this.closeImage = ((ImageView)findViewById(R.id.ivCouponListCloseImageView));
    this.containerLayout.setOnClickListener(this.closeClickListener);
    this.closeImage.setOnClickListener(this.closeClickListener);
  }

  /**
   * activity must be set before show, since its display sizes the window. The window takes the
   * full display width and the display height minus the status bar, for example 1920 minus 60
   * gives 1860.
   */
  @Override
  public void show()
  {
    super.show();
    Display localDisplay = this.activity.getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.width = localDisplay.getWidth();
    localLayoutParams.height = (localDisplay.getHeight() - FundCommonUtil.getStatusBarHeight(getContext()));
    getWindow().setAttributes(localLayoutParams);
  }
}
