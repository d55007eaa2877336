package com.alipay.mobile.beehive.compositeui.imagepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.beehive.service.PhotoInfo;
import com.alipay.mobile.beehive.util.MicroServiceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures a user picked, shown as square thumbnails through the image service,
 * at most maxNum of them. The listener hears when the pictures change (onDataChanged) or change
 * places (onDataExchanged); with isInitSelect the pictures set by the host count as a change.
 */
public class ImagePickerView extends GridView {
    private static final int COLUMNS = 4;

    private final List<PhotoInfo> pics = new ArrayList<PhotoInfo>();
    private final PicsAdapter adapter = new PicsAdapter();
    private OnDataChangeListener onDataChangeListener;
    private boolean isInitSelect;
    private int maxNum = Integer.MAX_VALUE;
    private String businessId;

    public ImagePickerView(Context context) {
        super(context);
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagePickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setNumColumns(COLUMNS);
        setAdapter(this.adapter);
    }

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.onDataChangeListener = listener;
    }

    /** Whether the pictures the host sets count as a change that the listener hears of. */
    public void setIsInitSelect(boolean isInitSelect) {
        this.isInitSelect = isInitSelect;
    }

    /** The most pictures shown; those beyond it are dropped. */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        if (this.pics.size() > maxNum) {
            this.pics.subList(Math.max(maxNum, 0), this.pics.size()).clear();
            notifyDataChanged();
        }
    }

    /** Shows these pictures (PhotoInfos) in place of the ones before; loads count under the business. */
    public void setPics(List pics, String businessId) {
        this.businessId = businessId;
        this.pics.clear();
        if (pics != null) {
            for (Object pic : pics) {
                if (pic instanceof PhotoInfo && this.pics.size() < this.maxNum) {
                    this.pics.add((PhotoInfo) pic);
                }
            }
        }
        this.adapter.notifyDataSetChanged();
        if (this.isInitSelect && this.onDataChangeListener != null) {
            this.onDataChangeListener.onDataChanged();
        }
    }

    /** The pictures shown, in their order. */
    public List getPics() {
        return new ArrayList<PhotoInfo>(this.pics);
    }

    private void notifyDataChanged() {
        this.adapter.notifyDataSetChanged();
        if (this.onDataChangeListener != null) {
            this.onDataChangeListener.onDataChanged();
        }
    }

    /** Hears the picker's pictures change, or change places. */
    public interface OnDataChangeListener {
        void onDataChanged();

        void onDataExchanged();
    }

    private class PicsAdapter extends BaseAdapter {
        public int getCount() {
            return ImagePickerView.this.pics.size();
        }

        public Object getItem(int position) {
            return ImagePickerView.this.pics.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            int side = parent.getWidth() / COLUMNS;
            if (convertView instanceof ImageView) {
                imageView = (ImageView) convertView;
            } else {
                imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            imageView.setLayoutParams(new AbsListView.LayoutParams(side > 0 ? side : ViewGroup.LayoutParams.MATCH_PARENT, side > 0 ? side : ViewGroup.LayoutParams.WRAP_CONTENT));
            PhotoInfo photoInfo = ImagePickerView.this.pics.get(position);
            MultimediaImageService imageService = MicroServiceUtil.getMicroService(MultimediaImageService.class);
            if (imageService != null) {
                String path = photoInfo.getThumb() != null ? photoInfo.getThumb() : photoInfo.getPhotoPath();
                imageService.loadImage(path, imageView, null, ImagePickerView.this.businessId);
            }
            return imageView;
        }
    }
}
