package com.alipay.mobile.beehive.photo.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.beehive.photo.util.PhotoUtil;
import com.alipay.mobile.beehive.photo.wrapper.ImageHelper;
import com.alipay.mobile.beehive.service.PhotoInfo;

/**
 * The list page's photos, each as wide as the list, with a delete and an edit button on it where
 * the page allows them. Every clickable view is tagged with the item's PhotoViewHolder.
 */
class PhotoListAdapter extends BaseAdapter {
    final BrowsePhotoAsListActivity browseView;
    private final View.OnClickListener previewListener = new PreviewPhotoClickListener(this);
    private final View.OnLongClickListener longClickListener = new PhotoLongClickListener(this);
    private final View.OnClickListener deleteListener = new DeletePhotoClickListener(this);
    private final View.OnClickListener editListener = new EditPhotoClickListener(this);

    PhotoListAdapter(BrowsePhotoAsListActivity browseView) {
        this.browseView = browseView;
    }

    @Override
    public int getCount() {
        return this.browseView.mPhotos.size();
    }

    @Override
    public Object getItem(int position) {
        return this.browseView.mPhotos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder = convertView == null ? newItem(parent) : (PhotoViewHolder) convertView.getTag();
        PhotoInfo photo = (PhotoInfo) getItem(position);
        holder.photo = photo;
        int width = parent.getWidth() > 0 ? parent.getWidth() : this.browseView.getResources().getDisplayMetrics().widthPixels;
        int height = photo.getPhotoWidth() > 0 ? width * photo.getPhotoHeight() / photo.getPhotoWidth() : width;
        holder.thumbnail.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        ImageHelper.load(holder.thumbnail, photo.getPhotoPath(), null, width, height, new Size(photo.getPhotoWidth(), photo.getPhotoHeight()));
        holder.selectIcon.setVisibility(this.browseView.enableEdit && !photo.isVideo() ? View.VISIBLE : View.GONE);
        return holder.itemView;
    }

    private PhotoViewHolder newItem(ViewGroup parent) {
        PhotoViewHolder holder = new PhotoViewHolder();
        FrameLayout item = new FrameLayout(this.browseView);
        item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        holder.thumbnail = new ImageView(this.browseView);
        holder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.thumbnail.setOnClickListener(this.previewListener);
        holder.thumbnail.setOnLongClickListener(this.longClickListener);
        item.addView(holder.thumbnail);
        LinearLayout buttons = new LinearLayout(this.browseView);
        holder.selectIcon = button(buttons, android.R.drawable.ic_menu_edit, this.editListener);
        button(buttons, android.R.drawable.ic_menu_delete, this.deleteListener)
                .setVisibility(this.browseView.enableDelete ? View.VISIBLE : View.GONE);
        item.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        holder.itemView = item;
        for (View v : new View[]{item, holder.thumbnail, holder.selectIcon, buttons.getChildAt(1)}) {
            v.setTag(holder);
        }
        return holder;
    }

    private ImageView button(LinearLayout buttons, int icon, View.OnClickListener listener) {
        ImageView button = new ImageView(this.browseView);
        button.setImageResource(icon);
        button.setOnClickListener(listener);
        int size = PhotoUtil.dp2px(this.browseView, 40);
        buttons.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }
}
