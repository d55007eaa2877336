/*
 * Pager adapter that builds one image page per banner item, with size, padding, placeholder and
 * image service taken from the owning banner view. Each page view is also its own key object, so
 * adding, matching and removing pages all work directly on the view. Every page gets a click
 * listener that reports back through the banner view.
 */
package com.alipay.mobile.pubsvc.life.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.publiccore.client.pb.BannerInfoItem;

import java.util.List;

/**
 * @Description  for banner viewpager
 */
public final class BannerPagerAdapter extends PagerAdapter {

    /**
     * Raw list of banner items assigned from outside; while it is null the pager has zero pages.
     */
    List items;
    final BannerView bannerView;
	private Context context;

	public BannerPagerAdapter(BannerView bannerView, Context context) {
		this.bannerView = bannerView;
		this.context = context;
	}

	public int getDataCount(){
		return items == null ? 0 : items.size();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
	 * replaced banner data always shows.
	 */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		APImageView image = new APImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(bannerView.contentWidth, bannerView.bannerHeight);
        // getCount equals the item count, so the modulo leaves any in-range position unchanged;
        // for example, position 2 with 3 items picks item 2.
        BannerInfoItem item = (BannerInfoItem) items.get(position % getDataCount());
        DisplayImageOptions options = new DisplayImageOptions.Builder().width(bannerView.contentWidth)
                                                                       .height(bannerView.bannerHeight)
                                                                       .imageScaleType(CutScaleType.SMART_CROP)
                                                                       .showImageOnLoading(bannerView.placeholderDrawable)
                                                                       .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP).build();
        // Without an image service the page is still added and clickable, only with no picture
        // requested.
        if(bannerView.imageService != null){
            bannerView.imageService.loadImage(item.imgUrl, image, options, null, "public_platform");
        }
        image.setOnClickListener(new BannerItemClickListener(this, position, item));
        // Side margins become padding inside the full-width page, so FIT_XY scales the picture
        // into the padded area.
        image.setPadding(bannerView.leftMargin, 0, bannerView.rightMargin, 0);
        container.addView(image, params);
        return image;
	}
}
