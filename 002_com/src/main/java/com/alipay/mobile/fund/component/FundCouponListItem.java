/*
 * A selectable coupon row with a title and a checkbox. Each constructor inflates the row layout
 * and keeps references to both children. setItemData stores the coupon, and updateCouponItemState
 * writes its displayName into the title. setChoosingState keeps the checkbox and the title color
 * in step.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.Coupon;

public class FundCouponListItem
  extends RelativeLayout
{
  private Coupon coupon;
  public CheckBox ivCouponCellRightCheckBox;
  public TextView tvCouponCellLeftTitle;
  
  public FundCouponListItem(Context paramContext)
  {
    super(paramContext);
    initViews(paramContext);
  }
  
  public FundCouponListItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    initViews(paramContext);
  }
  
  public FundCouponListItem(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    initViews(paramContext);
  }
  
  /**
   * removeAllViews clears any existing children so the row holds only the inflated layout. Because
   * it is inflated with a null parent, the layout is added with this RelativeLayout's default
   * layout params.
   */
  private void initViews(Context paramContext)
  {
    removeAllViews();
    ViewGroup localViewGroup = (ViewGroup)LayoutInflater.from(paramContext).inflate(R.layout.fund_coupon_cell_item_layout, null);
    this.tvCouponCellLeftTitle = ((TextView)localViewGroup.findViewById(R.id.tvCouponCellLeftTitle));
    this.ivCouponCellRightCheckBox = ((CheckBox)localViewGroup.findViewById(R.id.ivCouponCellRightCheckBox));
    addView(localViewGroup);
  }
  
  @Override
  protected void onLayout(boolean paramBoolean, int paramInt1, int paramInt2, int paramInt3, int paramInt4)
  {
    super.onLayout(paramBoolean, paramInt1, paramInt2, paramInt3, paramInt4);
  }
  
  /**
   * true gives the dark title color and a checked box; false gives the light color and an
   * unchecked box.
   */
  public void setChoosingState(boolean paramBoolean)
  {
    if (paramBoolean) {
      this.tvCouponCellLeftTitle.setTextColor(getResources().getColor(R.color.fund_text_dark_color));
    } else {
      this.tvCouponCellLeftTitle.setTextColor(getResources().getColor(R.color.fund_text_light_color));
    }
    this.ivCouponCellRightCheckBox.setChecked(paramBoolean);
  }
  
  public void setItemData(Coupon paramCoupon)
  {
    this.coupon = paramCoupon;
  }
  
  /**
   * Reads the coupon stored by setItemData, so that must be called first.
   */
  public void updateCouponItemState(float paramFloat)
  {
    this.tvCouponCellLeftTitle.setText(this.coupon.displayName);
  }
}
