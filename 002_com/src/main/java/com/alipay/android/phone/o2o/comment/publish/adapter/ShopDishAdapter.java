/*
 * A list adapter for a shop's dish photo album. Each row shows a dish photo, price, name and
 * praise icon. The icon is coloured by whether the O2OPhotoInfo is in checkedPhotos. Download
 * callbacks record per-URL success in downloadedFlags. A tap then opens the large watermarked
 * browser only for photos that finished downloading, and shows a toast otherwise. Each row's
 * holder remembers the URL it was last bound to, so a late error callback cannot overwrite a
 * recycled row that now shows another photo.
 */
package com.alipay.android.phone.o2o.comment.publish.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.o2o.comment.publish.activity.DishesAlbumActivity;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.model.O2OPhotoInfo;
import com.alipay.android.phone.o2o.common.util.WaterMarkManager;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopDishAdapter extends BaseAdapter {
	/**
	 * Goes into click logs. An empty value is sent to the first logger as "", but the raw value
	 * goes into the SPM value map.
	 */
	String shopId;
    DishesAlbumActivity activity;
    /**
     * Matched with contains, so O2OPhotoInfo equality decides which rows appear selected.
     */
    private ArrayList checkedPhotos; //已经选中的菜品
    List photos; //菜品的list
    /**
     * Maps a URL to a Boolean. A missing entry means no callback has arrived yet, and a tap treats
     * it the same as a failed download.
     */
    Map downloadedFlags = new HashMap();

    public ShopDishAdapter(DishesAlbumActivity activity, List photos,
                           ArrayList checkedPhotos, String shopId) {
        this.activity = activity;
        this.photos = photos;
        this.checkedPhotos = checkedPhotos;
        this.shopId = shopId;
    }

    @Override
    public int getCount() {
        // A null photo list shows no rows instead of throwing.
        return photos == null ? 0 : photos.size();
    }

    @Override
    public Object getItem(int index) {
        return photos.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The row position doubles as its id.
        return index;
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.shop_dish_album_select, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The SPM block id is 1-based: index 0 gives "a13.b57.c176.1", and the click log below
        // uses the same id.
        String blockId = "a13.b57.c176." + (index+1);
        SpmMonitorWrap.setViewSpmTag(blockId, convertView);
        
        final O2OPhotoInfo info = (O2OPhotoInfo) getItem(index);
        // Set before bindImage, so callbacks from this bind compare against the latest URL for the
        // row.
        holder.boundUrl = info.getUrl();
        DownloadListener listener = new DownloadListener(info.getUrl(), holder);
        // Requests a 240x240 image with a loading placeholder. The listener records whether the
        // download succeeded.
        ImageBrowserHelper.getInstance().bindImage(holder.dishImage, info.getUrl(), com.alipay.android.phone.o2o.o2ocommon.R.drawable.loading_img, 240, 240,
            listener, "O2O_dish_small");
        
        holder.dishImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	MonitorLogWrap.behavorClick("UC-KB-151222-49", "dishes_pic", TextUtils.isEmpty(shopId) ? "" : shopId); 
				
				Map<String, String> valueMap = new HashMap<String, String>();
				valueMap.put("shopid", shopId);
				SpmMonitorWrap.behaviorClick(activity, "a13.b57.c176." + (index+1), valueMap);
                // A photo whose flag is absent or false shows a toast. For example, a tap before
                // onSucc has run finds no entry and takes the else branch.
                if (info != null && downloadedFlags.get(info.getUrl()) != null && (Boolean)downloadedFlags.get(info.getUrl())) {
                    // Passes the whole list and the tapped index, so the large browser starts at
                    // this photo.
                    WaterMarkManager.getInstance().browseWaterMarkPic(photos, index, "O2O_dish_large", false);
                } else {
                    activity.toast(activity.getString(R.string.img_empty), 0);
                }

            }
        });

        // The photo's attach value is shown as the price. setText hides the view when it is null
        // or empty.
        final String price = info.getAttach();
        setText(holder.dishPrice, price);
        holder.dishName.setText(info.getName());

        holder.dishPraiseIcon.setIconfontSize(CommonUtils.dp2Px(24));

        //已点过赞的列表
        if (this.checkedPhotos != null && this.checkedPhotos.contains(info)) {
            holder.dishPraiseIcon.setIconfontColor(0xFFFF5900);
            holder.dishPraiseIcon.setContentDescription(activity.getResources().getString(R.string.selected));
        } else {
        	holder.dishPraiseIcon.setIconfontColor(0xFFDADADA);
        	holder.dishPraiseIcon.setContentDescription(activity.getResources().getString(R.string.not_selected));
		}
        // Every row shows the icon and hides the praise text view.
        holder.dishPraiseIcon.setVisibility(View.VISIBLE);
        holder.dishPraiseTv.setVisibility(View.GONE);

        // The last row hides its divider. INVISIBLE keeps the space, so every row keeps the same
        // height.
        if (index == this.photos.size() - 1) {
            holder.dishLine.setVisibility(View.INVISIBLE);
        } else {
            holder.dishLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * An empty or null text hides the view. Otherwise the text is set and the view shown again,
     * which also resets a recycled row that was hidden.
     */
    public void setText(TextView tv, CharSequence text) {
        if(TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        }
        else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(text);
        }
    }

    /**
     * Only swaps the reference and does not refresh, so the caller must call notifyDataSetChanged
     * to repaint the icons.
     */
    public void updateCheckedBmps(ArrayList cBitmaps) {
        this.checkedPhotos = cBitmaps;
    }

    class ViewHolder {
        View dishWap;
        ImageView dishImage;
        TextView dishName;
        TextView dishPrice;
        TextView dishPraiseTv;
        AUIconView dishPraiseIcon;
        View dishLine;
        /**
         * The URL this row was last bound to. Download callbacks compare against it before
         * touching the image.
         */
        String boundUrl;

        ViewHolder(View view) {
            this.dishWap = view.findViewById(R.id.dish_wap);
            this.dishImage = (APImageView) view.findViewById(R.id.dish_photo);
            this.dishName = (APTextView) view.findViewById(R.id.dish_name);
            this.dishPrice = (APTextView) view.findViewById(R.id.dish_price);
            this.dishPraiseTv = (APTextView) view.findViewById(R.id.tv_dish_praise);
            this.dishPraiseIcon = (AUIconView) view.findViewById(R.id.dishPraiseIcon);
            this.dishLine = view.findViewById(R.id.line_dish);
        }
    }

    /**
     * A new listener is made on each bind. It captures that bind's URL and the holder, which may
     * later be reused for another photo.
     */
    private class DownloadListener implements APImageDownLoadCallback {
    	String url;
    	ViewHolder holder;
    	DownloadListener(String url, ViewHolder holder) {
    		this.url = url;
    		this.holder = holder;
    	}
        public void onError(APImageDownloadRsp rsp, Exception arg1) {
        	// Posts the work to the UI thread, where the view change and the map write happen.
        	activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Shows the failure image only if the holder is still bound to this URL. A
					// recycled row now showing a different photo is left alone.
					if (TextUtils.equals(url, holder.boundUrl)) {
						holder.dishImage.setImageDrawable(activity.getResources().getDrawable(com.alipay.android.phone.o2o.o2ocommon.R.drawable.loading_img_fail));
					}
					// The failure is recorded whatever the row now shows, so later taps on this
					// photo show the toast.
					downloadedFlags.put(url, false);
				}
        	});
        };

        /**
         * Progress updates are ignored.
         */
        public void onProcess(String arg0, int arg1) {
        };

        public void onSucc(APImageDownloadRsp rsp) {
        	activity.runOnUiThread(new Runnable(){
				@Override
				public void run() {
					// Marks the URL as downloaded, which is what enables the large view on tap.
					downloadedFlags.put(url, true);
				}
        	});
        }
    }

}
