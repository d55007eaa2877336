/*
 * Turns a title bar's title text into a dropdown filter selector. setFilterListData builds
 * pop-menu entries from the filter items and replaces the APPopMenu. Clicking the title toggles
 * that menu. When an ActionListener is set, the click also wires item clicks so that the chosen
 * entry's name becomes the title and the listener gets its index and FilterItem. Menu entries and
 * filterListData share positions, so an entry's index identifies its FilterItem.
 */
package com.alipay.mobile.wealth.common.component.filter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class FilterTitleBarController
{
  FilterTitleBarController.ActionListener actionListener;
  private final Context context;
  List<FilterItem> filterListData;
  private final APTitleBar titleBar;
  private Paint paint = new Paint();
  APPopMenu popMenu;
  ArrayList<PopMenuItem> popMenuItems;
  TextView titleTextView;

  /**
   * Shows a fixed title with no filter list or menu, so a title click only marks the title as
   * selected.
   */
  public FilterTitleBarController(Context paramContext, APTitleBar paramAPTitleBar, String paramString)
  {
    this.context = paramContext;
    this.titleBar = paramAPTitleBar;
    bindTitleText(paramString);
    // Never runs; only keeps a reference to ClassVerifier
    if (Boolean.FALSE)
    {
      ClassVerifier.class.toString();
    }
  }

  public FilterTitleBarController(Context paramContext, APTitleBar paramAPTitleBar, List<FilterItem> paramList)
  {
    this.context = paramContext;
    this.titleBar = paramAPTitleBar;
    // The menu is built before any title text is bound; if no item is selected, neither the title
    // text nor its click listener is set here.
    setFilterListData(paramList);
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      FilterItem localFilterItem = (FilterItem)localIterator.next();
      if (!localFilterItem.isSelected())
        continue;
      bindTitleText(localFilterItem.getFilterName());
      break;
    }
  }

  private ArrayList<PopMenuItem> buildPopMenuItems()
  {
    ArrayList<PopMenuItem> localObject = new ArrayList<PopMenuItem>();
    // A null list or a single filter yields an empty list, so the pop menu gets no entries.
    if ((this.filterListData == null) || (this.filterListData.size() <= 1))
      return localObject;
    this.paint.setTextSize(this.context.getResources().getDimension(R.dimen.popmenu_item_size));
    localObject = new ArrayList<PopMenuItem>();
    for (int i = 0; i < this.filterListData.size(); i++)
    {
      FilterItem localFilterItem = this.filterListData.get(i);
      String str = localFilterItem.getFilterName();
      PopMenuItem localPopMenuItem = new PopMenuItem(str, localFilterItem.getIcon());
      // Each entry carries a map from its name to its filter type; for example, a name "All" with
      // type "0" gives {"All": "0"}.
      HashMap localHashMap = new HashMap();
      localHashMap.put(str, localFilterItem.getFilterType());
      localPopMenuItem.setExternParam(localHashMap);
      localObject.add(localPopMenuItem);
    }
    return localObject;
  }

  private void bindTitleText(String paramString)
  {
    this.titleTextView = this.titleBar.getTitleTextView();
    this.titleTextView.setText(paramString);
    this.titleBar.setTitleTextClickListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        if (FilterTitleBarController.this.actionListener != null)
        {
          FilterTitleBarController.this.actionListener.onTitleTextClick();
          // The item click listener is installed again on every title click, and only while an
          // ActionListener is present.
          if (FilterTitleBarController.this.popMenu != null)
            FilterTitleBarController.this.popMenu.setOnItemClickListener(new APPopMenu.OnItemClickListener()
            {
              public void onItemClick(int paramInt)
              {
                if ((paramInt >= 0) && (paramInt <= FilterTitleBarController.this.popMenuItems.size()))
                {
                  PopMenuItem localPopMenuItem = FilterTitleBarController.this.popMenuItems.get(paramInt);
                  if (localPopMenuItem != null)
                  {
                    // The same index reads both popMenuItems and filterListData, which
                    // buildPopMenuItems fills in the same order.
                    FilterItem localFilterItem = FilterTitleBarController.this.filterListData.get(paramInt);
                    // Choosing an entry clears the title's highlight and shows the chosen name.
                    FilterTitleBarController.this.titleTextView.setSelected(false);
                    FilterTitleBarController.this.titleTextView.setText(localPopMenuItem.getName());
                    if (FilterTitleBarController.this.actionListener != null)
                      FilterTitleBarController.this.actionListener.onFilterChange(paramInt, localFilterItem);
                  }
                }
              }
            });
        }
        FilterTitleBarController.this.titleTextView.setSelected(true);
        if (FilterTitleBarController.this.popMenu != null)
        {
          // A closed menu opens below the title, which stays selected; an open menu is dismissed
          // and the title's selection is cleared.
          if (!FilterTitleBarController.this.popMenu.getPopWindow().isShowing())
          {
            FilterTitleBarController.this.popMenu.showAsDropDownLeft(paramView);
            return;
          }
          FilterTitleBarController.this.popMenu.dismiss();
          FilterTitleBarController.this.titleTextView.setSelected(false);
        }
      }
    });
  }

  public FilterTitleBarController.ActionListener getActionListener()
  {
    return this.actionListener;
  }

  public List<FilterItem> getFilterListData()
  {
    return this.filterListData;
  }

  public void setActionListener(FilterTitleBarController.ActionListener paramActionListener)
  {
    this.actionListener = paramActionListener;
  }

  public void setFilterListData(List<FilterItem> paramList)
  {
    // A null or empty list is rejected before any state changes.
    if ((paramList == null) || (paramList.size() <= 0))
      throw new IllegalArgumentException("filterListData must not not and must have item");
    this.filterListData = paramList;
    // A showing menu is dismissed first, because the field that refers to it is overwritten below.
    if (this.popMenu != null)
    {
      if ((this.popMenu.getPopWindow() != null) && (this.popMenu.getPopWindow().isShowing()))
        this.popMenu.dismiss();
    }
    this.popMenuItems = buildPopMenuItems();
    this.popMenu = new APPopMenu(this.context, this.popMenuItems);
  }

    /**
     * A callback for title clicks and filter choices; only onFilterChange must be implemented, and
     * the other hooks do nothing by default.
     */
    public static abstract class ActionListener
    {
      public ActionListener()
      {
        // Never runs; only keeps a reference to ClassVerifier
        if (Boolean.FALSE)
        {
          ClassVerifier.class.toString();
        }
      }

      /**
       * Receives the position in filterListData and the matching FilterItem after the title text
       * has been updated.
       */
      public abstract void onFilterChange(int paramInt, FilterItem paramFilterItem);

      public void onPopupWindowClose()
      {
      }

      public void onPopupWindowOpen()
      {
      }

      public void onTitleTextClick()
      {
      }
    }
}
