/*
 * Shows one auto-transfer entry: a title row with icon and left/right text, a list of key/value
 * rows, and a delete/edit button bar. Callers set it up through chained setters that each return
 * this. setBizId and setOpListener decide what onClick reports: clicks on delete, edit or the
 * title go to the OpListener with the stored id, followed by a tracking event chosen by the static
 * typeEnum. FundAutoTransferItem_.onViewChanged binds the view fields and calls init, so no setter
 * may run before that has happened.
 */
package com.alipay.mobile.fund.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.AutoTransferItemEnum;
import com.alipay.mobile.fund.util.FundSpmTracker;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobilewealth.core.model.models.common.BizItem;

import java.util.List;

public class FundAutoTransferItem
  extends APFrameLayout
  implements View.OnClickListener
{
  /**
   * Static, so one value is shared by every item; it picks the tracking event after a click, and a
   * value other than the two transfer types sends none.
   */
  public static AutoTransferItemEnum typeEnum;
  Button delete;
  Button edit;
  LinearLayout bizItemList;
  FrameLayout operateBtnLayout;
  private FundAutoTransferItem.OpListener opListener;
  TextView tableRightText;
  ImageView tableIconView;
  TextView tableLeftText;
  View titleView;
  /**
   * Starts at -1, so onClick ignores every click until setBizId stores an id of zero or more.
   */
  private int bizId = -1;
  
  public FundAutoTransferItem(Context paramContext)
  {
    super(paramContext);
  }
  
  public FundAutoTransferItem(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public FundAutoTransferItem(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  /**
   * Hides the bar only when it is currently VISIBLE; an INVISIBLE bar is left as it is.
   */
  public FundAutoTransferItem hideOpBtn()
  {
    if (this.operateBtnLayout.getVisibility() == View.VISIBLE) {
      this.operateBtnLayout.setVisibility(View.GONE);
    }
    return this;
  }
  
  /**
   * Must run after delete, edit and titleView are bound, which is why
   * FundAutoTransferItem_.onViewChanged calls it last; this view then receives all three clicks.
   */
  void init()
  {
    this.delete.setOnClickListener(this);
    this.edit.setOnClickListener(this);
    this.titleView.setOnClickListener(this);
  }
  
  public FundAutoTransferItem normal()
  {
    this.tableRightText.setTextColor(Color.parseColor("#999999"));
    return this;
  }
  
  /**
   * A click matches at most one of the three checks, and each check needs a listener and a
   * non-negative id; the listener is called before the tracking event is sent.
   */
  public void onClick(View paramView)
  {
    if ((this.opListener != null) && (paramView == this.delete) && (this.bizId >= 0))
    {
      this.opListener.onDelete(this.bizId);
      if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_IN) {
        FundSpmTracker.trackClickDefault("a124.b3590.c8279.d14605");
      } else if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_OUT) {
        FundSpmTracker.trackClickDefault("a124.b3592.c8301.d14613");
      }
    }
    if ((this.opListener != null) && (paramView == this.edit) && (this.bizId >= 0))
    {
      this.opListener.onEdit(this.bizId);
      if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_IN) {
        FundSpmTracker.trackClickDefault("a124.b3590.c8279.d14606");
      } else if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_OUT) {
        FundSpmTracker.trackClickDefault("a124.b3592.c8301.d14612");
      }
    }
    if ((this.opListener != null) && (paramView == this.titleView) && (this.bizId >= 0))
    {
      this.opListener.onTitleClick(this.bizId);
      if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_IN) {
        FundSpmTracker.trackClickDefault("a124.b3590.c8279.d14576");
      } else if (typeEnum == AutoTransferItemEnum.TYPE_AUTO_TRANSFER_OUT) {
        FundSpmTracker.trackClickDefault("a124.b3592.c8301.d14615");
      }
    }
  }
  
  public FundAutoTransferItem setBizId(int paramInt)
  {
    this.bizId = paramInt;
    return this;
  }
  
  /**
   * Makes the row count of bizItemList equal the list size, then writes each BizItem's name and
   * value into the row at the same index. A null list changes nothing, while an empty list removes
   * every row. With 2 rows and 5 items, 3 rows are appended; with 2 rows and 1 item,
   * removeViews(1, 1) drops the second. Every child is cast to FundAutoTransferKvItem.
   */
  public FundAutoTransferItem setBizItems(List paramList)
  {
    if (paramList != null)
    {
      int i = paramList.size();
      int j = this.bizItemList.getChildCount();
      if (j < i)
      {
        // new rows reuse the layout params of the first row, if there is one
        FrameLayout.LayoutParams localLayoutParams = j > 0 ? new FrameLayout.LayoutParams(this.bizItemList.getChildAt(0).getLayoutParams()) : null;
        for (int k = j; k < i; k++)
        {
          FundAutoTransferKvItem localFundAutoTransferKvItem = FundAutoTransferKvItem_.build(getContext());
          if (localLayoutParams != null) {
            this.bizItemList.addView(localFundAutoTransferKvItem, localLayoutParams);
          } else {
            this.bizItemList.addView(localFundAutoTransferKvItem);
          }
        }
      }
      else if (j > i) {
        this.bizItemList.removeViews(i, j - i);
      }
      for (int m = 0; m < i; m++)
      {
        BizItem localBizItem = (BizItem)paramList.get(m);
        ((FundAutoTransferKvItem)this.bizItemList.getChildAt(m)).setTitleAndValue(localBizItem.bizItemName, localBizItem.bizItemValue);
      }
    }
    return this;
  }
  
  public FundAutoTransferItem setIcon(int paramInt)
  {
    this.tableIconView.setImageResource(paramInt);
    return this;
  }
  
  /**
   * Shows the fallback resource at once, then passes a non-blank URL to ImageLoadWrapper with the
   * same fallback and the icon's current measured height as both size arguments.
   */
  public FundAutoTransferItem setIcon(String paramString, int paramInt)
  {
    this.tableIconView.setImageResource(paramInt);
    if (StringUtils.isNotBlank(paramString)) {
      ImageLoadWrapper.loadImage(paramString, this.tableIconView, paramInt, this.tableIconView.getMeasuredHeight(), this.tableIconView.getMeasuredHeight());
    }
    return this;
  }
  
  public FundAutoTransferItem setLeftText(String paramString)
  {
    this.tableLeftText.setText(paramString);
    return this;
  }
  
  public FundAutoTransferItem setOpListener(FundAutoTransferItem.OpListener paramOpListener)
  {
    this.opListener = paramOpListener;
    return this;
  }
  
  public FundAutoTransferItem setRightText(String paramString)
  {
    this.tableRightText.setText(paramString);
    return this;
  }
  
  /**
   * Shows the bar when it is GONE or INVISIBLE; a visible bar is not touched.
   */
  public FundAutoTransferItem showOpBtn()
  {
    if (this.operateBtnLayout.getVisibility() != View.VISIBLE) {
      this.operateBtnLayout.setVisibility(View.VISIBLE);
    }
    return this;
  }
  
  /**
   * normal restores the gray, so the two methods switch the right text between colors.
   */
  public FundAutoTransferItem warn()
  {
    this.tableRightText.setTextColor(Color.parseColor("#ff3300"));
    return this;
  }

    /**
     * Each callback receives the id set by setBizId, for the three clicks handled in onClick.
     */
    public interface OpListener
    {
      public abstract void onDelete(int paramInt);

      public abstract void onEdit(int paramInt);

      public abstract void onTitleClick(int paramInt);
    }
}
