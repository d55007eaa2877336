/*
 * Keeps a list of LocationUserInfo entries in step with the child views of an APLinearLayout, one
 * inflated item per user, so the entry at index i belongs to child i. Adding appends to both;
 * removing finds the first entry with a matching id and drops the entry and the child at that
 * index. Each item carries its user id as a tag. A tap goes through GalleryItemClickListener,
 * which maps the tapped view back to an index and posts that user to the handler given to
 * setHandler.
 */
package com.alipay.mobile.legotoolkit.rtsharelocation.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.legotoolkit.rtsharelocation.R;

import java.util.ArrayList;
import java.util.Iterator;

public class GalleryAdapter {
  static final String TAG = GalleryAdapter.class.getSimpleName();
  private Context context;
  /**
   * Entries in display order; package-visible so the click listener can read the user at a tapped
   * index.
   */
  ArrayList data = new ArrayList();
  private APLinearLayout gallery;
  /**
   * Null until setHandler is called; until then taps only log a warning.
   */
  Handler handler;
  private MultimediaImageService imageService;

  public GalleryAdapter(Context context, APLinearLayout gallery)
  {
    this.context = context;
    this.gallery = gallery;
    // Looked up once from the application's service registry and reused for every item's icon
    // load.
    this.imageService = ((MultimediaImageService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName()));
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  private View getView(int position)
  {
    LoggerFactory.getTraceLogger().info(TAG, "getView at : " + position);
    // Inflated without a parent; addUserInfo supplies the layout params when it adds the view.
    View view = LayoutInflater.from(this.context).inflate(R.layout.share_gallery_item, null);
    APCircleImageView iconView = (APCircleImageView)view.findViewById(R.id.userIcon);
    iconView.setContentDescription(this.context.getResources().getString(R.string.share_description_head_image));
    LocationUserInfo info = (LocationUserInfo)getItem(position);
    iconView.setBorderColor(this.context.getResources().getColor(17170443));
    iconView.setBorderWidth((int)this.context.getResources().getDimension(R.dimen.location_round_icon_border));
    this.imageService.loadImage(info.getIcon(), iconView, this.context.getResources().getDrawable(R.drawable.contact_account_icon), "others");
    iconView.setOnClickListener(new GalleryItemClickListener(this));
    // The icon and the item root both carry the user id as their tag. The listener receives the
    // icon view and compares its tag with each gallery child's root tag.
    iconView.setTag(info.getId());
    view.setTag(info.getId());
    return view;
  }

  /**
   * Linear scan that returns the position of the first entry whose id equals userId, or -1. Two
   * null ids count as equal. With duplicate ids, later entries are never found.
   */
  private int getViewIndexByUserId(String userId)
  {
    int i = -1;
    Iterator iterator = this.data.iterator();
    while (iterator.hasNext())
    {
      i++;
      if (TextUtils.equals(((LocationUserInfo)iterator.next()).getId(), userId))
        return i;
    }
    return -1;
  }

  // Falls back to the last child's index when no tag matches.
  final int getViewIndexByView(View view)
  {
    int i = -1;
    int j = 0;
    int k = i;
    while (true)
    {
      // An empty gallery returns -1. With children and no match, k ends at childCount - 1, for
      // example 2 for three children.
      if (j >= this.gallery.getChildCount())
        return k;
      k++;
      String childTag = (String)this.gallery.getChildAt(k).getTag();
      if (TextUtils.equals(childTag, (String)view.getTag()))
        return k;
      j++;
    }
  }

  public void addAllUsers(ArrayList users)
  {
    // Replaces rather than merges: old entries and views are dropped first, and a null list leaves
    // the gallery empty.
    this.data.clear();
    this.gallery.removeAllViews();
    LoggerFactory.getTraceLogger().info(TAG, "addAllUsers");
    if (users != null)
    {
      Iterator iterator = users.iterator();
      while (true)
      {
        if (!iterator.hasNext())
          return;
        addUserInfo((LocationUserInfo)iterator.next());
      }
    }
  }

  public void addUserInfo(LocationUserInfo info)
  {
    // The entry is appended, so its index is the last one in data, even when its id repeats an
    // earlier entry's.
    this.data.add(info);
    int i = this.data.size() - 1;
    LoggerFactory.getTraceLogger().info(TAG, "index: " + i);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
    // Each item view gets a 5-pixel margin on every side.
    params.setMargins(5, 5, 5, 5);
    LoggerFactory.getTraceLogger().info(TAG, "addView at : " + i);
    this.gallery.addView(getView(i), params);
  }

  public int getCount()
  {
    return this.data.size();
  }

  public Object getItem(int position)
  {
    // Positions outside 0..getCount()-1 throw IndexOutOfBoundsException from ArrayList.get.
    return this.data.get(position);
  }

  public void removeAllUsers()
  {
    // Clears entries and views together so their indexes stay aligned.
    this.data.clear();
    this.gallery.removeAllViews();
  }

  public void removeUserInfo(LocationUserInfo info)
  {
    int i = getViewIndexByUserId(info.getId());
    // An id with no entry yields -1 and leaves data and views untouched.
    if ((i < 0) || (i > this.data.size()))
    {
      LoggerFactory.getTraceLogger().info(TAG, "remove invalid user");
      return;
    }
    // Data and gallery children are kept in the same order, so one index removes both the entry
    // and its view.
    this.data.remove(i);
    this.gallery.removeViewAt(i);
  }

  public void setHandler(Handler handler)
  {
    this.handler = handler;
  }
}
