/*
 * Feeds the share dialog's grid with one icon-over-label cell per entry in the dialog's
 * shareItemList, building cells in code and reusing recycled ones. Sizes are in dp scaled by the
 * dialog's mDensity, and getView reads the list directly rather than through getItem.
 */
package com.alipay.mobile.scan.arplatform.app.share;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

final class ShareItemAdapter extends BaseAdapter {
   final ArShareDialog dialog;

   public ShareItemAdapter(ArShareDialog shareDialog) {
      this.dialog = shareDialog;
   }

   @Override
   public final int getCount() {
      return this.dialog.shareItemList.size();
   }

   @Override
   public final Object getItem(int position) {
      // getItem and getItemId return placeholders; callers that need the menu item go to
      // shareItemList by position.
      return null;
   }

   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView = convertView;
      // A new cell is built only when no recycled view is passed in; a recycled one is assumed to
      // already hold children with both ids.
      if(convertView == null) {
         // icon and label are found again by the fixed ids 256 and 512
         itemView = new LinearLayout(this.dialog.getContext());
         ((LinearLayout)itemView).setOrientation(LinearLayout.VERTICAL);
         ((LinearLayout)itemView).setGravity(Gravity.CENTER_HORIZONTAL);
         ((LinearLayout)itemView).setClickable(false);
         ImageView newIconView = new ImageView(this.dialog.getContext());
         ((LinearLayout)itemView).addView(newIconView);
         // 46 dp square with 8 dp padding on each side: at density 2.0 the view is 92 px wide and
         // the icon is drawn in the inner 76 px.
         newIconView.setLayoutParams(new LinearLayout.LayoutParams((int)(46.0F * this.dialog.mDensity), (int)(46.0F * this.dialog.mDensity)));
         newIconView.setBackgroundDrawable(this.dialog.getContext().getResources().getDrawable(ResUtils.getResId(this.dialog.getContext(), "drawable", "share_item_selector")));
         newIconView.setPadding((int)(8.0F * this.dialog.mDensity), (int)(8.0F * this.dialog.mDensity), (int)(8.0F * this.dialog.mDensity), (int)(8.0F * this.dialog.mDensity));
         newIconView.setId(256);
         TextView newNameView = new TextView(this.dialog.getContext());
         ((LinearLayout)itemView).addView(newNameView);
         // -2 is WRAP_CONTENT for both width and height.
         LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
         nameParams.topMargin = (int)(this.dialog.mDensity * 9.0F);
         newNameView.setLayoutParams(nameParams);
         newNameView.setTextColor(Color.parseColor("#666666"));
         newNameView.setTextSize(11.0F);
         newNameView.setGravity(Gravity.CENTER_HORIZONTAL);
         newNameView.setId(512);
      }

      ImageView iconView = (ImageView)itemView.findViewById(256);
      TextView nameView = (TextView)itemView.findViewById(512);
      PopMenuItem item = (PopMenuItem)this.dialog.shareItemList.get(position);
      iconView.setImageResource(item.getResId());
      // A zero resource id means the item carries a drawable instead, which then replaces the
      // empty resource image.
      if(item.getResId() == 0) {
         iconView.setImageDrawable(item.getDrawable());
      }

      nameView.setText(item.getName());
      return itemView;
   }
}
