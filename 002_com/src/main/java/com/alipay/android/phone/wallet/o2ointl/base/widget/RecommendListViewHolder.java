/*
 * Binds one shop record to a search result row: logo, name, rating style and score, comment count
 * with its source, label, distance, district, average price and up to two promotion lines.
 * getInstance either inflates the row layout or wraps a given view. The constructor looks up the
 * subviews and sends clicks on the whole row to an OnItemClickListener with the last bound shop
 * and position. It also registers AdjustWidthsListener on the district container. refreshData
 * stores the shop and fills each view, then calls adjustWidths, which also runs on every size
 * change of that container.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oPromotion;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.ShopInfo;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioLinearLayout;

import java.util.List;

public class RecommendListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

	/**
	 * Logo size in dp, converted to pixels with CommonUtils.dp2Px before the image loads.
	 */
	protected static final int SHOP_ICON_WIDTH = 75;
	protected static final int SHOP_ICON_HEIGHT = 60;
	/**
	 * Promotion icons are square, with this value in dp as both width and height.
	 */
	protected static final int VOUCHER_ICON_WIDTH = 10; 

	protected View mRootView;
	protected OnItemClickListener mOnItemClickListener;
	protected ImageView mShopLogoImageView;
	protected TextView mShopNameView;
	protected ShopScoreRatingBar mShopScoreRatingBar;
	protected TextView mCommentCountView;
	protected TextView mDistanceView;
	protected LabelTextView mShopLabelView;
	protected TextView mDistrictView;
	protected TextView mAverageView;
	protected ImageView mDiscountIconView;
	protected TextView mDiscountTitleView;
	protected ImageView mVoucherIconView;
	protected TextView mVoucherTitleView;
	protected RelativeLayout mResultDiscountContainer;
	protected RelativeLayout mResultVoucherContainer;
	protected FixedRatioLinearLayout mDistrictContainer;
	protected Context mContext;
	/**
	 * Last bound shop and position, passed on to the click listener; before the first refreshData
	 * these are null and 0.
	 */
	protected O2oShopInfo mShopInfo;
	protected int mPosition;

	/**
	 * Each id looked up here must exist in the item layout with the cast type. mDistrictContainer
	 * is used at once, so the layout must contain it.
	 */
	private RecommendListViewHolder(View itemView,Context context){
		super(itemView);
		mContext = context;
		mRootView = itemView;
		mShopLogoImageView = (ImageView) findViewById(R.id.result_shop_icon);
		mShopNameView = (TextView) findViewById(R.id.result_shop_name);
		mShopScoreRatingBar = (ShopScoreRatingBar) findViewById(R.id.result_shop_star);
		mDistanceView = (TextView) findViewById(R.id.result_shop_distance);
		mCommentCountView =  (TextView) findViewById(R.id.result_shop_comment_amount);
		mShopLabelView = (LabelTextView) findViewById(R.id.result_shop_label);
		mDistrictView =  (TextView) findViewById(R.id.result_shop_district);
		mAverageView =  (TextView) findViewById(R.id.result_shop_average);
		mDiscountIconView =  (ImageView) findViewById(R.id.result_icon_shop_discount);
		mDiscountTitleView =  (TextView) findViewById(R.id.result_discount_title);
		mVoucherIconView =  (ImageView) findViewById(R.id.result_icon_shop_voucher);
		mVoucherTitleView =  (TextView) findViewById(R.id.result_voucher_title);
		mResultDiscountContainer = (RelativeLayout) findViewById(R.id.result_layer_discount);
		mResultVoucherContainer = (RelativeLayout) findViewById(R.id.result_layer_voucher);
		
		mDistrictContainer = (FixedRatioLinearLayout) findViewById(R.id.district_average_container);

		mRootView.setOnClickListener(this);
		
		mDistrictContainer.getFixedRatioSupporter().setSizeChangedListener(new AdjustWidthsListener(this));
	}

	/**
	 * Measures the average-price, district and distance views at their natural width. The distance
	 * view then gets at most the container width left after the average price, and the district
	 * view what is left after the distance. Example: container 300, average 80, distance 120 gives
	 * the distance a max of 220 and the district a max of 100. If the average price alone fills
	 * the container, no max widths change.
	 */
	final void adjustWidths() {
		// UNSPECIFIED lets each view report the full width of its text, with no bound from the
		// parent.
		int exactNoLimit = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		mAverageView.measure(exactNoLimit, exactNoLimit);
		mDistrictView.measure(exactNoLimit, exactNoLimit);
		mDistanceView.measure(exactNoLimit, exactNoLimit);

		int remainWidth = mDistrictContainer.getMeasuredWidth() - mAverageView.getMeasuredWidth();
		if (remainWidth > 0) {
			mDistanceView.setMaxWidth(remainWidth);
			remainWidth -= mDistanceView.getMeasuredWidth();
			// Clamped to zero when the distance text alone takes all the remaining width.
			mDistrictView.setMaxWidth(Math.max(remainWidth, 0));
		}
	}

	private static void loadIcon(ImageView imageView,String icon){
		IntlImageUrlBinder.newBinder().url(icon)
				.defaultImage(R.drawable.app_placeholder_voucher)
		.width(CommonUtils.dp2Px(VOUCHER_ICON_WIDTH))
				.height(CommonUtils.dp2Px(VOUCHER_ICON_WIDTH)).bizId("O2OIntl_mc_list").bind(imageView);
	}

	private static void setTextOrHide(TextView view,String text){
		if(view != null){
			view.setText(text);
			int ViewVisible = TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE;
			view.setVisibility(ViewVisible);
		}
	}

	public static RecommendListViewHolder getInstance(Context context,View view){
		return new RecommendListViewHolder(view,context);
	}

	public static RecommendListViewHolder getInstance(Context context,ViewGroup root){
		// Inflates without attaching, as a RecyclerView item needs, with root only supplying
		// layout parameters.
		return getInstance(context, LayoutInflater.from(context).inflate(R.layout.search_result_item, root, false));
	}

	public View findViewById(int id){
		return this.mRootView.findViewById(id);
	}

	public View getRootView(){
		return mRootView;
	}

	public void onClick(View v){
		if(mOnItemClickListener != null){
			mOnItemClickListener.onItemClick(mShopInfo,mPosition);
		}
	}

	public void refreshData(O2oShopInfo shopInfo,int position){
		mPosition = position;
		mShopInfo = shopInfo;
		IntlImageUrlBinder.newBinder().url(shopInfo.shopLogoUrl)
				.width(CommonUtils.dp2Px(SHOP_ICON_WIDTH)).height(CommonUtils.dp2Px(SHOP_ICON_HEIGHT))
				.defaultImage(R.drawable.app_placeholder_default_small_common)
		.bizId("O2OIntl_mc_list_mc").bind(mShopLogoImageView);
		
		mShopScoreRatingBar.setBarStyle(ShopInfo.isYelp(shopInfo.shopSource) ? ShopScoreRatingBar.Style.Yelp : ShopScoreRatingBar.Style.Normal);
		mShopScoreRatingBar.setScore(Double.valueOf(shopInfo.shopScore));

		String commentCount = shopInfo.commentCountText;
		// A null count becomes empty so the source can still be appended; the result is the count
		// text, then the from_preffix string, then the source.
		if(commentCount == null){
			commentCount = "";
		}

		if (!TextUtils.isEmpty(shopInfo.shopSource)) {
			commentCount += mContext.getString(R.string.from_preffix) + shopInfo.shopSource;
		}
		mCommentCountView.setText(commentCount);
		// Visibility follows the combined text, so a source with no count still shows the view.
		mCommentCountView.setVisibility(TextUtils.isEmpty(commentCount) ? View.GONE : View.VISIBLE);
		
		setTextOrHide(mShopNameView,shopInfo.shopName);
		// setTextOrHide takes a TextView, so this calls TextView's setText rather than
		// LabelTextView's String overload; the label is trimmed on its next measure instead.
		setTextOrHide(mShopLabelView,shopInfo.shopLabel);
		setTextOrHide(mDistanceView,shopInfo.distance);
		setTextOrHide(mDistrictView,shopInfo.shopDistrict);
		
		if(!TextUtils.isEmpty(shopInfo.averagePrice)){
			setTextOrHide(mAverageView,shopInfo.averagePrice);
		}else{
			setTextOrHide(mAverageView,null);
		}

		List<O2oPromotion> promotions = shopInfo.promotions;

		// Only the first two promotions are shown: the first fills the discount row and the second
		// the voucher row.
		if(promotions != null && promotions.size() > 0){
			setTextOrHide(mDiscountTitleView,promotions.get(0).title);
			loadIcon(mDiscountIconView,promotions.get(0).icon);
			mDiscountIconView.setVisibility(View.VISIBLE);
			mResultDiscountContainer.setVisibility(View.VISIBLE);

			if(promotions.size() > 1){
				setTextOrHide(mVoucherTitleView,promotions.get(1).title);
				loadIcon(mVoucherIconView,promotions.get(1).icon);
				mVoucherIconView.setVisibility(View.VISIBLE);
				mResultVoucherContainer.setVisibility(View.VISIBLE);
			}else{
				mResultVoucherContainer.setVisibility(View.GONE);
			}
		}else{
			setTextOrHide(mDiscountTitleView,null);
			setTextOrHide(mVoucherTitleView,null);
			mVoucherIconView.setVisibility(View.GONE);
			mDiscountIconView.setVisibility(View.GONE);
			mResultDiscountContainer.setVisibility(View.GONE);
			mResultVoucherContainer.setVisibility(View.GONE);
		}

		// Runs last, after texts and visibility are set, so the widths come from the new content.
		adjustWidths();
	}

	public void setOnItemClickListener(OnItemClickListener l){
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(O2oShopInfo shopInfo,int position);
	}
}
