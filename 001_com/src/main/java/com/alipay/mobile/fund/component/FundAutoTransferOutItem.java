/*
 * Renders one auto transfer-out entry as a list row: an icon, left and right text, a block of
 * key-value rows, and delete, edit and title click targets that report the row's bizId to an
 * OpListener. FundAutoTransferOutItem_ fills the @ViewById fields after inflating the layout and
 * then calls init, so no field may be used before that binding. Setters return this so a caller
 * can configure a row in one chain. Clicks reach the listener only after both setOpListener and
 * setBizId have been called.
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

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.fund.util.ImageLoadWrapper;
import com.alipay.mobilewealth.core.model.models.common.BizItem;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.EViewGroup;
import com.googlecode.androidannotations.annotations.ViewById;

import java.util.List;

@EViewGroup(resName="fund_auto_transfer_out_list_item")
public class FundAutoTransferOutItem extends APFrameLayout
  implements View.OnClickListener
{
  /**
   * -1 marks "no id yet"; onClick drops every click until setBizId stores a value of 0 or more.
   */
  private int bizId = -1;

  @ViewById
  FrameLayout operateBtnLayout;
  /**
   * Null until setOpListener is called; while null, all clicks are ignored.
   */
  private OpListener opListener;

  @ViewById
  TextView tableLeftText;

  @ViewById
  TextView tableRightText;

  @ViewById
  ImageView tableIconView;

  @ViewById
  Button delete;

  @ViewById
  Button edit;

  @ViewById
  LinearLayout bizItemList;

  @ViewById
  View titleView;

  public FundAutoTransferOutItem(Context context)
  {
    super(context);
  }

  public FundAutoTransferOutItem(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public FundAutoTransferOutItem(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  @AfterViews
  void init()
  {
    // Routes all three clickable views to this.onClick. It dereferences the bound views, so it
    // must run only after they are assigned.
    this.delete.setOnClickListener(this);
    this.edit.setOnClickListener(this);
    this.titleView.setOnClickListener(this);
  }

  /**
   * Switches the right-hand text to the warning color; normal() switches it back to gray, and the
   * last call wins.
   */
  public FundAutoTransferOutItem warn()
  {
    this.tableRightText.setTextColor(Color.parseColor("#ff3300"));
    return this;
  }

  public FundAutoTransferOutItem normal()
  {
    this.tableRightText.setTextColor(Color.parseColor("#999999"));
    return this;
  }

  public FundAutoTransferOutItem showOpBtn()
  {
    // The visibility is checked first so an already visible layout is not set again; hideOpBtn
    // uses GONE so the hidden buttons take no space.
    if (this.operateBtnLayout.getVisibility() != View.VISIBLE)
      this.operateBtnLayout.setVisibility(View.VISIBLE);
    return this;
  }

  public FundAutoTransferOutItem hideOpBtn()
  {
    if (this.operateBtnLayout.getVisibility() == View.VISIBLE)
      this.operateBtnLayout.setVisibility(View.GONE);
    return this;
  }

  @Override
  public void onClick(View v)
  {
    // Each branch compares the clicked view by identity, so at most one callback fires per click,
    // and views other than the three do nothing.
    if ((this.opListener != null) && (v == this.delete) && (this.bizId >= 0))
      this.opListener.onDeleteClick(this.bizId);
    if ((this.opListener != null) && (v == this.edit) && (this.bizId >= 0))
      this.opListener.onEditClick(this.bizId);
    if ((this.opListener != null) && (v == this.titleView) && (this.bizId >= 0))
      this.opListener.onTitleClick(this.bizId);
  }

  public FundAutoTransferOutItem setIcon(int id)
  {
    this.tableIconView.setImageResource(id);
    return this;
  }

  public FundAutoTransferOutItem setIcon(String url, int defaultId)
  {
    // The default image is set first, so the icon is never empty while the URL loads or when the
    // URL is blank. The measured height is passed as both target width and height, and it is 0 if
    // the view has not been measured yet.
    this.tableIconView.setImageResource(defaultId);
    if (StringUtils.isNotBlank(url))
      ImageLoadWrapper.loadImage(url, this.tableIconView, defaultId, this.tableIconView.getMeasuredHeight(), this.tableIconView.getMeasuredHeight());
    return this;
  }

  public FundAutoTransferOutItem setLeftText(String text)
  {
    this.tableLeftText.setText(text);
    return this;
  }

  public FundAutoTransferOutItem setRightText(String text)
  {
    this.tableRightText.setText(text);
    return this;
  }

  public FundAutoTransferOutItem setOpListener(OpListener opListener)
  {
    this.opListener = opListener;
    return this;
  }

  public FundAutoTransferOutItem setBizId(int bizId)
  {
    this.bizId = bizId;
    return this;
  }

  public FundAutoTransferOutItem setBizItems(List<BizItem> items)
  {
    // A null list leaves the existing rows untouched, while an empty list removes every row.
    if (items != null)
    {
      int count = items.size();
      int oldCount = this.bizItemList.getChildCount();
      // Existing child rows are reused and only the difference is added or removed. With 2 rows
      // and 5 items, 3 rows are added; with 5 rows and 2 items, removeViews(2, 3) drops the rows
      // at indexes 2 to 4.
      if (oldCount < count)
      {
        // New rows copy the layout params of the first existing row, when there is one.
        FrameLayout.LayoutParams layoutParams = oldCount > 0 ? new FrameLayout.LayoutParams(this.bizItemList.getChildAt(0).getLayoutParams()) : null;
        while (oldCount < count)
        {
          if (layoutParams != null)
            this.bizItemList.addView(FundAutoTransferKvItem_.build(getContext()), layoutParams);
          else
            this.bizItemList.addView(FundAutoTransferKvItem_.build(getContext()));
          oldCount++;
        }
      }
      else if (oldCount > count)
      {
        this.bizItemList.removeViews(count, oldCount - count);
      }
      for (int i = 0; i < count; i++)
      {
        BizItem bizItem = items.get(i);
        ((FundAutoTransferKvItem)this.bizItemList.getChildAt(i)).setTitleAndValue(bizItem.bizItemName, bizItem.bizItemValue);
      }
    }
    return this;
  }

  /**
   * Each callback receives the bizId the row held at the time of the click.
   */
  public static abstract interface OpListener
  {
    public abstract void onDeleteClick(int bizId);

    public abstract void onTitleClick(int bizId);

    public abstract void onEditClick(int bizId);
  }
}
