/*
 * Dialog that lists PopMenuItem rows under an optional title, reports the tapped row's position to
 * an OnItemClickListener and then closes. The constructors fill items, either by wrapping strings
 * or by adopting the caller's list. onCreate inflates the content and binds a ListAdapter, which
 * reads dialog.items on every call. show() attaches the content and sizes the window, and
 * updateData swaps the list. The adapter exists only after onCreate, which Dialog runs on the
 * first show, so updateData does nothing before then.
 */
package com.alipay.mobile.commonui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.ui.R;

import java.util.ArrayList;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class APListPopDialog
  extends Dialog
  implements AdapterView.OnItemClickListener
{
  /**
   * Matches case 1001 in ListAdapter.getView: an item of this type shows the selected mark.
   */
  public static final int TYPE_IS_SELECTED = 1001;
  
  private final Context context;
  
  /**
   * The adapter casts each element to PopMenuItem, so any list given to the list constructors or
   * updateData must hold PopMenuItem objects or nulls, or getView throws ClassCastException.
   */
  ArrayList items = new ArrayList();
  
  final LayoutInflater inflater;
  
  private APListPopDialog.ListAdapter adapter;
  
  private View contentView;
  
  private ListView listView;
  
  /**
   * Read once at construction and used by show() for long lists.
   */
  private final int maxHeight;
  
  private APListPopDialog.OnItemClickListener onItemClickListener;
  
  /**
   * When left empty, the title view is not shown and show() applies the no-title height threshold.
   */
  private String title = "";
  
  private TextView titleView;
  
  public APListPopDialog(Context paramContext, ArrayList<String> paramArrayList)
  {
    super(paramContext, R.style.dialog_with_no_title_style_trans_bg);
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
    // A null list leaves items empty; otherwise each string becomes one PopMenuItem.
    if (paramArrayList != null)
    {
      for (String localName : paramArrayList) {
        this.items.add(new PopMenuItem(localName));
      }
    }
    // Never runs; keeps a reference to ClassVerifier
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public APListPopDialog(String paramString, ArrayList paramArrayList, Context paramContext)
  {
    super(paramContext, R.style.dialog_with_no_title_style_trans_bg);
    this.title = paramString;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
    // With a null list, items keeps its empty default; otherwise the caller's list is adopted by
    // reference, not copied.
    if (paramArrayList == null) {
      return;
    }
    this.items = paramArrayList;
  }
  
  public APListPopDialog(ArrayList paramArrayList, Context paramContext)
  {
    super(paramContext, R.style.dialog_with_no_title_style_trans_bg);
    this.context = paramContext;
    this.inflater = LayoutInflater.from(paramContext);
    this.maxHeight = this.context.getResources().getDimensionPixelSize(R.dimen.list_dialog_max_height);
    if (paramArrayList == null) {
      return;
    }
    this.items = paramArrayList;
  }
  
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    View localView = this.inflater.inflate(R.layout.list_dialog_pop, null);
    this.contentView = localView;
    this.listView = ((ListView)localView.findViewById(R.id.dialog_listView));
    this.adapter = new APListPopDialog.ListAdapter(this);
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(this);
    this.titleView = ((TextView)localView.findViewById(R.id.list_title));
    // Title and divider are made visible (0 is View.VISIBLE) only for a non-empty title.
    if (!TextUtils.isEmpty(this.title))
    {
      this.titleView.setText(this.title);
      this.titleView.setVisibility(0);
      localView.findViewById(R.id.list_title_divider).setVisibility(0);
    }
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The click time is recorded before the listener runs.
    APPopClickTimeRecoder.recoder();
    if (this.onItemClickListener != null) {
      this.onItemClickListener.onItemClick(paramInt);
    }
    // Every tap closes the dialog, after the listener returns, even when no listener is set.
    dismiss();
  }
  
  public void setOnItemClickListener(APListPopDialog.OnItemClickListener paramOnItemClickListener)
  {
    this.onItemClickListener = paramOnItemClickListener;
  }
  
  public void show()
  {
    // super.show() must come first: it triggers onCreate, which creates contentView, so reversing
    // the order would pass null here.
    super.show();
    setContentView(this.contentView);
    // Width is the screen width minus a margin on the window's sides; "window" is
    // Context.WINDOW_SERVICE.
    int i = ((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getWidth();
    int j = this.context.getResources().getDimensionPixelSize(R.dimen.notice_dialog_width_margin_window);
    int k;
    // Height rule: with no title and 6 or more items, maxHeight + 5 px; with a title and 5 or more
    // items, maxHeight; otherwise -2 (WRAP_CONTENT). For example, 5 untitled items wrap, while 5
    // titled items are capped.
    if ((this.items != null) && (TextUtils.isEmpty(this.title)) && (this.items.size() >= 6))
    {
      k = this.maxHeight + 5;
    }
    else if ((this.items != null) && (!TextUtils.isEmpty(this.title)) && (this.items.size() >= 5))
    {
      k = this.maxHeight;
    }
    else
    {
      k = -2;
    }
    getWindow().setLayout(i - j, k);
  }
  
  public void updateData(ArrayList<PopMenuItem> paramArrayList)
  {
    // Before onCreate the adapter is null, so the call is ignored and items is not replaced.
    if (this.adapter != null)
    {
      // A different old list is cleared before replacement; if it came from a constructor, the
      // caller's list is emptied too.
      if (this.items != paramArrayList) {
        this.items.clear();
      }
      this.items = paramArrayList;
      this.adapter.notifyDataSetChanged();
    }
  }

    static final class ListAdapter
      extends BaseAdapter
    {
      final APListPopDialog dialog;

      ListAdapter(APListPopDialog paramAPListPopDialog)
      {
        this.dialog = paramAPListPopDialog;
        // Never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
          ClassVerifier.class.toString();
        }
      }

      public final int getCount()
      {
        return this.dialog.items.size();
      }

      public final Object getItem(int paramInt)
      {
        return this.dialog.items.get(paramInt);
      }

      public final long getItemId(int paramInt)
      {
        // The row id is simply its position.
        return paramInt;
      }

      public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
      {
        APListPopDialog$ViewHolder localViewHolder;
        // Row views are recycled: the holder is built once per inflated row and kept in its tag.
        if (paramView == null)
        {
          paramView = this.dialog.inflater.inflate(R.layout.list_item_dialog, null);
          localViewHolder = new APListPopDialog$ViewHolder();
          localViewHolder.iconView = ((ImageView)paramView.findViewById(R.id.item_icon));
          localViewHolder.nameView = ((TextView)paramView.findViewById(R.id.item_name));
          localViewHolder.stateView = ((ImageView)paramView.findViewById(R.id.item_state));
          localViewHolder.itemBg = ((RelativeLayout)paramView.findViewById(R.id.item_bg));
          paramView.setTag(localViewHolder);
        }
        else
        {
          localViewHolder = (APListPopDialog$ViewHolder)paramView.getTag();
        }
        PopMenuItem localPopMenuItem = (PopMenuItem)this.dialog.items.get(paramInt);
        // A null item returns the view unchanged, so a recycled row keeps the previous item's
        // content.
        if (localPopMenuItem == null) {
          return paramView;
        }
        localViewHolder.nameView.setText(localPopMenuItem.getName());
        paramInt = localPopMenuItem.getResId();
        // A non-zero resource id wins over a drawable; with neither, the icon is hidden (8 is
        // View.GONE).
        if (paramInt != 0)
        {
          localViewHolder.iconView.setImageResource(paramInt);
          localViewHolder.iconView.setVisibility(0);
        }
        else
        {
          Drawable localDrawable = localPopMenuItem.getDrawable();
          if (localDrawable != null)
          {
            localViewHolder.iconView.setImageDrawable(localDrawable);
            localViewHolder.iconView.setVisibility(0);
          }
          else
          {
            localViewHolder.iconView.setVisibility(8);
          }
        }
        // Only type 1001 shows the state image; every other type hides it, which clears a mark
        // left on a recycled row.
        switch (localPopMenuItem.getType())
        {
        default: 
          localViewHolder.stateView.setVisibility(8);
          break;
        case 1001: 
          localViewHolder.stateView.setImageResource(R.drawable.list_dialog_is_selected);
          localViewHolder.stateView.setVisibility(0);
          break;
        }
        return paramView;
      }
    }

    public abstract interface OnItemClickListener
    {
      // Class-verification hook; always resolves to String
      Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

      /**
       * Receives the tapped row's position in items.
       */
      public abstract void onItemClick(int paramInt);
    }
}
