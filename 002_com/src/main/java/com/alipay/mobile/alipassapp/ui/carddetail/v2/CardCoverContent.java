/*
 * Builds the lower half of a card detail page from a CardInfoV2: a strip of primary action
 * buttons, auxiliary rows or a grid, and an optional bottom banner image. onFinishInflate looks up
 * every child view once, and the bind methods depend on those fields. Clicks on rows, grid cells
 * and banner are routed by bindClickAction, which picks a listener from the url value. The top
 * decoration is a small state machine held in currentStyle. setTopDecorStyle switches the hint,
 * decor and expand-button visibility, and showBottomDecor and restoreDefaultStyle pair that with
 * screen brightness changes. The expand button asks the parent CardCoverWrapper to scroll, so
 * setParentView must run before it is clicked.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.view.O2OFlowLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ActionItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryGridItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryItem;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoV2;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.util.ImageLoadUtils;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.MemberFirstDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.IntentDispatcher;
import com.alipay.mobile.alipassapp.ui.common.TagViewFactory;
import com.alipay.mobile.alipassapp.ui.helper.BrightnessHelper;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.RatioImageView;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 卡面下半部分的内容
 * 
 */
public class CardCoverContent extends RelativeLayout implements View.OnClickListener {
	TagLogger logger = TagLogger.forClass(CardCoverContent.class);
	RatioImageView bannerImage;

	/**
	 * Bound to the main looper; anything posted here is dropped in onDetachedFromWindow.
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	boolean isShowing;
	boolean isCovered;

	ExpandEntryView expandButton; // 更多按钮
	private TextView actionButtonLabel; // button的文字
	RecyclerView gridView; // 表格布局容器

	//view-stubs -
	CardAccountInfoZone accountInfoZone;
	CardPassListView passListView;

	/**
	 * These flags, with isCodeShown, isCovered and hasActionButton, are read by
	 * setBottomBannerSpiltLineVisibility to decide whether the banner split line shows.
	 */
	boolean hasGrid;
	boolean bottomBannerShown;
	boolean hasAccountView; // 有账户信息
	boolean hasMarketingView; // 有可用券
	boolean hasAuxiliaryView; // 有辅助信息(表格或列表)
	boolean hasTitleButton; // 标题区为按钮
	View auxiliaryContainer; // 辅助信息区(表格与列表的容器)

	GridActionAdapter gridAdapter;
	LinearLayout bottomBanner;

	TextView noServiceHint;
	//children views
	private ViewGroup contentContainer; //中间的填充部分
	ViewStub accountInfoStub; //账户信息
	ViewStub passListStub; //票券
	View splitLine; //分割线

	private LinearLayout actionContainer; //重要功能入口
	LinearLayout actionZone; //功能区域
	ActivityApplication application;
	private View bannerSplitLine;
	private View hintView;// 遮罩提示
	private View middleDecor;
	private LayoutInflater inflater;
    CardCoverWrapper parentWrapper;// 父容器

	boolean isCodeShown;
	/**
	 * The style that restoreDefaultStyle returns to.
	 */
	TopDecorStyle defaultStyle;
	boolean hasActionButton;
	/**
	 * Starts null, so the first setTopDecorStyle call with any style is applied rather than
	 * skipped as unchanged.
	 */
	TopDecorStyle currentStyle;//当前的状态

	public CardCoverContent(Context context) {
		this(context, null);
	}

