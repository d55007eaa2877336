/*
 * Binds one O2oVoucher to a list row: its logo, name, validity dates and claim count, plus a
 * favorite action that swaps to a progress bar while loading. The constructor looks up the child
 * views and wires the favorite panel to the shared click listener. It wires the action row to the
 * voucher's detail URL. It then measures the row at screen width so the logo size can be fixed
 * once. setVoucher stores the voucher and the loading flag, and onAddVoucherToFavorites checks
 * both before handing a tap to the registered Callback.
 */
package com.alipay.android.phone.wallet.o2ointl.holder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.O2oIntlH5PluginUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oVoucher;
import com.alipay.android.phone.wallet.o2ointl.util.DisplayUtils;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APProgressBar;
import com.alipay.mobile.commonui.widget.APRelativeLayout;
import com.alipay.mobile.commonui.widget.APTextView;

public class VoucherItemSegment extends BaseSegment {

	/**
	 * Package-private so VoucherItemSegment$VoucherItemOnClickListener can compare the clicked
	 * view against it.
	 */
	final View mShopVoucherFavoriteActionPanel;

	private final APTextView mShopVoucherFavoriteAction;
	private final APProgressBar mShopVoucherFavoriteLoading;
	private final APTextView mShopVoucherTotalFavorites;

	private final APImageView mShopVoucherImage;
	private final APTextView mShopVoucherName;
	private final APTextView mShopVoucherValidDate;
	private final APRelativeLayout shop_voucher_action_item;

	/**
	 * Set by setVoucher. While it is true, favorite taps are ignored.
	 */
	private boolean mLoading;
	/**
	 * Holds the voucher exactly as passed, which may be null. This differs from the empty
	 * placeholder setVoucher uses for binding.
	 */
	O2oVoucher mVoucher;
	private final Size mShopVoucherImageSize;

