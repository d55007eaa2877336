/*
 * Adapter that lays contact accounts out in rows of four cells for editing. setItems copies the
 * accounts, appends an add cell and a delete cell, then pads with vacancy cells to a multiple of
 * four. getItem slices that list into one row, and getView fills each cell according to its marker
 * type. All cells share one click listener and are tagged with their row and column. setEditing
 * toggles delete badges on real accounts.
 */
package com.alipay.mobile.contactsapp.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;

import java.util.ArrayList;
import java.util.List;

public class LabelEditAdapter extends BaseAdapter
  implements AbsListView.OnScrollListener
{
  private Drawable addIcon;
  private View.OnClickListener clickListener;
  protected Context context;
  private Drawable defaultIcon;
  private Drawable deleteIcon;
  /**
   * When true, real account cells show their delete badge. Change it through setEditing so the
   * list redraws.
   */
  public boolean editing = false;
  /**
   * Passed as the tag argument to every loadImage call in getView.
   */
  public static String iconPrefix = "social_icon_";
  private MultimediaImageService imageService;
  /**
   * Holds the accounts plus marker cells after setItems. It starts empty, so getCount is 0 until
   * then.
   */
  protected List<ContactAccount> labels = new ArrayList();
  private Drawable vacancyIcon;

  public LabelEditAdapter(Context paramContext, MultimediaImageService paramMultimediaImageService, View.OnClickListener paramOnClickListener)
  {
    this.clickListener = paramOnClickListener;
    this.context = paramContext;
    this.imageService = paramMultimediaImageService;
    this.defaultIcon = this.context.getResources().getDrawable(R.drawable.contact_account_icon);
    this.addIcon = this.context.getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.add);
    this.deleteIcon = this.context.getResources().getDrawable(com.alipay.mobile.personalbase.R.drawable.minus);
    // A color resource is loaded as a drawable to fill vacancy cells.
    this.vacancyIcon = this.context.getResources().getDrawable(R.color.colorWhite);
  }

  /**
   * Integer division rounds up. For example, 6 entries give (3+6)/4 = 2 rows. After setItems the
   * size is already a multiple of four, so 8 entries also give 2.
   */
  public int getCount()
  {
    // Each row holds four cells
    return (3 + this.labels.size()) / 4;
  }

  public Object getItem(int paramInt)
  {
    // Builds a new four-entry list for the row. Positions past the end of labels get new Vacancy
    // objects, so a row always has four entries.
    ArrayList localArrayList = new ArrayList(4);
    for (int i = 0; i < 4; i++)
    {
      // Row 1, column 2 reads index 6.
      int j = 4 * paramInt + i;
      if (j < this.labels.size())
        localArrayList.add(this.labels.get(j));
      else
        localArrayList.add(new LabelEditAdapter.Vacancy());
    }
    return localArrayList;
  }

  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    LabelEditRow localLabelEditRow;
    if (paramView == null)
    {
      paramView = LayoutInflater.from(this.context).inflate(R.layout.label_edit_list_item, null);
      localLabelEditRow = new LabelEditRow();
      // Ids of the four cell views in the row layout, in column order.
      int[] arrayOfInt = new int[4];
      arrayOfInt[0] = R.id.item_0;
      arrayOfInt[1] = R.id.item_1;
      arrayOfInt[2] = R.id.item_2;
      arrayOfInt[3] = R.id.item_3;
      for (int i = 0; i < 4; i++)
      {
        View localView = paramView.findViewById(arrayOfInt[i]);
        // This relies on the row already holding four cell objects at indices 0 to 3.
        LabelEditCell localLabelEditCell = (LabelEditCell)localLabelEditRow.cells.get(i);
        localLabelEditCell.itemView = localView;
        localLabelEditCell.iconView = ((APImageView)localView.findViewById(R.id.icon));
        localLabelEditCell.deleteView = ((APImageView)localView.findViewById(R.id.delete));
        localLabelEditCell.nameView = ((APTextView)localView.findViewById(R.id.name));
      }
      paramView.setTag(localLabelEditRow);
    }
    else
      localLabelEditRow = (LabelEditRow)paramView.getTag();
    // Each call builds a fresh row list through getItem rather than reading a cached one.
    ArrayList localArrayList = (ArrayList)getItem(paramInt);
    for (int j = 0; j < 4; j++)
    {
      ContactAccount localContactAccount = (ContactAccount)localArrayList.get(j);
      LabelEditCell localLabelEditCell = (LabelEditCell)localLabelEditRow.cells.get(j);
      // The tag carries the row and column of the clicked cell
      localLabelEditCell.itemView.setTag(new int[] { paramInt, j });
      // Marker cells hide the name and the delete badge and show only their fixed drawable.
      // Vacancy is checked first, then Add, then Delete.
      if ((localContactAccount instanceof LabelEditAdapter.Vacancy))
      {
        localLabelEditCell.nameView.setVisibility(View.INVISIBLE);
        localLabelEditCell.deleteView.setVisibility(View.INVISIBLE);
        this.imageService.loadImage(null, localLabelEditCell.iconView, this.vacancyIcon, iconPrefix);
      }
      else if ((localContactAccount instanceof LabelEditAdapter.Add))
      {
        localLabelEditCell.nameView.setVisibility(View.INVISIBLE);
        localLabelEditCell.deleteView.setVisibility(View.INVISIBLE);
        this.imageService.loadImage(null, localLabelEditCell.iconView, this.addIcon, iconPrefix);
      }
      else if ((localContactAccount instanceof LabelEditAdapter.Delete))
      {
        localLabelEditCell.nameView.setVisibility(View.INVISIBLE);
        localLabelEditCell.deleteView.setVisibility(View.INVISIBLE);
        this.imageService.loadImage(null, localLabelEditCell.iconView, this.deleteIcon, iconPrefix);
      }
      else
      {
        // The badge is set in both branches so a recycled cell does not keep its previous state.
        if (this.editing)
          localLabelEditCell.deleteView.setVisibility(View.VISIBLE);
        else
          localLabelEditCell.deleteView.setVisibility(View.INVISIBLE);
        localLabelEditCell.nameView.setVisibility(View.VISIBLE);
        localLabelEditCell.nameView.setText(localContactAccount.getDisplayName());
        // The default contact icon stands in until the head image URL loads.
        this.imageService.loadImage(localContactAccount.headImageUrl, localLabelEditCell.iconView, this.defaultIcon, iconPrefix);
      }
      // Markers and real accounts get the same listener, which can tell them apart only through
      // the row and column tag.
      localLabelEditCell.itemView.setOnClickListener(this.clickListener);
    }
    return paramView;
  }

  /**
   * Scroll callbacks are left empty.
   */
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }

  /**
   * Redraws every row so delete badges appear or disappear at once.
   */
  public final void setEditing(boolean paramBoolean)
  {
    this.editing = paramBoolean;
    notifyDataSetChanged();
  }

  public final void setItems(List<ContactAccount> paramList)
  {
    // A new list is built, so later changes here leave the caller's list untouched.
    this.labels = new ArrayList();
    this.labels.addAll(paramList);
    // Add, then Delete, always follow the real accounts.
    this.labels.add(new LabelEditAdapter.Add());
    this.labels.add(new LabelEditAdapter.Delete());
    // Pad the last row with empty cells
    int i = this.labels.size() % 4;
    // For example, five accounts give 7 entries and 7 % 4 = 3, so one vacancy makes 8; six
    // accounts give 8 and need none.
    if (i != 0)
    {
      int k = 4 - i;
      for (int j = 0; j < k; j++)
        this.labels.add(new LabelEditAdapter.Vacancy());
    }
    notifyDataSetChanged();
  }

    /**
     * Marker subclasses that carry no data. getView recognises them by type alone.
     */
    public static class Add extends ContactAccount
    {
    }

    public static class Delete extends ContactAccount
    {
    }

    public static class Vacancy extends ContactAccount
    {
    }
}