	public CardCoverContent(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CardCoverContent(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflater = LayoutInflater.from(context);
		// application is only resolved for a CardDetailActivity context; otherwise it stays null
		// and openMoreUrl never launches a package.
		if (context instanceof CardDetailActivity) {
			application = ((CardDetailActivity) context).resolvePageSpmId();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
        contentContainer = (ViewGroup)findViewById(R.id.ll_real_content);
		accountInfoStub = (ViewStub) findViewById(R.id.vs_card_account_info_zone);
		actionContainer = (LinearLayout) findViewById(R.id.ll_important_entry_container);
		passListStub = (ViewStub) findViewById(R.id.vs_card_pass_list);
		actionZone = (LinearLayout) findViewById(R.id.ll_action_zone);
		expandButton = (ExpandEntryView) findViewById(R.id.iv_action_btn);
		actionButtonLabel = (TextView) findViewById(R.id.tv_action_btn);
		expandButton.setOnClickListener(this);
		middleDecor = findViewById(R.id.v_decor_middle);
		//遮罩提示
		hintView = findViewById(R.id.fl_cover_hint);
		// Tapping the cover hint runs a CardHideTask for this view.
		hintView.setOnClickListener(new CardHideTask(this));

		splitLine = findViewById(R.id.v_spilt_line);
        noServiceHint = (TextView) findViewById(R.id.tv_no_service_hint);
		gridView = (RecyclerView) findViewById(R.id.ll_grid_action_zone);
		auxiliaryContainer = findViewById(R.id.ll_grid_action_content);

		//底部banner
		bottomBanner = (LinearLayout) findViewById(R.id.ll_card_bottom_banner);
		bannerImage = (RatioImageView) findViewById(R.id.card_cover_bottom_banner);
		bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);

		bannerSplitLine = findViewById(R.id.v_spilt_line_bottom_banner);

		gridAdapter = new GridActionAdapter(this);
		gridView.setAdapter(gridAdapter);
		// Four spans per row; how many spans each cell takes comes from CoverSpanSizeLookup.
		final GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
		manager.setSpanSizeLookup(new CoverSpanSizeLookup(this, manager));
		gridView.setLayoutManager(manager);
		// Keeps scroll gestures over the grid out of nested scrolling with the enclosing scroll
		// container.
		gridView.setNestedScrollingEnabled(false);// 关闭NestedScroll
	}

	static boolean hasAuxiliaryItems(CardInfoV2 cardInfo) {
		// Null-checks each level, so a card without auxiliaryView or with an empty list gives
		// false.
		return (cardInfo.auxiliaryView != null && cardInfo.auxiliaryView.auxiliaryItemList != null &&
				!cardInfo.auxiliaryView.auxiliaryItemList.isEmpty());
	}

	public void setParentView(CardCoverWrapper wrapper) {
		parentWrapper = wrapper;
	}

	void setTopMargin(CardInfoV2 cardInfo) {
		int heightDimen = R.dimen.di_grid_no_title;
		// Reads the first grid item, so the grid list must be non-empty, as hasAuxiliaryGrid
		// guarantees. A non-empty groupTitle selects the has-title margin.
		if (!TextUtils.isEmpty(((AuxiliaryGridItem) cardInfo.auxiliaryView.auxiliaryGridItemList.get(0)).groupTitle)) {
			heightDimen = R.dimen.di_grid_has_title;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) gridView.getLayoutParams();
		lp.topMargin = (int) getContext().getResources().getDimension(heightDimen);
		gridView.setLayoutParams(lp);
	}

	/**
	 * 加载按钮区域
	 */
	final void bindActionItems(CardInfoV2 cardInfo) {
		if (cardInfo.actionView != null && cardInfo.actionView.actionItemList != null
				&& !cardInfo.actionView.actionItemList.isEmpty()) {
			// Cleared first so binding again does not duplicate buttons. With 3 items the strip
			// ends up as button, split, button, split, button.
			actionContainer.removeAllViews();
			actionContainer.setBackgroundDrawable(ViewStyleHelper.createButtonDrawable(CardDetailActivity.primaryColor));
			actionContainer.setVisibility(VISIBLE);
			for (int index = 0; index < cardInfo.actionView.actionItemList.size(); index++) {
				ActionItem item = (ActionItem) cardInfo.actionView.actionItemList.get(index);
				TextView childView = (TextView) inflater.inflate(R.layout.view_important_entry_item,
						actionContainer, false);
				childView.setTextColor(CardDetailActivity.primaryColor);
				actionContainer.addView(childView);
				//如果不是最后一个,添加分割线
				if (index < cardInfo.actionView.actionItemList.size() - 1) {
					//分割线
					View split = new View(getContext());
					split.setBackgroundColor(CardDetailActivity.primaryColor);
					actionContainer.addView(split);
					// Read after addView, because addView gives the bare View LinearLayout's
					// default params; before that getLayoutParams returns null.
					LinearLayout.LayoutParams splitLayout = (LinearLayout.LayoutParams) split.getLayoutParams();
					splitLayout.gravity = Gravity.CENTER_VERTICAL;
					splitLayout.height = (int) getResources().getDimension(R.dimen.di_60_px);
					splitLayout.width = (int) getResources().getDimension(R.dimen.di_2_px);
					split.setLayoutParams(splitLayout);
				}
				childView.setText(item.actionText);
				childView.setOnClickListener(new ActionItemClickListener(this, item));
			}
		} else {
			// With no action items the whole strip is hidden.
			actionContainer.setVisibility(GONE);
		}
	}

	/**
	 * 加载非Grid类型的卡片动作
	 * @param cardInfo 结构体
	 * @param actionIndex 当前的位置索引
	 */
	final void bindAuxiliaryItems(CardInfoV2 cardInfo, int actionIndex) {
		// Rows and grid are alternatives, so the grid is hidden whenever rows are bound.
		actionZone.setVisibility(VISIBLE);
		gridView.setVisibility(GONE);
		//先remove掉所有子节点
		actionZone.removeAllViews();
		// Once a privilege row has been added, later plain rows use table type 16 instead of 18.
		boolean privilegeMeet = false;
		for (AuxiliaryItem item : (List<AuxiliaryItem>) cardInfo.auxiliaryView.auxiliaryItemList) {
			//权益标签
			if (StringUtils.isNotEmpty(item.privilegeData)) {
				//权益数据
				List<AlipassInfo.EinfoFields> infoFields = JsonUtils2.parseList(item.privilegeData, AlipassInfo.EinfoFields.class);
				// Inflated without a parent, so addView later gives it LinearLayout's default
				// params.
				View privilegeView = LayoutInflater.from(getContext())
						.inflate(R.layout.kb_card_detail_tq_tableview_item, null);

				APTextView leftText = (APTextView) privilegeView.findViewById(R.id.left_label);
				APTextView rightText = (APTextView) privilegeView.findViewById(R.id.right_label);
				APImageView arrowImage = (APImageView) privilegeView.findViewById(R.id.arrow);
				O2OFlowLayout ffl = (O2OFlowLayout) privilegeView.findViewById(R.id.flowlayout_benefits_mdtq);

				ffl.setVisibility(View.VISIBLE);
				if (infoFields != null && !infoFields.isEmpty()) {
					ffl.removeAllViews();
					privilegeView.setVisibility(View.VISIBLE);
					View tagView = null;
					for (AlipassInfo.EinfoFields fields : infoFields) {
						String label = fields.getLabel();
                        // Fields with an empty label add no tag.
                        if(!StringUtils.isEmpty(label)) {
							{
	                            tagView = TagViewFactory.createTagView(getContext());
								((APTextView) tagView).setText(label);
								APTextView tagViewTemp = (APTextView) tagView;
	                            // 添加点击事件
	                            AlipassInfo.More more = fields.getMore(); // more数据
	                            // A tag is only clickable when its field carries more data; the
	                            // field type goes to the listener with it.
	                            if (more != null) {
	                                final String type = fields.getType();
	                                tagViewTemp.setOnClickListener(new MoreActionClickListener(this, type, more));
	                            } else {
	                                tagViewTemp.setClickable(false);
	                            }
	                            ffl.addView(tagView);
	                        }
                        }
					}
				} else {
					privilegeView.setVisibility(View.GONE);
				}

				leftText.setText(item.left);
				rightText.setText(item.right);

				// The arrow depends on url alone, but the click is bound in every case by the next
				// line.
				arrowImage.setVisibility(StringUtils.isNotEmpty(item.url) ? View.VISIBLE : View.GONE);
				bindClickAction(privilegeView, item.url, item.more, actionIndex, false, null);
				actionZone.addView(privilegeView);
				privilegeMeet = true;
			} else {
				APTableView textView = new APTableView(actionZone.getContext());
				textView.setLeftText(item.left);
				textView.setRightText(item.right);
				if (privilegeMeet) {
					textView.setType(16);
				} else {
					textView.setType(18);
				}
				// With neither more nor url the row is inert: no arrow, not clickable, and the
				// right text gets 10 px right padding.
				if (!StringUtils.isNotEmpty(item.more) && !StringUtils.isNotEmpty(item.url)) {
					//隐藏箭头
					if (textView.getRightTextView() != null) {
						textView.getRightTextView().setPadding(0, 0, 10, 0);
					}
					textView.setArrowImageVisibility(View.GONE);
					textView.setClickable(false);
				} else {
					bindClickAction(textView, item.url, item.more, actionIndex, false, null);
				}

				actionZone.addView(textView);
			}
			// The index is bumped after use, so starting at 0 the rows report the zero-based 0,
			// 1, 2 that SpmTracker2 expects. The caller's value is not changed.
			actionIndex++;
		}
	}

	/**
	 * Picks the listener by url. "tel" and "openNative" hand the more value to their listeners.
	 * Any other url, null or empty included, is passed itself to MoreSchemeClickListener and more
	 * is not used. actionIndex, isGrid and gridMap go to every listener.
	 */
	final void bindClickAction(View view, final String url, final String more, final int actionIndex, final boolean isGrid, final Map<String, String> gridMap) {
		if (StringUtils.equals("tel", url)) {
			view.setOnClickListener(new TrackedClickListener(this, more, actionIndex, isGrid, gridMap));
		} else if (StringUtils.equals("openNative", url)) {
			view.setOnClickListener(new MoreParseClickListener(this, more, actionIndex, isGrid, gridMap));
		} else {
			view.setOnClickListener(new MoreSchemeClickListener(this, url, actionIndex, isGrid, gridMap));
		}
	}

	// 表格项的点击事件
	final void bindGridClickAction(View view, String url, String more, int actionIndex, Map<String, String> gridMap) {
		// The grid variant of bindClickAction, with isGrid set to true.
		bindClickAction(view, url, more, actionIndex, true, gridMap);
	}

	// 把more数据交给页面处理
	static void postMoreIntent(AlipassInfo.More more) {
		// The intent has no target; IntentDispatcher decides who receives the more extra.
		Intent intent = new Intent();
		intent.putExtra("more", more);
		IntentDispatcher.getInstance().dispatch(intent);
	}

	// 显示底部banner
	final void bindBottomBanner(CardInfoV2 cardInfo) {
		// Assumes cardInfo.bannerView is non-null.
		bottomBanner.setVisibility(VISIBLE);
		setBottomBannerSpiltLineVisibility(cardInfo);
		// A null or non-positive ratio leaves the image view's ratio unchanged.
		if (cardInfo.bannerView.imgRatio != null && cardInfo.bannerView.imgRatio > 0.0) {
			bannerImage.setWHRation((float) cardInfo.bannerView.imgRatio.doubleValue());
		}
		ImageLoadUtils.loadImage(bannerImage, cardInfo.bannerView.img, R.drawable.dr_img_place_holder,
				R.dimen.di_1080_px, R.dimen.di_1080_px);
		if (!TextUtils.isEmpty(cardInfo.bannerView.url)) {
			bannerImage.setOnClickListener(new BannerClickListener(this, cardInfo));
		} else {
			// Cleared explicitly so a listener from an earlier bind with a url does not survive.
			bannerImage.setOnClickListener(null);
		}
		// An exposure event with the template id as card_id is logged on every bind.
		Map<String, String> exposeMap = new HashMap<String, String>();
		exposeMap.put("card_id", CardDetailActivity.templateId);
		SpmMonitorWrap.behaviorExpose(getContext(), "a144.b1960.c12211", exposeMap);
		SpmTracker.setViewSpmTag(bannerImage, "a144.b1960.c12211.d22314");
	}

	// 有scheme时直接跳转,否则把url当作包名启动应用
	final void openMoreUrl(AlipassInfo.More more) {
		if (more != null && !StringUtils.isBlank(more.getUrl())) {
			String url = more.getUrl();
			String scheme;
			if (url == null) {
				scheme = "";
			} else {
				scheme = Uri.parse(url).getScheme();
			}
			if (StringUtils.isNotEmpty(scheme)) {
				AlipayUtils.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} else {
				PackageManager packageManager = getContext().getPackageManager();
				Intent intent = null;
				if (packageManager != null) {
					intent = packageManager.getLaunchIntentForPackage(url);
				}
				// Nothing happens if the package has no launch intent or no application was
				// resolved in the constructor.
				if (intent != null && application != null) {
					application.getMicroApplicationContext().startActivity(application, intent);
				}
			}
		}
	}

	//上下区域的分割线显示
	final void setBottomBannerSpiltLineVisibility(CardInfoV2 cardInfo) {
			// Example: with no auxiliary rows and hasGrid true the line shows. Any auxiliary rows,
			// or none of the four flags set, leave it INVISIBLE, which still keeps its space.
			if (!hasAuxiliaryItems(cardInfo) && (isCodeShown || hasGrid || isCovered || hasActionButton)) {
				bannerSplitLine.setVisibility(VISIBLE);
			} else {
				bannerSplitLine.setVisibility(INVISIBLE);
			}
	}

	/**
	 * 初始化顶部区域
	 */
	public final void restoreDefaultStyle() {
		// Animated, and screen brightness is put back unless card brightness is skipped.
		setTopDecorStyle(defaultStyle, true);
		if (!BrightnessHelper.isSkipCardBrightness()) {
			BrightnessHelper.restoreBrightness(getContext());
		}
	}

	public final void setTopDecorStyle(TopDecorStyle style, boolean animated) {
		// Repeated calls with the same style return here, so the expand animation does not replay.
		if (currentStyle == style) {
			logger.debug("TopDecoStyle same,ignore.");
			return;
		}

		switch (style) {
			case STATE_BOTTOM:
				hintView.setVisibility(VISIBLE);
				middleDecor.setVisibility(VISIBLE);
				expandButton.setVisibility(VISIBLE);
				actionButtonLabel.setVisibility(View.GONE);
				// The drawable animates to its false state at the bottom and to true in the code
				// state; the button and none states leave it alone.
				expandButton.animateDrawable(false, animated);
				currentStyle = TopDecorStyle.STATE_BOTTOM;
				break;
			case STATE_MIDDLE_BUTTON:
				hintView.setVisibility(View.INVISIBLE);
				middleDecor.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				actionButtonLabel.setVisibility(VISIBLE);
				currentStyle = TopDecorStyle.STATE_MIDDLE_BUTTON;
				break;
			case STATE_MIDDLE_CODE:
				hintView.setVisibility(INVISIBLE);
				middleDecor.setVisibility(View.VISIBLE);
				expandButton.setVisibility(View.VISIBLE);
				actionButtonLabel.setVisibility(View.GONE);
				expandButton.animateDrawable(true, animated);
				currentStyle = TopDecorStyle.STATE_MIDDLE_CODE;
				break;
			case STATE_MIDDLE_NONE:
				hintView.setVisibility(View.INVISIBLE);
				middleDecor.setVisibility(View.GONE);
				expandButton.setVisibility(View.GONE);
				actionButtonLabel.setVisibility(View.GONE);
				currentStyle = TopDecorStyle.STATE_MIDDLE_NONE;
				break;
			// Not reached by the four constants.
			default:
				break;
		}
	}

	/**
	 * 打开更多页面
	 * @param info 额外的字段
	 */
	public final void openMoreDetail(Serializable info) {
		// Uses the same "more" extra key as postMoreIntent, but starts MemberFirstDetailActivity
		// directly.
		Intent intent = new Intent(getContext(), MemberFirstDetailActivity.class);
		intent.putExtra("more", info);
		AlipayUtils.startActivity(intent);
	}

	/* 卡页部分,切换到下半部分详情页 */
	public final void showBottomDecor() {
		// Counterpart of restoreDefaultStyle: raises the cover and raises brightness unless
		// skipped.
		setTopDecorStyle(TopDecorStyle.STATE_BOTTOM, true);
		// 拉起后,打开屏幕亮度
		if (!BrightnessHelper.isSkipCardBrightness()) {
			BrightnessHelper.applyCardBrightness(getContext());
		}
	}

	@Override
	public void onClick(View v) {
		// Only the expand button is handled, and fast repeat clicks are ignored.
		if (v == expandButton) {
			if (!CommonUtils.isFastClick()) {
				// 根据当前滚动位置决定滚动方向
				if (parentWrapper.scrollPanel.getScrollY() == parentWrapper.bottomScrollY) {
					parentWrapper.scrollToMiddle(true);
				} else {
					parentWrapper.scrollToBottom(true);
				}
				//添加点击监控
				Map<String, String> argsMap = new HashMap<String, String>();
				argsMap.put("type", "code");
				argsMap.put("card_id", CardDetailActivity.templateId);
				String spm = "a144.b1960.c4085.d6153";
				SpmMonitorWrap.setViewSpmTag(spm, v);
				SpmMonitorWrap.behaviorClick(v.getContext(), spm, argsMap);
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Passing null removes every pending callback and message, so nothing runs against a
		// detached view.
		handler.removeCallbacksAndMessages(null);
	}

    final void adjustPaddingTopIfNeeded(int adjust) {
        // Applied unconditionally; only the top padding changes and the other three are kept.
        int paddingTop = adjust;
        int paddingLeft = contentContainer.getPaddingLeft();
        int paddingRight = contentContainer.getPaddingRight();
        int paddingBottom = contentContainer.getPaddingBottom();
        contentContainer.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
    }

	/**
	 * Tolerates null, so it can be called on a view stub that was never inflated.
	 */
	static void hideView(View view){
		if(view !=null){
			view.setVisibility(GONE);
		}
	}

	static boolean hasAuxiliaryGrid(CardInfoV2 cardInfo) {
		// The layout must equal "grid" exactly. A card with grid items but layout "list" gives
		// false.
		return (cardInfo.auxiliaryView != null && cardInfo.auxiliaryView.auxiliaryGridItemList != null &&
				!cardInfo.auxiliaryView.auxiliaryGridItemList.isEmpty() &&
				TextUtils.equals(cardInfo.auxiliaryView.auxiliaryLayout, "grid"));
	}

	/**
	 * The states of the top decoration: the cover at the bottom, or raised to the middle with an
	 * action button, with the code, or with neither.
	 */
	public enum TopDecorStyle {
		STATE_BOTTOM,
		STATE_MIDDLE_BUTTON,
		STATE_MIDDLE_CODE,
		STATE_MIDDLE_NONE
	}
}
