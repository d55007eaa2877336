/*
 * Renders the header row of the pass detail list from a HeaderModel: brand and item names, a minus
 * tag, an operation region or purchase button, a secondary action, sales text, a share or owner
 * top area and a share button. onCreateViewHolder inflates the header layout once and keeps its
 * HeaderViewHolder2 in the view's tag, so every call returns the same holder. onBindViewHolder
 * works on that holder and on the delegate's own state: the last operation JSON it rendered, and
 * layout params it creates lazily and then reuses. Clicks go to listener classes that receive the
 * holder and model. Purchase button styling and circle colors go to the DetailListener.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.OperationParser;
import telvilix.PassInfo2;
import telvilix.adapter.DetailListener;
import telvilix.adapter.PassDetailAdapter;
import telvilix.helper.DisplayHelper;
import telvilix.model.HeaderModel;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout.LayoutParams;

import com.alipay.android.phone.o2o.o2ocommon.util.ImageBrowserHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.operation.OperationApi;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.List;

public final class HeaderCellDelegate extends AdapterDelegate {
	
	/**
	 * The single inflated header view; its tag holds the holder that every onCreateViewHolder call
	 * returns.
	 */
	private View headerView = null;
	
	/**
	 * Number of list entries after the header when it is the last content row: 2 when
	 * PassDetailAdapter.purchaseShown is set, else 1. It is recomputed on each bind.
	 */
	private int trailingCount = 0;
	
	/**
	 * Params with a 72 bottom margin, created the first time the header is the last content row
	 * and reused afterwards.
	 */
	private LayoutParams contentParams = null;
	
	private LayoutParams logoParams = null;
	
	private DetailListener controller;
	
	/**
	 * Builds and refreshes the operation region; its lifecycle controller is handed to the
	 * activity on each bind that shows the region.
	 */
	private OperationApi operationApi = new OperationApi();
	
	/**
	 * Operations JSON last rendered into the region, compared on each bind so an unchanged region
	 * is not rebuilt. It is cleared when the region is hidden, so the next time the region is
	 * shown it is refreshed.
	 */
	private String lastOperationJson;
	
	O2OPassDetailActivity activity;
	
	public HeaderCellDelegate(O2OPassDetailActivity activity, DetailListener controller) {
		super(1);
		this.activity = activity;
		this.controller = controller;
	}

	@Override
	public final boolean isForViewType(Object items, int position) {
		return ((List) items).get(position) instanceof HeaderModel;
	}
	
	@Override
	public final void onBindViewHolder(Object items, int position,
			ViewHolder holder) {
		final List list = (List) items;
		HeaderViewHolder2 vh = (HeaderViewHolder2) holder;
		HeaderModel model = (HeaderModel) list.get(position);
		// Brand name and item A are only ever shown here, never hidden, so an empty value keeps
		// the view's existing visibility.
		if (StringUtils.isNotEmpty(model.getBrandName())) {
			vh.brandName.setVisibility(View.VISIBLE);
			vh.brandName.setText(model.getBrandName());
		}
		if (StringUtils.isNotEmpty(model.getItemNameA())) {
			vh.itemA.setVisibility(View.VISIBLE);
			vh.itemA.setText(model.getItemNameA());
		}
		String util = "";
		if (model.getItemUtil() != null) {
			util = model.getItemUtil();
		}
		if (StringUtils.isNotEmpty(model.getItemNameB())) {
			vh.itemB.setVisibility(View.VISIBLE);
			// Item B shows the name followed by the unit. When HeaderViewHolder2.hasWideChars
			// reports true for that text, the size drops to 24 dip before the text is set.
			if (HeaderViewHolder2.hasWideChars(model.getItemNameB() + util)) {
				vh.itemB.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
			}
			vh.itemB.setText(model.getItemNameB() + util);
			vh.itemB.setGravity(Gravity.CENTER_HORIZONTAL);
		}
		if (StringUtils.isNotEmpty(model.getItemNameC())) {
			// Item C is first bound into the inline view so it can be measured with its real
			// content.
			vh.itemC = (APTextView) vh.headerContentWrap.findViewById(R.id.item_c);
			HeaderViewHolder2.bindStrikethroughItem(vh.itemC, model);
			// An UNSPECIFIED spec lets both views measure at their natural width, whatever the
			// screen size.
			int w = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
			vh.itemB.measure(w, w);
			vh.itemC.measure(w, w);
			
			int bWidth = vh.itemB.getMeasuredWidth();
			int cWidth = vh.itemC.getMeasuredWidth();
			// Spacing in pixels for 20, 6 and 14 dp. Example at density 3 on a 1080 pixel screen:
			// B at 400 and C at 600 give 400 + 600 + 60 + 18 + 42 = 1120. That is at least 1080,
			// so C moves to its backup view.
			int widthB = (int) (DisplayHelper.getDisplayMetrics(activity).density * 10 * 2);
			int jianju = (int) (DisplayHelper.getDisplayMetrics(activity).density * 6);
			int jianju2 = (int) (DisplayHelper.getDisplayMetrics(activity).density * 14);
			boolean result = false;
			if (((bWidth + cWidth + widthB + jianju + jianju2) >= DisplayHelper.getDisplayMetrics(activity).widthPixels)) {
                result = true;
            } else {
            	result = false;
            }
			
			int margin = (int) (DisplayHelper.getDisplayMetrics(activity).density * 16);

			LayoutParams params = (LayoutParams) vh.containerBC.getLayoutParams();
			// When B and C do not fit side by side, the inline C is hidden and C is bound into
			// item_c_backup, and the container keeps only its 16 dp top margin. Otherwise the
			// inline C is used and the container gets 16 dp above and below. vh.itemC is repointed
			// to whichever view is in use.
			if (result) {
				vh.headerContentWrap.findViewById(R.id.item_c)
						.setVisibility(View.GONE);
				vh.headerContentWrap.findViewById(R.id.item_c_backup)
						.setVisibility(View.VISIBLE);
				vh.itemC = (APTextView) vh.headerContentWrap
						.findViewById(R.id.item_c_backup);
				HeaderViewHolder2.bindStrikethroughItem(vh.itemC, model);
				params.setMargins(0, margin, 0, 0);
				vh.containerBC.setLayoutParams(params);
			} else {
				vh.headerContentWrap.findViewById(R.id.item_c).setVisibility(
						View.VISIBLE);
				vh.headerContentWrap.findViewById(R.id.item_c_backup)
						.setVisibility(View.GONE);
				vh.itemC = (APTextView) vh.headerContentWrap
						.findViewById(R.id.item_c);
				HeaderViewHolder2.bindStrikethroughItem(vh.itemC, model);
				params.setMargins(0, margin, 0, margin);
				vh.containerBC.setLayoutParams(params);
			}
			
		}
		
		if (StringUtils.isNotEmpty(model.getMinus())) {
			vh.minusTag.setText(model.getMinus());
			// A new listener is set on each bind so it captures the current holder and model.
			vh.minusTag.setOnClickListener(new MinusTagClickListener(vh, model));
			SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d875", vh.minusTag);
			vh.minusTag.setVisibility(View.VISIBLE);
		} else {
			vh.minusTag.setVisibility(View.GONE);
		}
		
		if (StringUtils.isNotEmpty(model.getPresentDesc())) {
			vh.presentDesc.setVisibility(View.VISIBLE);
			vh.presentDesc.setText(model.getPresentDesc());
		} else {
			vh.presentDesc.setVisibility(View.GONE);
		}
	
		
		OperationParser operationParser = new OperationParser(model.getOperations());
		// The operation region replaces the purchase button and secondary action only when all
		// hold: operations exist, none of the parser's app-only, exchange-only or url-only checks
		// holds, and the model's button status is set.
		if (StringUtils.isNotEmpty(model.getOperations()) && !operationParser.isAppOnly() && !operationParser.isExchangeOnly() && !operationParser.isUrlOnly() && model.isBtnStatus()) {
				OperationViewModel operationViewModel = new OperationViewModel();
				operationViewModel.passId = model.getPassId();
				operationViewModel.bgColor = model.getBgColor();
				operationViewModel.jsonOperations = model.getOperations();
				//处理第二位置的点击事件
				if (StringUtils.isNotEmpty(model.getSecondOperations())) {
					// The second-operations JSON, parsed into PassInfo2, supplies the alt text,
					// title and url for the region's second position.
					PassInfo2 _mPassInfo = (PassInfo2) OperationParser
							.parseJson(model.getSecondOperations(),
									PassInfo2.class);
					operationViewModel.altText = _mPassInfo.subtitle;
					operationViewModel.title = _mPassInfo.title;
					operationViewModel.url = _mPassInfo.value;
				}
				
				// Refreshes only when no JSON is remembered or the remembered one differs. A
				// refresh also sets the view pager top to 16 and remembers the new JSON.
				if (!StringUtils.isNotEmpty(vh.parent.lastOperationJson) || !vh.parent.lastOperationJson.equals(operationViewModel.jsonOperations)) {
					vh.operationStub.setVisibility(View.VISIBLE);
					vh.parent.operationApi.refreshOperationRegion(vh.parent.activity.getApp(), vh.operationStub, operationViewModel);
					vh.parent.operationApi.setOperationViewPagerTop(16);
					vh.parent.lastOperationJson = operationViewModel.jsonOperations;
				}
				// Reassigned on every bind on this path, even when the region was not refreshed.
				vh.parent.activity.dynamicCodeController = vh.parent.operationApi
						.getLifeCircleController();
				vh.btnWrap.setVisibility(View.GONE);
				vh.secondaryOperationLayout.setVisibility(View.GONE);
		} else {	
			if (vh.parent.controller.isPurchaseEnabled()) {
				vh.parent.controller.applyButtonStyle(vh.btnWrap, vh.btnText, vh.btnProgress);
			 } else {
				 vh.btnWrap.setVisibility(View.GONE);
			 }
			vh.operationStub.setVisibility(View.GONE);
			// Forgetting the JSON makes the next bind that shows the region rebuild it.
			vh.parent.lastOperationJson = null;
			//处理第二位置的点击事件
			if (StringUtils.isNotEmpty(model.getSecondOperations())) {
				PassInfo2 _mPassInfo = (PassInfo2) OperationParser
						.parseJson(model.getSecondOperations(),
								PassInfo2.class);
				
				// The subtitle, followed by a full-width comma, is set only when both subtitle and
				// title are present; the title is set either way.
				if (StringUtils.isNotEmpty(_mPassInfo.subtitle)
						&& StringUtils.isNotEmpty(_mPassInfo.title)) {
					vh.secondaryAltText.setText(_mPassInfo.subtitle + "，");
				}
				vh.secondaryTitle.setText(_mPassInfo.title);
				
				SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d892",
						vh.secondaryOperationLayout);
				vh.secondaryOperationLayout.setOnClickListener(new ActionClickListener2(vh, _mPassInfo));
				vh.secondaryOperationLayout.setVisibility(View.VISIBLE);
			}else {
				vh.secondaryOperationLayout.setVisibility(View.GONE);
			}
			
		}
		
		if (StringUtils.isNotEmpty(model.getSalesDesc())) {
			vh.salesDesc.setVisibility(View.VISIBLE);
			String str = vh.parent.activity.getResources().getString(R.string.o2o_pass_date_to);
			// Sales text longer than 26 characters gets a line break after each occurrence of the
			// o2o_pass_date_to string; shorter text is shown unchanged.
			if (model.getSalesDesc().length() > 26) {
				String temp = model.getSalesDesc().replace(str, str + "\n");
				vh.salesDesc.setText(temp);
			} else {
				vh.salesDesc.setText(model.getSalesDesc());
			}
		}
		
		// A share user id switches to the shared top area. The normal top goes away and the side
		// circles become invisible while keeping their space. The sharer's avatar loads, and
		// circle colors go to the top circles instead of the side ones.
		if (StringUtils.isNotEmpty(model.getShareUserId())) {
			vh. topWrap.setVisibility(View.GONE);
			vh. leftCircle.setVisibility(View.INVISIBLE);
			vh. rightCircle.setVisibility(View.INVISIBLE);
			vh. shareTopWrap.setVisibility(View.VISIBLE);
			vh. shareContext.setText(model.getShareNickNameText());
			
			vh. logoTop.setVisibility(View.VISIBLE);
			vh. logoTop.setBorderWidth(1);
			vh. logoTop.setBorderColor(vh.parent.activity.getResources().getColor(R.color.o2o_alipass_logo_border));
			ImageBrowserHelper.getInstance().bindImage(vh.logoTop,
					model.getShareHeaderImg(), R.drawable.o2o_default_avatar, R.drawable.o2o_default_avatar, 180,
					180, "O2O_voucher");

			GradientDrawable bgLeftTop = (GradientDrawable) vh.leftCircleTop
					.getBackground().getCurrent();
			GradientDrawable bgRightTop = (GradientDrawable) vh.rightCircleTop
					.getBackground().getCurrent();
			vh.parent.controller.applyBackground(bgLeftTop, bgRightTop);
		} else {
			vh. shareTopWrap.setVisibility(View.GONE);
			vh. topWrap.setVisibility(View.VISIBLE);
			if (StringUtils.isNotEmpty(model.getLogo())) {
				vh. logo.setVisibility(View.VISIBLE);
				vh. logo.setBorderWidth(1);
				vh. logo.setBorderColor(vh.parent.activity.getResources()
						.getColor(R.color.o2o_alipass_logo_border));
				ImageBrowserHelper.getInstance().bindImage(vh.logo,
						model.getLogo(), R.drawable.o2o_default_lorrezo,
						R.drawable.o2o_default_lorrezo, 180,
						180, "O2O_voucher");
			} else {
				vh. logo.setVisibility(View.GONE);
			}

			GradientDrawable bgLeft = (GradientDrawable) vh.leftCircle
					.getBackground().getCurrent();
			GradientDrawable bgRight = (GradientDrawable) vh.rightCircle
					.getBackground().getCurrent();
			vh.parent.controller.applyBackground(bgLeft, bgRight);
		}
		
		/**
		 * 处理分享按钮
		 */
		if (model.shareCancel()) {
			// The share button has four states, checked in order. A true shareCancel wins.
			// Otherwise isPassShare "1" offers sharing in the pass color with a listener, "2"
			// shows the in-progress text without setting a listener, and any other value hides the
			// button.
			vh.shareBtn.setClickable(true);
			vh.shareBtn.setVisibility(View.VISIBLE);
			vh.shareBtn.setBackgroundDrawable(HeaderViewHolder2.createButtonBackground(vh.parent.activity.getResources().getColor(R.color.o2o_alipass_share_btn)));
			vh.shareBtn.setText(vh.parent.activity.getString(R.string.o2o_pass_do_cancel_share));
			vh.shareBtn.setTextColor(vh.parent.activity.getResources().getColor(R.color.o2o_alipass_share_btn));
			SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d451", vh.shareBtn);
			vh.shareBtn.setOnClickListener(new CancelShareClickListener(vh, model));
		} else if (model.getIsPassShare().equals("1")) {
			vh.shareBtn.setVisibility(View.VISIBLE);
			vh.shareBtn.setBackgroundDrawable(HeaderViewHolder2.createButtonBackground(model.getBgColor()));
			vh.shareBtn.setText(vh.parent.activity.getString(R.string.o2o_pass_do_share));
			vh.shareBtn.setTextColor(model.getBgColor());
			vh.shareBtn.setClickable(true);
			SpmMonitorWrap.setViewSpmTag("a5.b15.c13.d422", vh.shareBtn);
			vh.shareBtn.setOnClickListener(new ShareClickListener(vh, model));
		} else if (model.getIsPassShare().equals("2")) {
			vh.shareBtn.setVisibility(View.VISIBLE);
			vh.shareBtn.setBackgroundDrawable(HeaderViewHolder2.createButtonBackground(vh.parent.activity.getResources().getColor(R.color.o2o_alipass_share_btn)));
			vh.shareBtn.setText(vh.parent.activity.getString(R.string.o2o_pass_do_share_ing));
			vh.shareBtn.setTextColor(vh.parent.activity.getResources().getColor(R.color.o2o_alipass_share_btn));
		} else {
			vh.shareBtn.setVisibility(View.GONE);
		}
		
		trailingCount = PassDetailAdapter.purchaseShown ? 2 : 1;
		
		// logoParams is created only when it will be applied below: the logo is empty, or the
		// header is the last content row (size == position + trailingCount is the same test as the
		// last-row check).
		if ((StringUtils
				.isEmpty(((HeaderModel) list.get(position)).getLogo())
				|| list.size() == position + trailingCount)
				&& logoParams == null) {
			logoParams = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
		}
		if (StringUtils.isEmpty(((HeaderModel) list.get(position))
				.getLogo())) {
			// An empty logo pulls the content up through a -48 top margin on the shared params.
			logoParams.topMargin = -48;
		}
		
		// On the last content row, shows the bottom view and gives the whole row a 72 bottom
		// margin.
		if (list.size() -  trailingCount == position) {
			vh.bottomView.setVisibility(View.VISIBLE);
			if (contentParams == null) {
				contentParams = new LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				contentParams.bottomMargin = 72;
			}
			vh.itemView.setLayoutParams(contentParams);
		}
		
		if (StringUtils.isEmpty(((HeaderModel) list.get(position)).getLogo())
				|| list.size() -  trailingCount == position) {
			vh.headerContentWrap.setLayoutParams(logoParams);
		}
		
	}
	
	@Override
	public final ViewHolder onCreateViewHolder(ViewGroup parent) {
		HeaderViewHolder2 vh = null;
		
		// Only the first call inflates. Later calls return the holder stored in the view's tag, so
		// this delegate never creates a second header view.
		if (headerView == null) {
			headerView = activity.getLayoutInflater().inflate(
					R.layout.o2o_kb_alipass_header, parent, false);
			vh = new HeaderViewHolder2(this, headerView);
			headerView.setTag(vh);
		} else {
			vh = (HeaderViewHolder2) headerView.getTag();
		}
		return vh;
	}

}
