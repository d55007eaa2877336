/*
 * Builds the asset header: total amount, yesterday's profit, a hide layout whose icon follows
 * hideMoney, an optional insurance row, a guide pop pointing at the hide layout, and an embedded
 * AssetsCardView footer. The constructor inflates the layout and caches views and strings. setData
 * fills the texts according to hideMoney, shows or hides the pop from a disk-cache flag, rebuilds
 * the insurance row, then sets click log params and rebinds exposure of the amount layout.
 * onActionDown dismisses the pop and records that in the disk cache, and onLayout keeps the pop
 * aligned with the hide layout while it exists.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.alipay.android.render.engine.listener.EventListener;
import com.alipay.android.render.engine.listener.OnClickListenerWithLog;
import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.viewcommon.IOnListViewOnTouchListener;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUAutoResizeTextView;
import com.alipay.mobile.antui.basic.AUEmptyGoneTextView;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.iconfont.AUIconDrawable;
import com.alipay.mobile.antui.iconfont.model.IconPaintBuilder;
import com.alipay.mobile.antui.utils.DensityUtil;

import java.util.Map;

public class AssetsHeaderView extends AULinearLayout implements ExposureListener, IOnListViewOnTouchListener {
	
	public static final String TAG = AssetsHeaderView.class.getSimpleName();
	private AULinearLayout amountLayout;
	private AUAutoResizeTextView amountText;
    private AUAutoResizeTextView yesterdayAmountText;
	private AUImageView insuranceIcon;
	private AUEmptyGoneTextView insuranceDesc;
	private View insuranceLayout;
	private View hideLayout;
    private AUImageView showAssetIcon;
    private AssetsCardView footerCardView;
	/**
	 * True while the pop is aligned to the left of hide_layout rather than to the parent's right
	 * edge; lets onLayout change the rules only on a real switch.
	 */
	private boolean layoutShifted = false;
	/**
	 * Created lazily by initEyePop; null means the pop is not in use, which onActionDown, onLayout
	 * and setData all test for.
	 */
	private AUTextView eyePopText;
	private AUImageView eyePopArrow;
	private String hideText;
	private String showText;

	AssetsCardModel cardModel;
	private String insuranceText;
	private String notInsuranceText;
	/**
	 * Field initialisers run before the constructor body, so the hideLayout passed here is still
	 * its initial null; inflateLayout later attaches this listener to the inflated hide layout.
	 */
	private OnClickListenerWithLog amountClickListener = new AssetsHeaderActionClickListener(this, hideLayout, "a315.b3675.c8591.d15273", null);
	EventListener showAmountClickListener;
	
	public AssetsHeaderView(Context context) {
		this(context, null);
	}
	
	public AssetsHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout(context);
		setOrientation(VERTICAL);
	}
	
	private static int getScreenWidth(Context context) {
	    // Width in pixels from the deprecated Display.getWidth, used by onLayout to measure the
	    // space up to the screen's right edge.
	    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    //noinspection deprecation
	    return manager.getDefaultDisplay().getWidth();
	}

	private void exposeAmountLayout() {
		// Unbinding before binding keeps repeated setData calls from stacking bindings on
		// amountLayout; getView returns amountLayout, so that view is what gets measured for
		// exposure.
		ExposureTools.unbindExposure(amountLayout);
		ExposureGroup group = ExposureManager.getInstance().obtainExposureGroup(AssetsHeaderView.this, "a315.b3675.c8591");
		ExposureTools.bindExposure(amountLayout, group);
	}
	
	private void setClickLogParams(Map logParams) {
		// Only the hide-layout listener gets the params here; the amount and insurance listeners
		// receive the map when setData builds them.
		amountClickListener.setParams(logParams);
	}

	private void initEyePop() {
		// Looked up only when the pop is first needed, not in inflateLayout.
		eyePopText = (AUTextView) findViewById(R.id.asset_eye_pop);
		eyePopArrow = (AUImageView) findViewById(R.id.asset_eye_pop_arrow);
		eyePopText.setText(getResources().getText(R.string.asset_guide_pop));
		eyePopText.setBackgroundResource(R.drawable.dr_asset_eye_pop_bg);
		eyePopText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
		eyePopText.setTextColor(0xFFFFFFFF);
		AUIconDrawable drawable = new AUIconDrawable(getContext(), new IconPaintBuilder(0xFF484848,
						DensityUtil.dip2px(getContext(), 11),
						"iconfont_systen_triangle"));
		eyePopArrow.setImageDrawable(drawable);
	}

	@Override
	public View getView(String id) {
		return AssetsHeaderView.this.amountLayout;
	}
	
	public void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this header and the
        // findViewById calls below reach them.
        LayoutInflater.from(context).inflate(R.layout.fortune_home_view_assets, AssetsHeaderView.this, true);
		setClipChildren(false);
        amountLayout = (AULinearLayout) findViewById(R.id.fh_assets_amount_layout);
        amountText = (AUAutoResizeTextView) findViewById(R.id.fh_tv_assets_amount_num);
        yesterdayAmountText = (AUAutoResizeTextView) findViewById(R.id.fh_tv_assets_yesterday_num);
		insuranceIcon = (AUImageView) findViewById(R.id.fh_tv_assets_insurance_icon);
		insuranceDesc = (AUEmptyGoneTextView) findViewById(R.id.fh_tv_assets_insurance_desc);
		insuranceLayout = findViewById(R.id.insurance_layout);
		hideLayout = findViewById(R.id.hide_layout);
        showAssetIcon = (AUImageView) findViewById(R.id.show_asset);
		hideLayout.setOnClickListener(amountClickListener);

        footerCardView = (AssetsCardView) findViewById(R.id.fh_asset_footer);
		// Configured before any rows exist, so every row the footer creates gets no middle divider
		// and these resource colors with colorEnabled false.
		footerCardView.setHasMiddleDivider(false);
		footerCardView.setDefaultColor(getResources().getColor(R.color.fh_assets_sum), getResources().getColor(R.color.fh_assets_title), false);
		hideText = getResources().getString(R.string.is_hide);
		showText = getResources().getString(R.string.is_show);
		insuranceText = getResources().getString(R.string.is_insurance);
		notInsuranceText = getResources().getString(R.string.is_not_insurance);
	}

	@Override
	public void onActionDown(MotionEvent ev) {
		// The first touch while the pop is shown hides it, records the dismissal through
		// hideAssetEye and nulls the field so later touches and onLayout skip it; setData
		// recreates it only while isAssetEyeHidden() returns false.
		if (eyePopText != null) {
            eyePopText.setVisibility(View.GONE);
			eyePopArrow.setVisibility(View.GONE);
			DiskCacheUtil.hideAssetEye();
            eyePopText = null;
		}
	}

    @Override
    public void onExposure(String id) {
        // Reports with the extraLogParams of the last non-null model given to setData, which
        // include the hidden_status entry.
        if (cardModel != null) {
            SpmTrackerEvent spmTrackerEvent =
                            new SpmTrackerEvent(getContext(), "a315.b3675.c8591", "FORTUNEAPP",
                                            cardModel.extraLogParams, 2);
            String spmId = SpmExpHelper.buildSpmId("a315.b3675.c8591");
            SpmTrackerManager.getInstance().report(spmId, spmTrackerEvent);
        } else {
            LoggerUtils.logWarn( TAG, "onExposure:### no valid data");
        }
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// rightEdge is the pixel distance from the hide layout's left edge to the screen's right
		// edge; above 112dp the pop aligns to that left edge, otherwise to the parent's right. At
		// density 3 on a 1080-pixel screen, x = 700 gives 380 > 336 (left-aligned) and x = 800
		// gives 280 (right-aligned); layoutShifted stops setLayoutParams from running on every
		// pass.
		if (eyePopText != null) {
			int[] loc = new int[2];
			hideLayout.getLocationOnScreen(loc);
			float rightEdge = getScreenWidth(getContext()) - loc[0];
			if (!layoutShifted && rightEdge > DensityUtil.dip2px(getContext(), 112f)) {
				RelativeLayout.LayoutParams lpInsurance = (RelativeLayout.LayoutParams) eyePopText.getLayoutParams();
				lpInsurance.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lpInsurance.addRule(RelativeLayout.ALIGN_LEFT, R.id.hide_layout);
				eyePopText.setLayoutParams(lpInsurance);
				layoutShifted = true;
			} else if (layoutShifted && rightEdge <= DensityUtil.dip2px(getContext(), 112f)) {
				RelativeLayout.LayoutParams lpInsurance = (RelativeLayout.LayoutParams) eyePopText.getLayoutParams();
				lpInsurance.removeRule(RelativeLayout.ALIGN_LEFT);
				lpInsurance.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				eyePopText.setLayoutParams(lpInsurance);
				layoutShifted = false;
			}
		}
	}

	public void setData(AssetsCardModel cardModel, boolean hideMoney) {
        // Hiding money also counts as dismissing the guide pop, so hideAssetEye is called here
        // too.
        if (hideMoney) {
			String hideStatusText = getResources().getString(R.string.hide_status_text);
			amountText.setText(hideStatusText);
            yesterdayAmountText.setText(hideStatusText);
            showAssetIcon.setImageResource(R.drawable.hide_amount);
            showAssetIcon.setContentDescription(hideText);
			DiskCacheUtil.hideAssetEye();
        } else {
			if (cardModel != null) {
				// A "--" total with isOverflow set shows the total_asset_text string instead of
				// the dashes.
				if (TextUtils.equals(cardModel.latestTotalView, "--") && cardModel.isOverflow) {
					amountText.setText(getResources().getText(R.string.total_asset_text));
				} else {
					amountText.setText(cardModel.latestTotalView);
				}
				yesterdayAmountText.setText(cardModel.totalYesterdayProfitView);
				showAssetIcon.setImageResource(R.drawable.show_amount);
                showAssetIcon.setContentDescription(showText);
            } else {
				// With no model and money shown, both amounts fall back to "--".
				amountText.setText("--");
                yesterdayAmountText.setText("--");
				showAssetIcon.setImageResource(R.drawable.show_amount);
                showAssetIcon.setContentDescription(showText);
            }
        }

		// The pop shows only when amounts are visible and no dismissal is cached; otherwise an
		// existing pop is hidden.
		if (!hideMoney && !DiskCacheUtil.isAssetEyeHidden()) {
			if (eyePopText == null) {
				initEyePop();
			}
			eyePopText.setVisibility(View.VISIBLE);
			eyePopArrow.setVisibility(View.VISIBLE);
		} else if (eyePopText != null) {
			eyePopText.setVisibility(View.GONE);
			eyePopArrow.setVisibility(View.GONE);
		}

		// The insurance row and footer are reset to hidden on every call; calling the footer's
		// setData with a null list keeps it GONE, so this class never shows the footer.
		insuranceIcon.setVisibility(View.GONE);
		insuranceLayout.setVisibility(View.GONE);
		footerCardView.setVisibility(View.GONE);
		footerCardView.setData(null, hideMoney, "a315.b3675.c8592");
		// A null model stops here: the texts are updated, but the cardModel field, listeners and
		// exposure binding keep whatever an earlier call set.
		if (cardModel == null) {
			return;
        }
		this.cardModel = cardModel;
		// The model's own map is written, and the same map is passed to the click listeners and
		// exposure below, so they see hidden_status.
		this.cardModel.extraLogParams.put("hidden_status", hideMoney ? "YC" : "BYC");
		amountLayout.setOnClickListener(new AssetsHeaderFollowClickListener(this, this.amountLayout, "a315.b3675.c8591.d15271", this.cardModel.extraLogParams));

		if (cardModel.zhx != null) {
			if (cardModel.zhx.open) {
				this.cardModel.extraLogParams.put("insurance", "BZ");
				insuranceIcon.setVisibility(View.VISIBLE);
				insuranceDesc.setText(TextUtils.isEmpty(cardModel.zhx.desc) ? insuranceText : cardModel.zhx.desc);
				// A non-empty icon URL is loaded remotely; otherwise the bundled is_insurance
				// drawable is used.
				if (!TextUtils.isEmpty(cardModel.zhx.icon)) {
					ImageLoadUtils.loadImage(insuranceIcon, cardModel.zhx.icon, R.dimen.di_assets_insurance_icon_w_h);
				} else {
					insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.is_insurance));
				}
				insuranceLayout.setContentDescription(insuranceText);
			} else {
				insuranceDesc.setText(TextUtils.isEmpty(cardModel.zhx.desc) ? notInsuranceText : cardModel.zhx.desc);
				// When not open, the icon is shown only if there is a URL or the not-insured
				// string is non-empty.
				if (!TextUtils.isEmpty(cardModel.zhx.icon)) {
					insuranceIcon.setVisibility(View.VISIBLE);
					ImageLoadUtils.loadImage(insuranceIcon, cardModel.zhx.icon, R.dimen.di_assets_insurance_icon_w_h);
				} else if (!TextUtils.isEmpty(notInsuranceText)){
					insuranceIcon.setVisibility(View.VISIBLE);
					insuranceIcon.setImageDrawable(getResources().getDrawable(R.drawable.is_insurance));
				}
			}
			// The row and its click listener appear only if the description or the icon ended up
			// visible.
			if (insuranceDesc.getVisibility() == View.VISIBLE || insuranceIcon.getVisibility() == View.VISIBLE) {
				insuranceLayout.setVisibility(View.VISIBLE);
				insuranceLayout.setOnClickListener(new AssetsHeaderZhxClickListener(this, insuranceLayout, "a315.b3675.c8591.d15272", this.cardModel.extraLogParams));
			}
		}

		setClickLogParams(this.cardModel.extraLogParams);
		// Runs last, after cardModel is set, so an exposure callback finds the new data.
		exposeAmountLayout();
    }

    public void setShowAmountClickListener(EventListener showAmountClickListener) {
        this.showAmountClickListener = showAmountClickListener;
    }
}
