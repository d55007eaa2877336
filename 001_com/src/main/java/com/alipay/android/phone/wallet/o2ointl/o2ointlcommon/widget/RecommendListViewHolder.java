package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oPromotion;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oShopInfo;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.util.LocalUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.utils.O2oIntlImageBrowserHelper;

import java.util.List;

/**
 * Holds one shop row of a RecyclerView. getInstance inflates or wraps the item view, and the
 * constructor looks up every child view and makes the whole row clickable. refreshData fills the
 * row from an O2oShopInfo and stores that shop and its position. onClick then reports both to the
 * OnItemClickListener. At most two promotions are shown: the first in the discount row and the
 * second in the voucher row.
 */
public class RecommendListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	/**
	 * Sizes in dp, converted with LocalUtils.dp2px to the pixel sizes requested for images. The
	 * voucher width is used for both sides of the square promotion icons.
	 */
	protected static final int	DFT_SHOP_ICON_WIDTH	    = 75;
	protected static final int	DFT_SHOP_ICON_HEIGHT	= 60;
	protected static final int	DFT_VOUCHER_ICON_WIDTH	= 10;

	protected ImageView         shopIcon;
	protected TextView          shopName;
	protected TextView          shopMall;
	protected TextView          shopConsumeAvg;

	protected ShopScoreRatingBar shopScore;
	protected CommentDistanceTextView commentAmount;
	protected LabelTextView shopLabel;

	protected  ImageView discountIcon;
	protected  TextView discountTitle;

	protected ImageView voucherIcon;
	protected  TextView voucherTitle;
	protected    RelativeLayout resultLayerDiscount;
	protected   RelativeLayout resultLayerVoucher;



	protected int               mPosition;
	protected O2oShopInfo	    mShopInfo;
	protected Context           mContext;
	protected View              mRootView;

	protected OnItemClickListener onItemClickListener;

	public static RecommendListViewHolder getInstance(Context context, ViewGroup parent) {
		// attachToRoot is false because RecyclerView adds item views to the parent itself.
		View view = LayoutInflater.from(context).inflate(R.layout.search_result_item, parent,
				false);
		return getInstance(context, view);
	}

	public static RecommendListViewHolder getInstance(Context context, View itemView) {
		return new RecommendListViewHolder(itemView, context);
	}

	private RecommendListViewHolder(View itemView, Context context) {
		super(itemView);
		mContext = context;
		mRootView = itemView;
		shopIcon = (ImageView)itemView.findViewById(R.id.result_shop_icon);
		shopName = (TextView)itemView.findViewById(R.id.result_shop_name);
		shopScore = (ShopScoreRatingBar)itemView.findViewById(R.id.result_shop_star);
		commentAmount = (CommentDistanceTextView)itemView.findViewById(R.id.result_shop_commen_amount);
		shopLabel = (LabelTextView)itemView.findViewById(R.id.result_shop_label);
		shopMall = (TextView)itemView.findViewById(R.id.result_shop_mall);
		shopConsumeAvg = (TextView)itemView.findViewById(R.id.result_shop_average);
		discountIcon=(ImageView)itemView.findViewById(R.id.result_icon_shop_discount);
		discountTitle=(TextView)itemView.findViewById(R.id.result_discount_title);
		voucherIcon=(ImageView)itemView.findViewById(R.id.result_icon_shop_voucher);
		voucherTitle=(TextView)itemView.findViewById(R.id.result_voucher_title);
		resultLayerDiscount=(RelativeLayout)itemView.findViewById(R.id.result_layer_discount);
		resultLayerVoucher=(RelativeLayout)itemView.findViewById(R.id.result_layer_voucher);


		// The holder is the click listener of the whole row, so any tap on it reaches onClick.
		mRootView.setOnClickListener(this);
	}

	private void refreshTextView(final TextView textView, String data) {
		refreshTextView(textView, data, true, null);
	}

	private void refreshTextView(final TextView textView, String data, final View anchorView) {
		refreshTextView(textView, data, true, anchorView);
	}

	/**
	 * A null textView hides only the anchor, and empty data hides both. With text and layoutTrick
	 * true, the text is shown and the anchor is set INVISIBLE so it still takes up layout space.
	 * With layoutTrick false, both are hidden even when there is text. The two shorter overloads
	 * always pass true.
	 */
	private void refreshTextView(final TextView textView, String data, boolean layoutTrick,
			final View anchorView) {
		if (textView == null) {
			if (anchorView != null) {
				anchorView.setVisibility(View.GONE);
			}
			return;
		}

		if (TextUtils.isEmpty(data)) {
			textView.setVisibility(View.GONE);
			if (anchorView != null) {
				anchorView.setVisibility(View.GONE);
			}
		} else {
			textView.setText(data);
			if (layoutTrick) {
				textView.setVisibility(View.VISIBLE);
				if (anchorView != null) {
					anchorView.setVisibility(View.INVISIBLE);
				}
			} else {
				textView.setVisibility(View.GONE);
				if (anchorView != null) {
					anchorView.setVisibility(View.GONE);
				}
			}
		}

	}

	public View getRootView(){
		return mRootView;
	}

	@Override
	public void onClick(View v) {
		// Clicks without a listener are ignored. Before the first refreshData, the reported values
		// are null and 0.
		if(onItemClickListener != null){
			onItemClickListener.onItemClick(mShopInfo, mPosition);
		}
	}

	/**
	 * shopInfo must not be null, because its fields are read without a check. The shop and
	 * position are saved first so onClick reports the current binding.
	 */
	public void refreshData(O2oShopInfo shopInfo, int position) {
		mPosition = position;
		mShopInfo = shopInfo;
		O2oIntlImageBrowserHelper.getInstance().bindImage(shopIcon, shopInfo.shopLogoUrl, R.drawable.app_placeholder_default_small_common,
				LocalUtils.dp2px(mContext, DFT_SHOP_ICON_WIDTH), LocalUtils.dp2px(mContext, DFT_SHOP_ICON_HEIGHT), "O2OIntl_mc_list_mc");

		refreshTextView(shopName, shopInfo.shopName);
		// The value goes through Double.valueOf into setScore(Double), which clamps it to 0..5 and
		// hides the bar at zero.
		shopScore.setScore(Double.valueOf(shopInfo.shopScore));


		String strAmount = "";
		// The count text appears only for a positive count. For example, 12 becomes "12" followed
		// by the comment-amount string, and otherwise an empty string is passed.
		if(shopInfo.commentCount > 0){
			strAmount = shopInfo.commentCount+ mContext.getResources().getString(R.string.shop_comment_amount);
		}
		commentAmount.setText( strAmount,shopInfo.distance);
		shopLabel.setText(shopInfo.shopLabel);

		refreshTextView(shopMall, shopInfo.shopDistrict ,null);

		// The average prefix is added only when a price exists. A null value hides the price view.
		if(!TextUtils.isEmpty(shopInfo.averagePrice)){
			String strAvgPrice = mContext.getString(R.string.average_preffix) +shopInfo.averagePrice ;
			refreshTextView(shopConsumeAvg, strAvgPrice);
		}else{
			refreshTextView(shopConsumeAvg, null);
		}

		List<O2oPromotion> promotions = shopInfo.promotions;
		// With no promotions, both titles, both icons and both promotion rows are hidden.
		if(promotions == null || promotions.size() == 0){
			refreshTextView(discountTitle, null);
			refreshTextView(voucherTitle, null);
			voucherIcon.setVisibility(View.GONE);
			discountIcon.setVisibility(View.GONE);
			resultLayerDiscount.setVisibility(View.GONE);
			resultLayerVoucher.setVisibility(View.GONE);
		}else{
			// The first promotion always fills the discount row, and its icon is requested square
			// at the voucher dp size.
			refreshTextView(discountTitle, promotions.get(0).title);
			ImageBrowserHelper.getInstance().bindImage(discountIcon, promotions.get(0).icon, R.drawable.app_placeholder_voucher,
					LocalUtils.dp2px(mContext, DFT_VOUCHER_ICON_WIDTH), LocalUtils.dp2px(mContext, DFT_VOUCHER_ICON_WIDTH), "O2OIntl_mc_list");
			discountIcon.setVisibility(View.VISIBLE);
			resultLayerDiscount.setVisibility(View.VISIBLE);
			// A second promotion fills the voucher row, and any promotions after the second are
			// ignored. With only one promotion, hiding the voucher container is enough to hide its
			// title and icon.
			if (promotions.size()>1){
				refreshTextView(voucherTitle, promotions.get(1).title);
				ImageBrowserHelper.getInstance().bindImage(voucherIcon, promotions.get(1).icon, R.drawable.app_placeholder_voucher,
						LocalUtils.dp2px(mContext, DFT_VOUCHER_ICON_WIDTH), LocalUtils.dp2px(mContext, DFT_VOUCHER_ICON_WIDTH), "O2OIntl_mc_list");
				voucherIcon.setVisibility(View.VISIBLE);
				resultLayerVoucher.setVisibility(View.VISIBLE);
			}else{
				resultLayerVoucher.setVisibility(View.GONE);
			}

		}


	}


	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(O2oShopInfo shopInfo, int position);
	}
}
