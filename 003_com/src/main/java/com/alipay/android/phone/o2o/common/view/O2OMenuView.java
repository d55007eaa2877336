/*
 * Shows a row of selectable category labels, one RadioLabelView per CategoryData, and tracks which
 * label group is current. initData rebuilds the row and tags each label for SPM tracking. Clicks
 * go through a listener, CategoryClickListener by default, into onMenuGroupSelect, which informs
 * OnCategorySelectListner and toggles the current group id. As a sub-menu listener it also
 * receives item picks, which it logs, and renames the matching label. Group ids are indexes into
 * both categoryArea and categoryDatas, so the two must stay in the same order.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;

import java.util.ArrayList;
import java.util.List;
import android.view.Gravity;

public class O2OMenuView extends LinearLayout
  implements O2OSubMenuView.OnSubMenuSelectListner
{
  private static final String TAG = "O2OMenuView";
  private LinearLayout categoryArea;
  /**
   * Entries from the list last passed to initData, indexed by group id; onUpdateGroupName writes
   * new names back into them.
   */
  private List<CategoryData> categoryDatas;
  private Context context;
  /**
   * -1 means no group is current.
   */
  private int currentMenuGroupId = -1;
  private OnCategorySelectListner listner;

  public O2OMenuView(Context context)
  {
    super(context);
    init(context);
  }

  public O2OMenuView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init(context);
  }

  public O2OMenuView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init(context);
  }

  /**
   * Maps a group code, ignoring case, to the label used in behavior logs: mg_category to category,
   * mg_range to range, mg_order to rank, and mg_filter to filter. Any other code, including null,
   * maps to other.
   */
  private String getExtParam(String code)
  {
    String extParam = "other";
    if ("mg_category".equalsIgnoreCase(code))
      extParam = "category";
    else
    {
      if ("mg_range".equalsIgnoreCase(code))
        return "range";
      if ("mg_order".equalsIgnoreCase(code))
        return "rank";
      if ("mg_filter".equalsIgnoreCase(code))
        return "filter";
    }
    return extParam;
  }

  // Maps a menu group code to its SPM tracking id, or null if it has none.
  final String getSpmId(String code)
  {
    String spmId = null;
    // Codes are matched ignoring case, so MG_RANGE finds the same id as mg_range.
    if ("mg_category".equalsIgnoreCase(code))
      spmId = "a13.b53.c1033.d1625";
    else
    {
      if ("mg_range".equalsIgnoreCase(code))
        return "a13.b53.c1033.d1626";
      if ("mg_order".equalsIgnoreCase(code))
        return "a13.b53.c1033.d1627";
      if ("mg_filter".equalsIgnoreCase(code))
        return "a13.b53.c1033.d1628";
    }
    return spmId;
  }

  /**
   * Inflates view_menu_view into this layout and keeps its category_area container, which initData
   * fills.
   */
  private void init(Context context)
  {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.view_menu_view, this, true);
    this.categoryArea = ((LinearLayout)findViewById(R.id.category_area));
    this.categoryDatas = new ArrayList();
  }

  public LinearLayout getCategoryArea()
  {
    return this.categoryArea;
  }

  public List<CategoryData> getCategoryDatas()
  {
    return this.categoryDatas;
  }

  /**
   * Uses CategoryClickListener with auto-selection on, so a click selects the label's group and
   * records its SPM click.
   */
  public void initData(List<CategoryData> list)
  {
    initData(list, new CategoryClickListener(this), true);
  }

  public void initData(List<CategoryData> list, View.OnClickListener listener, boolean autoSelected)
  {
    // A null or empty list hides the row and leaves the previous categoryDatas and
    // currentMenuGroupId as they were.
    if ((list != null) && (!list.isEmpty()))
    {
      this.categoryArea.setVisibility(View.VISIBLE);
      this.categoryArea.removeAllViews();
      // The entries are copied into this view's own list rather than keeping the caller's list
      // object. The CategoryData objects are shared, and onUpdateGroupName renames them.
      this.categoryDatas.clear();
      this.categoryDatas.addAll(list);
      this.currentMenuGroupId = -1;
      for (int i = 0; ; i++)
      {
        if (i >= this.categoryDatas.size())
        {
          // Once all labels exist, -1 tells the listener that no group is selected and clears any
          // selection.
          onMenuGroupSelect(-1);
          return;
        }
        CategoryData categoryData = this.categoryDatas.get(i);
        RadioLabelView labelView = new RadioLabelView(this.context);
        labelView.setGravity(Gravity.CENTER_HORIZONTAL);
        labelView.setName(categoryData.name);
        // The index becomes the group id, tying this label to categoryDatas.get(i) and to child i
        // of categoryArea.
        labelView.setGroupId(i);
        labelView.setCode(categoryData.code);
        labelView.setOnClickListener(listener);
        labelView.setSpanLineVisible(false);
        labelView.setAutoSelected(autoSelected);
        // Width 0 with weight 1 splits the row evenly, so four labels take a quarter each; -2 is
        // WRAP_CONTENT height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
        layoutParams.weight = 1.0F;
        // Labels whose code has no SPM id are added without a tag.
        if (!TextUtils.isEmpty(getSpmId(categoryData.code)))
          SpmMonitorWrap.setViewSpmTag(getSpmId(categoryData.code), labelView);
        this.categoryArea.addView(labelView, layoutParams);
      }
    }
    this.categoryArea.setVisibility(View.GONE);
  }

  @Override
  public void onClick(int groupId, ItemData itemData)
  {
    if ((groupId != -1) && (groupId < this.categoryArea.getChildCount()))
    {
      String code = ((RadioLabelView)this.categoryArea.getChildAt(groupId)).getCode();
      String name;
      if ((itemData != null) && (TextUtils.equals(code, "mg_order")))
        name = itemData.name;
      else
        name = "";
      MonitorLogWrap.behavorClick("UC-KB-151222-16", "filter", getExtParam(code), name);
      return;
    }
    onMenuGroupSelect(-1);
  }

  public void onMenuGroupSelect(int groupId)
  {
    if (this.listner != null)
      this.listner.onCategorySelect(groupId);
    if ((-1 != groupId) && (this.currentMenuGroupId != groupId))
    {
      this.currentMenuGroupId = groupId;
      return;
    }
    if ((-1 != this.currentMenuGroupId) && (this.currentMenuGroupId < this.categoryArea.getChildCount()))
      this.categoryArea.getChildAt(this.currentMenuGroupId).setSelected(false);
    this.currentMenuGroupId = -1;
  }

  @Override
  public void onUpdateGroupName(int groupId, ItemData itemData)
  {
    // ViewGroup.getChildAt returns null when groupId equals the child count, and the null check
    // below catches that case.
    if ((itemData != null) && (groupId != -1) && (groupId <= this.categoryArea.getChildCount()))
    {
      RadioLabelView labelView = (RadioLabelView)this.categoryArea.getChildAt(groupId);
      if (labelView != null)
      {
        String name;
        // A non-empty dName takes priority; otherwise name is used.
        if (TextUtils.isEmpty(itemData.dName))
          name = itemData.name;
        else
          name = itemData.dName;
        labelView.setName(name);
        // Keeps the stored category data in step with the label text, so a rebuild from
        // getCategoryDatas shows the new name.
        this.categoryDatas.get(groupId).name = name;
        return;
      }
    }
  }

  public void setListner(OnCategorySelectListner listner)
  {
    this.listner = listner;
  }

  /**
   * Rebuilds the row exactly as initData(list) does, which resets the selection.
   */
  public void upDataMenuDatas(List<CategoryData> list)
  {
    initData(list);
  }

  public abstract interface OnCategorySelectListner
  {
    public abstract void onCategorySelect(int groupId);
  }
}
