/*
 * Bank card row showing a logo, card name, card type and card tail before an arrow, where the
 * name's maximum width is the space left in front of the arrow. That cap is computed only once
 * both setBankcardType and setBankcardTail have run and the arrow has been laid out. If the
 * setters run before layout, the global layout listener added in init computes the cap on a later
 * layout pass instead.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wealth.fund.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

public class FundSelectCardView extends APRelativeLayout
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  ImageView arrow;
  APImageView bankLogoView;
  TextView bankcardName;
  TextView bankcardTail;
  TextView bankcardType;
  /**
   * tailSet and typeSet record which setters have run since the last cap was computed; both are
   * cleared once it is.
   */
  private boolean tailSet = false;

  private boolean typeSet = false;

  private int selectOffsetWidth = 0;

  public FundSelectCardView(Context context)
  {
    super(context);
  }

  public FundSelectCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FundSelectCardView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  private int getBankcardTailWidth() {
    return (int)this.bankcardTail.getPaint().measureText(this.bankcardTail.getText().toString());
  }

  private int getBankcardTypeWidth() {
    return (int)this.bankcardType.getPaint().measureText(this.bankcardType.getText().toString());
  }

  public APImageView getBankcardLogo()
  {
    return this.bankLogoView;
  }

  void init() {
    getViewTreeObserver().addOnGlobalLayoutListener(this);
    this.selectOffsetWidth = getResources().getDimensionPixelSize(R.dimen.bankcard_select_offset_width);
  }

  public FundSelectCardView initNameMaxWidth() {
    // arrow.getLeft() is 0 before layout, so this check leaves the work to onGlobalLayout.
    if ((this.typeSet) && (this.tailSet) && (this.arrow.getLeft() > 0)) {
      int arrowLeft = this.arrow.getLeft();
      // Text widths come from the paint, not from measured view widths. Example: arrow left 600,
      // type 80, tail 60, offset 20 and name left 100 leave 340 pixels for the name.
      int maxWidth = arrowLeft - getBankcardTypeWidth() - getBankcardTailWidth() - this.selectOffsetWidth - this.bankcardName.getLeft();
      LoggerFactory.getTraceLogger().debug("FundSelectCardView", "onGlobalLayout,hasSetType=" + this.typeSet + ",hasSetTail=" + this.tailSet + ",typeWidth=" + this.bankcardType.getMeasuredWidth() + ",nameMaxWidth=" + maxWidth);

      this.tailSet = false;
      this.typeSet = false;
      this.bankcardName.setMaxWidth(maxWidth);
    }
    return this;
  }

  public void onGlobalLayout()
  {
    // The listener is removed only here, on a layout pass that finds both setters have run.
    if ((this.tailSet) && (this.typeSet)) {
      initNameMaxWidth();
      getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
  }

  public void reset()
  {
    this.bankcardName.setText(null);
    this.bankcardTail.setText(null);
    this.bankcardType.setText(null);
    this.bankLogoView.setImageBitmap(null);
  }

  public FundSelectCardView setBankcardName(String cardName) {
    this.bankcardName.setText(cardName);
    return this;
  }

  public FundSelectCardView setBankcardTail(String cardTail) {
    this.tailSet = true;
    this.bankcardTail.setText(cardTail);
    initNameMaxWidth();
    return this;
  }

  public FundSelectCardView setBankcardType(String cardType) {
    this.typeSet = true;
    this.bankcardType.setText(cardType);
    initNameMaxWidth();
    return this;
  }
}
