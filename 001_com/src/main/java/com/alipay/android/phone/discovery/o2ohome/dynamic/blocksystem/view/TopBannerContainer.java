/*
 * Renders a top banner block: a category banner view drawn over an optional full-width background
 * image whose height follows the image's aspect ratio. init reads grid size, view parameters and
 * default indicator colors from the template config, then finds the child views by tag and wires
 * the background click. refreshView must run after init: it stores the data, restores the saved
 * page index, binds, and loads the background. The download callback posts the final styling to
 * the UI thread, and page changes write the current position back into the held data.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.ICategoryPageIndexChange;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.CategoryConfig;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.attras.ViewParam;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.CategoryBackground;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.TopContainerData;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APImageView;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.HashMap;
import java.util.Map;

public class TopBannerContainer extends TemplateView implements ICategoryPageIndexChange {
	/**
	 * Measured height of the banner view, cached after the first measure; zero or less means not
	 * yet measured.
	 */
	private int mCategoryHeight;
	private CategoryBannerView mCategoryBannerView;
	/**
	 * Holds defaults that initModelConfig overwrites only with valid template values; the banner
	 * view receives this object in initView.
	 */
	private CategoryConfig mConfig = new CategoryConfig();
	TopContainerData mTopBannerData;
	APImageView mBackground;
	private View mTopContainer;

	/**
	 * For a single banner, returns the larger of the image height and the banner height, so the
	 * background is never shorter than the banner: image 300, banner 420 gives 420. Otherwise the
	 * background simply fills its parent.
	 */
	private int atmosphereRenderHeight(int height) {
		if (isSingleBannerView()) {
			if (mCategoryHeight <= 0) {
				// Measures once at exact screen width with unbounded height, since the banner may
				// not be laid out yet; later calls reuse the cached value.
				mCategoryBannerView.measure(View.MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				mCategoryHeight = mCategoryBannerView.getMeasuredHeight();
			}

			return height > mCategoryHeight ? height : mCategoryHeight;
		} else {
			return ViewGroup.LayoutParams.MATCH_PARENT;
		}
	}

	/**
	 * Runs on the UI thread after a successful download. It applies indicator colors when either
	 * is set, sizes and shows the background, and clears the white fill set by the failure paths.
	 */
	final void downloadSuccess(final int atmosphereRenderHeight, String targetPath) {
		String normalColor = mTopBannerData.getIndicatorNormalColor();
		String selectColor = mTopBannerData.getIndicatorSelectColor();
		if (!TextUtils.isEmpty(normalColor) || !TextUtils.isEmpty(selectColor)) {
			mCategoryBannerView.setIndicatorColor(mTopBannerData.getIndicatorNormalColor(),
					mTopBannerData.getIndicatorSelectColor());
			mCategoryBannerView.renderIndicatorView();
		}

		// Skips requestLayout when the height already matches, avoiding an extra layout pass.
		if (mBackground.getLayoutParams().height != atmosphereRenderHeight) {
			mBackground.getLayoutParams().height = atmosphereRenderHeight;
			mBackground.requestLayout();
		}

		//使用默认颜色。
		TopBannerContainer.this.setBackgroundResource(0);
		mBackground.setVisibility(View.VISIBLE);

		String menuColor = mTopBannerData.getMenuColor();
		// A non-empty targetPath means the image was already cached and refreshBackground rendered
		// the menu color, so it is only applied here for freshly downloaded images.
		if (TextUtils.isEmpty(targetPath) && !TextUtils.isEmpty(menuColor)) {
			mCategoryBannerView.renderMenuColor(menuColor);
		}
	}

	public TopBannerContainer(Context context) {
		super(context);
	}

	public TopBannerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

        /**
         * Returns with the defaults unchanged when the config is null or empty.
         */
        private void initModelConfig(TemplateModel model){
            if (!(model.templateConfig != null && !model.templateConfig.isEmpty())) {
                return;
            }

            if (model.templateConfig.containsKey("column") && model.templateConfig.containsKey("row")) {
                int column = model.templateConfig.getIntValue("column");
                int row = model.templateConfig.getIntValue("row");
                // Column and row are applied together, and only when both are present and
                // positive.
                if (column > 0 && row > 0) { //column和row必须大于0才有效
                    mConfig.column = column;
                    mConfig.row = row;
                }
            }

            // Converts the nested object to a ViewParam by serialising it and parsing it again.
            JSONObject params = model.templateConfig.getJSONObject("viewParam");
            if (params != null) {
                mConfig.mViewParam = JSONObject.parseObject(params.toString(), ViewParam.class);
            }

            // The default indicator colors are taken only when both keys are present.
            if (model.templateConfig.containsKey("indicator_normal") && model.templateConfig.containsKey("indicator_select")) {
                mConfig.indicatorNormalColor_df = model.templateConfig.getString("indicator_normal");
                mConfig.indicatorSelectColor_df = model.templateConfig.getString("indicator_select");
            }
        }

        /**
         * Either child may be missing, so both are null-checked; refreshView renders only when
         * both exist. The model used here is the inherited field filled by super.init, and this
         * container is passed as the page-change listener.
         */
        private void initView() {
            mCategoryBannerView = (CategoryBannerView) findViewWithTag("top_category");
            mTopContainer = findViewWithTag("top_container");
            if (mCategoryBannerView != null) {
                mCategoryBannerView.initCategoryData(model, mConfig, this);
            }

            mBackground = (APImageView) findViewWithTag("top_background");
            if (mBackground != null) {
                SpmMonitorWrap.setViewSpmTag("a13.b42.c147.d226", mBackground);
                mBackground.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Ignores rapid repeat clicks and clicks before any data is bound; the
                        // jump needs a non-empty URL, and the click log carries the ad id.
                        if (!CommonUtils.isFastClick() && (mTopBannerData != null)) {
                            if (!TextUtils.isEmpty(mTopBannerData.getJumpUrl())) {
                                AlipayUtils.executeUrl(mTopBannerData.getJumpUrl());
                            }

                            if (model != null) {
                                Map<String, String> args = new HashMap<>();
                                args.put("adid", mTopBannerData.getAdId());
                                SpmMonitorWrap.behaviorClick(getContext(), "a13.b42.c147.d226", args);
                            }
                        }
                    }
                });
            }
        }

	/**
	 * When the banner sits directly in the top container, up to two children still count as
	 * single; under any other parent, fewer than two are required. Non-ViewGroup parents count as
	 * single.
	 */
	private boolean isSingleBannerView() {
		if (mCategoryBannerView.getParent().equals(mTopContainer)) {
			if (mTopContainer instanceof ViewGroup) {
				return ((ViewGroup)mTopContainer).getChildCount() <= 2;
			}
		} else {
			if (mCategoryBannerView.getParent() instanceof ViewGroup) {
				return ((ViewGroup)mCategoryBannerView.getParent()).getChildCount() < 2;
			}
		}
		return true;
	}

	private void recoverCategoryPageIndex(TopContainerData data) {
		if (mCategoryBannerView != null) {
			mCategoryBannerView.setStartIndex(data.initialIndex);
		}
	}

	/**
	 * Missing URL or non-positive dimensions hide the image, fill white and reset the indicator
	 * colors.
	 */
	private void refreshBackground(final CategoryBackground categoryBackground) {
		if (categoryBackground == null || TextUtils.isEmpty(categoryBackground.imageUrl)
				|| categoryBackground.imageWidth <= 0 || categoryBackground.imageHeight <= 0) {
			setBackgroundColor(Color.WHITE);
			mBackground.setImageDrawable(null);
			mBackground.setVisibility(View.GONE);
			mCategoryBannerView.renderPageIndicator("", "");
			return;
		}

		int screenWidth = mBackground.getResources().getDisplayMetrics().widthPixels;
		// Scales the image to screen width with integer division: width 1080 and a 750x400 image
		// give 1080*400/750 = 576.
		int screenHeight = (screenWidth * categoryBackground.imageHeight) / categoryBackground.imageWidth;
		Size calcSize = ImageBrowserHelper.getInstance().getNearestImageSize(screenWidth, screenHeight);
		final String imagePath = ImageBrowserHelper.getInstance().queryImageFromCache(categoryBackground.imageUrl, calcSize.getWidth(), calcSize.getHeight());
		final int atmosphereRenderHeight = atmosphereRenderHeight(screenHeight);
		// A cached image is shown at once with menu and indicator colors; otherwise the area stays
		// white until the download succeeds. The load starts in both cases.
		if (!TextUtils.isEmpty(imagePath)) {
			mBackground.getLayoutParams().height = atmosphereRenderHeight;
			mBackground.requestLayout();
			mBackground.setVisibility(View.VISIBLE);
			//显示背景图时需要刷新menucolor
			mCategoryBannerView.renderMenuColor(mTopBannerData.getMenuColor());
			mCategoryBannerView.renderPageIndicator(mTopBannerData.getIndicatorNormalColor(),
					mTopBannerData.getIndicatorSelectColor());
		} else {
			setBackgroundColor(Color.WHITE);
			mBackground.setVisibility(View.GONE);
			mCategoryBannerView.renderPageIndicator("", "");
		}
		ImageBrowserHelper.getInstance().getImageService().loadImage(categoryBackground.imageUrl, mBackground, null,
				new APImageDownLoadCallback() {
					@Override
					public void onSucc(APImageDownloadRsp apImageDownloadRsp) {
						// post queues the styling on this view's UI thread so the view changes
						// happen there.
						TopBannerContainer.this.post(new Runnable() {
							@Override
							public void run() {
								downloadSuccess(atmosphereRenderHeight, imagePath);
							}
						});
						// An exposure event with the ad id is logged on each successful load.
						Map<String, String> args = new HashMap<>();
						args.put("adid", mTopBannerData.getAdId());
						SpmMonitorWrap.behaviorExpose(getContext(), "a13.b42.c147", args);
					}

					@Override
					public void onProcess(String s, int i) {

					}

					@Override
					public void onError(final APImageDownloadRsp apImageDownloadRsp, Exception e) {
						// A failed load hides the background and leaves the container white.
						TopBannerContainer.this.post(new Runnable() {
							@Override
							public void run() {
								setBackgroundColor(Color.WHITE);
								mBackground.setVisibility(View.GONE);
							}
						});
						if (apImageDownloadRsp != null) {
							LoggerFactory.getTraceLogger().debug("CategoryBannerView",
									"download failed: " + apImageDownloadRsp.getSourcePath());
						}
					}
				}, calcSize.getWidth(), calcSize.getHeight(), null, "O2O_home");
	}

	@Override
	public void init(TemplateModel model) {
		// Layout params are set before super.init, and config parsing must come before initView,
		// which hands mConfig to the banner.
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		super.init(model);

		initModelConfig(model);

		initView();
	}

	@Override
	public void onPageSelectChanged(int position) {
		// Saving the position into the data lets recoverCategoryPageIndex restore it when that
		// data object is bound again.
		if (mTopBannerData != null) {
			mTopBannerData.initialIndex = position;
		}
	}

	public void refreshView(TopContainerData data) {
		// Compares by identity: passing the same object again does not rebind, so changes made to
		// it in place are not rendered.
		if (mTopBannerData == data) {
			return;
		}

		mTopBannerData = data;
		// Data with no menus is stored but nothing is rendered.
		if (data.menus != null && !data.menus.isEmpty()) {
			if (mCategoryBannerView != null && mBackground != null) {
				// The start index is set before bind so the banner opens on the saved page.
				recoverCategoryPageIndex(data);
				bind(data);

				refreshBackground(data.background);
			}
		}
	}
}