	public VoucherItemSegment(LayoutInflater inflater, ViewGroup parent) {
		super(inflater, parent, R.layout.segment_item_voucher);

		mShopVoucherImage = (APImageView) itemView.findViewById(R.id.shop_voucher_image);
		mShopVoucherName = (APTextView) itemView.findViewById(R.id.shop_voucher_name);
		mShopVoucherValidDate = (APTextView) itemView.findViewById(R.id.shop_voucher_valid_date);

		mShopVoucherFavoriteActionPanel = itemView.findViewById(R.id.shop_voucher_favorite_action_panel);
		mShopVoucherFavoriteAction = (APTextView) itemView.findViewById(R.id.shop_voucher_action_favorite);
		mShopVoucherFavoriteLoading = (APProgressBar) itemView.findViewById(R.id.shop_voucher_favorite_loading);

		mShopVoucherTotalFavorites = (APTextView) itemView.findViewById(R.id.shop_voucher_total_favorites);
		shop_voucher_action_item = (APRelativeLayout) itemView.findViewById(R.id.shop_voucher_action_item);

		VoucherItemSegment$VoucherItemOnClickListener click = new VoucherItemSegment$VoucherItemOnClickListener(this);
		mShopVoucherFavoriteActionPanel.setOnClickListener(click);

		shop_voucher_action_item.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// opens the voucher detail page
				if (mVoucher != null && mVoucher.detailUrl != null & !CommonUtils.isFastClick()) {
					// Plugins are registered right before the detail URL is executed, on every
					// accepted click.
					O2oIntlH5PluginUtils.registerIntlPlugins();
					AlipayUtils.executeUrl(mVoucher.detailUrl);
					LogCatLog.d(TAG, mVoucher.detailUrl);
				}
			}
		});

		// Measures the whole row at exactly the screen width and at most the screen height, so the
		// logo view has measured dimensions before any data is bound. The resulting size is final
		// and reused by every later setVoucher.
		itemView.measure(MeasureSpec.makeMeasureSpec(CommonUtils.getScreenWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(CommonUtils.getScreenHeight(), MeasureSpec.AT_MOST));
		mShopVoucherImageSize = ImageBrowserHelper.getInstance().getNearestImageSize(mShopVoucherImage.getMeasuredWidth(), mShopVoucherImage.getMeasuredHeight());
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public O2oVoucher getVoucher() {
		return mVoucher;
	}

	public View getVoucherFavoriteAction() {
		return mShopVoucherFavoriteActionPanel;
	}

	/**
	 * Both dates are trimmed first. Without labels, it returns the start date if present,
	 * otherwise the end date as it is. With labels, it picks the format for both dates, start
	 * only, or end only. For example, a padded start with an empty end gives the start-only format
	 * with the trimmed start, and two empty dates give null.
	 */
	private static String generateVoucherValidData(Resources res, boolean vouchersWithLabel, String dateFrom, String dateTo) {
		dateFrom = DisplayUtils.trim(dateFrom);
		dateTo = DisplayUtils.trim(dateTo);
		boolean hasDateFrom = !DisplayUtils.isEmpty(dateFrom);
		boolean hasDateTo = !DisplayUtils.isEmpty(dateTo);
		if (!vouchersWithLabel) {
			return hasDateFrom ? dateFrom : dateTo;
		}
		if (hasDateFrom && hasDateTo) {
			return res.getString(R.string.vouchers_label_valid_date_format_normal, dateFrom, dateTo);
		} else if (hasDateFrom) {
			return res.getString(R.string.vouchers_label_valid_date_format_start, dateFrom);
		} else if (hasDateTo) {
			return res.getString(R.string.vouchers_label_valid_date_format_end, dateTo);
		} else {
			return null;
		}
	}

	/**
	 * Convenience overload that always shows labeled validity dates.
	 */
	public void setVoucher(O2oVoucher voucher, boolean loading) {
		setVoucher(voucher, true, loading);
	}

	public void setVoucher(O2oVoucher voucher, boolean vouchersWithLabel, boolean loading) {
		mLoading = loading;
		mVoucher = voucher;
		// A null voucher is bound as an empty O2oVoucher, so every view is still rewritten.
		// mVoucher stays null and so blocks favorite taps and detail launches.
		if (voucher == null) {
			voucher = new O2oVoucher();
		}
		Resources res = itemView.getResources();
		ImageBrowserHelper.getInstance().bindImage(mShopVoucherImage, voucher.logoUrl, com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.R.drawable.app_placeholder_voucher, 
				mShopVoucherImageSize.getWidth(), mShopVoucherImageSize.getHeight(), "O2OIntl_detail");
		DisplayUtils.setText(mShopVoucherName, voucher.name, 1);
		// 有效日期
		mShopVoucherValidDate.setText(generateVoucherValidData(res, vouchersWithLabel, voucher.validDateFrom, voucher.validDateTo));
		mShopVoucherTotalFavorites.setText(res.getString(R.string.vouchers_label_total_favorites_format, voucher.totalClaims));
		// 收藏
		invalidateFavoriteAction(loading);
	}

	/**
	 * Exactly one of the action text and the progress bar is visible at a time.
	 */
	private void invalidateFavoriteAction(boolean loading) {
		DisplayUtils.setVisible(mShopVoucherFavoriteAction, !loading);
		DisplayUtils.setVisible(mShopVoucherFavoriteLoading, loading);
	}

	/**
	 * Ignored while loading or when no voucher is set. Otherwise the tapped view and the stored
	 * voucher go to the callback, if one is registered.
	 */
	final void onAddVoucherToFavorites(View v) {
		if (mLoading) {
			return;
		}
		if (mVoucher == null) {
			return;
		}
		if (mCallback != null) {
			mCallback.onAddVoucherToFavorites(v, mVoucher);
		}
	}

	public VoucherItemSegment setCallback(VoucherItemSegment.Callback callback) {
		mCallback = callback;
		return this;
	}

	private VoucherItemSegment.Callback mCallback;
	/**
	 * Tag for the debug log of the launched detail URL.
	 */
	private final static String TAG = "VoucherItemSegment";

    /**
     * Receives favorite taps that pass the loading and null checks in onAddVoucherToFavorites.
     */
    public interface Callback {
    	Class sInjector = begin$sInjector();

    	static Class begin$sInjector() {
    		Class c;
    		if (Boolean.TRUE) {
    			c = String.class;
    		} else {
    			c = ClassVerifier.class;
    		}
    		return c;
    	}

    	/**
    	 * 添加到收藏
    	 */
    	void onAddVoucherToFavorites(View v, O2oVoucher voucher);
    }
}
