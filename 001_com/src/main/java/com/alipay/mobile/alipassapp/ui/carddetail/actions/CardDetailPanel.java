/*
 * Renders the card detail screen for a pass. bindCardHeader looks at the card status, the
 * fund-card flag and the converted operation list. From these it decides which of the status text,
 * purchase button, recharge button, operation button, discount marquee or full operation region to
 * show. It then always binds the field table and shows the scroll view. Single simple operations
 * become one button with an OperationClickListener; anything else goes through refreshOperations,
 * which renders with OperationApi. The title-bar button either opens a share/delete pop menu or
 * starts deletion directly, and both delete paths end in showDeleteConfirm.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.actions;

import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CardInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.ui.carddetail.activity.KbCardDetailActivity;
import com.alipay.mobile.alipassapp.ui.common.StatusResources;
import com.alipay.mobile.alipassapp.ui.operation.OperationApi;
import com.alipay.mobile.alipassapp.ui.operation.OperationContext;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.alipassapp.ui.widget.NoticeClickListener;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APButton;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.commonui.widget.APPopMenu;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.item.PopMenuItem;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.List;

public class CardDetailPanel extends CardDetailDelegate {
	/**
	 * Format of each operation from the latest usable-status bind, in list order; cleared at the
	 * start of that bind and again once a single operation has been handled.
	 */
	private List<String> operationFormats = new ArrayList<String>();
    /**
	 * 上次渲染的operations.
	 */
	private String lastOperations;
	/**
	 * One instance is kept so its life-cycle controller can be handed to the activity after each
	 * render.
	 */
	private OperationApi operationApi = new OperationApi();

	/**
	 * Replaced by MoreClickListener on each click of the more button.
	 */
	APPopMenu popMenu;

	private TaggedLogger log = TaggedLogger.forClass(CardDetailPanel.class);

	/**
	 * Runs the parent binding first, then takes one of two paths: an unusable status shows only
	 * the status text, while a usable one lays out operations. The cast of getContext() to
	 * KbCardDetailActivity on the url and refresh paths requires that host.
	 */
	@Override
	public final void bindCardHeader(CardInfoResult cardInfoResult) {
		log.logDebug("refreshUi:###");
		super.bindCardHeader(cardInfoResult);
        if (!StatusResources.isUsableStatus(cardInfoResult.status)) {
        	// A status with no entry in STATUS_TEXTS falls back to kb_pass_status_closed; no
        	// button or operation is set up on this path.
        	Integer resId = StatusResources.STATUS_TEXTS.get(cardInfoResult.status);
        	statusText.setVisibility(View.VISIBLE);
        	if (resId == null) {
          	    statusText.setText(getContext().getString(R.string.kb_pass_status_closed));
        	} else {
        		statusText.setText(getContext().getString(resId));
        	}
      	} else {
      		// 构造opration信息
      	    List<Operation> operations = AlipassInfo.convertToOperation(cardInfoResult.operations);
	        final OperationViewModel viewModel = new OperationViewModel();
            viewModel.passId = cardInfoResult.passId;
            viewModel.bgColor = headerColor;
	        // Secondary-operation fields are copied only when both primiryField and its
	        // secondaryOperation exist.
	        if (cardInfoResult.primiryField != null && cardInfoResult.primiryField.secondaryOperation != null) {
          	    // 当前修饰文案
                viewModel.altText = cardInfoResult.primiryField.secondaryOperation.altText;     		
                // 当前修饰的标题
                viewModel.title = cardInfoResult.primiryField.secondaryOperation.title;
                viewModel.url = cardInfoResult.primiryField.secondaryOperation.url;
    	    }
        

           	viewModel.operations = operations;
           	
            // Rebuilt on each bind so that formats from an earlier, longer operation list don't
            // linger.
            operationFormats.clear();
            if (!ListUtils.isEmpty(operations)) {
            	for (Operation operation : operations) {
            		operationFormats.add(operation.getFormat());
            	}
            }
            
			// Fund card path: everything starts hidden, and the purchase button, recharge button
			// and discount marquee are each switched on only by their own condition.
			if ((isFundCard)) {
				buttonWrap.setVisibility(View.GONE);
				this.purchaseButton.setVisibility(View.GONE);
				this.rechargeButton.setVisibility(View.GONE);
				// Only exactly one operation whose format equals url ignoring case qualifies, e.g.
				// [URL] does but [url, text] does not; the cast throws ClassCastException unless
				// that operation is an OperationString.
				if (operationFormats.size() == 1 && StringUtils.equalsIgnoreCase("url", operationFormats.get(0))) {
					
					final Operation operation = operations.get(0);					
					final OperationString operationURL = (OperationString)operation;
					
					buttonWrap.setVisibility(View.VISIBLE);
					this.purchaseButton.setVisibility(View.VISIBLE);
					this.purchaseButton.setBackgroundDrawable(createHeaderDrawable());
                    this.purchaseButton.setTextColor(headerColor);
					this.purchaseButton.setText(operation.getAltText());
					SpmMonitorWrap.setViewSpmTag("a5.b17.c25.d29", this.purchaseButton);
					// Passes url as the format, the operation's message as the link and nulls for
					// the other two strings.
					purchaseButton.setOnClickListener(new OperationClickListener(this, getContext(), "url",
                             operationURL.getMessage(), 
                             null, 
                             null, ((KbCardDetailActivity) getContext()).getApp(),
                               operation.getAltText()));

					operationFormats.clear();	        
				}
				
				// Independent of the purchase button; the label falls back to kb_card_go_buy when
				// rechargeText is empty.
				if (StringUtils.isNotEmpty(cardInfoResult.rechargeField)) {
					buttonWrap.setVisibility(View.VISIBLE);
					this.rechargeButton.setVisibility(View.VISIBLE);
					this.rechargeButton.setText((StringUtils.isNotEmpty(cardInfoResult.rechargeText)) ? cardInfoResult.rechargeText : getContext().getString(R.string.kb_card_go_buy));
					this.rechargeButton.setBackgroundDrawable(createPressedDrawable());
					SpmMonitorWrap.setViewSpmTag("a5.b17.c25.d30", this.rechargeButton);
					this.rechargeButton.setOnClickListener(new RechargeClickListener(this, cardInfoResult));
				}
								
				final List<String> list = cardInfoResult.discountList;
				if (list != null && list.size() != 0) {
					// The cast requires LinearLayout params on buttonWrap; null params skip the
					// margin change.
					final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) buttonWrap.getLayoutParams();
					if (params != null) {
						// 设置更远的距离
						params.setMargins(0, DensityUtil2.dipToPx(getContext(), 31), 0, 0);
						buttonWrap.setLayoutParams(params);
					}
					
				    discountMarquee.setVisibility(View.VISIBLE);					
					discountMarquee.setTextColor(headerColor);
					discountMarquee.setNotices(list);
					// 为每条优惠信息创建一个滚动文本
					if (discountMarquee.notices != null && discountMarquee.notices.size() != 0) {
						// Old rows are removed first so a rebind doesn't stack rows; each row
						// carries its index both as tag and in its NoticeClickListener.
						discountMarquee.removeAllViews();
						for (int i = 0; i < discountMarquee.notices.size(); i++) {
							String notice = discountMarquee.notices.get(i);
							APTextView noticeView = new APTextView(discountMarquee.context);
							noticeView.setGravity(discountMarquee.gravity);
							noticeView.setText(notice);
							noticeView.setTextColor(discountMarquee.textColor);
							noticeView.setTextSize(discountMarquee.textSize);
							noticeView.setSingleLine(discountMarquee.marqueeEnabled);
							noticeView.setTag(Integer.valueOf(i));
							noticeView.setEllipsize(TruncateAt.END);
							noticeView.setOnClickListener(new NoticeClickListener(discountMarquee, i, noticeView));
							discountMarquee.addView(noticeView);
						}
						// A single notice stays static; flipping needs two or more.
						if (discountMarquee.notices.size() > 1) {
							discountMarquee.startFlipping();
						}
					}
				}
				
			} else {
				// Stub, status text and opButton start hidden, so when hasMessageText is false the
				// operation area stays empty.
				this.operationStub.setVisibility(View.GONE);
				this.statusText.setVisibility(View.GONE);
                this.opButton.setVisibility(View.GONE);
                SpmMonitorWrap.setViewSpmTag("a5.b16.c22.d45", this.opButton);

				if (PassUtils.hasMessageText(operations)) {
	        		// One operation is shown inline by its format: url and app become opButton,
	        		// text becomes the status text, and any other format falls back to the full
	        		// region. Any other count goes to refreshOperations.
	        		if (operationFormats.size() == 1) {
	        			final Operation operation = operations.get(0);
	        			if (StringUtils.equalsIgnoreCase("url", operationFormats.get(0))) {
		        			final OperationString operationURL = (OperationString)operation;		        			
		        				
		        			this.opButton.setVisibility(View.VISIBLE);		        			
		        			this.opButton.setBackgroundDrawable(createPressedDrawable());		        			
		        			this.opButton.setText(operation.getAltText());
		        			// This branch takes the ActivityApplication from the activity's
		        			// getApp(), while the app branch uses
		        			// OperationContext.activityApplication.
		        			opButton.setOnClickListener(new OperationClickListener(this, getContext(), "url",
	                                operationURL.getMessage(), 
	                                null, 
	                                null, ((KbCardDetailActivity) getContext()).getApp(),
	                                  operation.getAltText()));		        			
		        			
		        			
		        		} else if (StringUtils.equalsIgnoreCase("app", operationFormats.get(0))) {
		        			
		        			// Relies on an app-format operation being an OperationApp; its message
		        			// supplies the Android app id, launch and download values.
		        			com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp operationApp = (com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp)operation;
		        			com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp.MessageApp messageApp = 
		        							operationApp.getMessage();
		        				
		        			this.opButton.setVisibility(View.VISIBLE);
		        			this.opButton.setBackgroundDrawable(createPressedDrawable());		        			
		        			this.opButton.setText(operation.getAltText());	        			
		        			opButton.setOnClickListener(new OperationClickListener(this, getContext(), "app", 
		        					messageApp.getAndroid_appid(), 
		        					 messageApp.getAndroid_launch(), 
		        					 messageApp.getAndroid_download(), OperationContext.activityApplication,
		        					 operation.getAltText()));	        				
	        			} else if (StringUtils.equalsIgnoreCase("text", operationFormats.get(0))) {
	                        this.statusText.setVisibility(View.VISIBLE);
	                        this.statusText.setText(operation.getAltText());
	        			} else {
	        				refreshOperations(cardInfoResult, viewModel);
	        			}
	        			
	        			operationFormats.clear();	        			
	        		} else {
	        		    refreshOperations(cardInfoResult, viewModel);
	        		}
        		}

      		}
        }
        // Runs for unusable statuses too, so the field table always appears.
        bindAuxiliaryFields(cardInfoResult, tableViewList);
        scrollView.setVisibility(View.VISIBLE);
	}

	/**
	 * Converts the operations again rather than reading operationFormats, so it does not depend on
	 * bindCardHeader's state. A fund card with no operations and no rechargeField has no visible
	 * button row and gets a 96 dp top padding instead. Every other case resets the padding to zero
	 * so an earlier value doesn't stay.
	 */
	@Override
	public final void bindAuxiliaryFields(CardInfoResult cardInfoResult,
			final ViewGroup tableview) {
		super.bindAuxiliaryFields(cardInfoResult, tableview);
	     // 构造opration信息
		List<Operation> operations = AlipassInfo.convertToOperation(cardInfoResult.operations);					
		if ((isFundCard) && (ListUtils.isEmpty(operations) || operations.size() == 0) && StringUtils.isEmpty(cardInfoResult.rechargeField)) {
			tableview.setPadding(0, DensityUtil2.dipToPx(getContext(), 96), 0, 0);
		} else {
			tableview.setPadding(0, 0, 0, 0);
		}
	}	

	/**
	 * The generic button is always visible. With shareSuport it opens the share/delete menu;
	 * otherwise, including for a null result, it deletes directly and is tagged by fund-card type.
	 */
	@Override
	protected final void initTitleBar(CardInfoResult cardInfoResult) {
		super.initTitleBar(cardInfoResult);
		titleBar.setGenericButtonVisiable(true);
		if (cardInfoResult != null && cardInfoResult.shareSuport) {
			titleBar.setGenericButtonIconResource(com.alipay.mobile.ui.R.drawable.titlebar_more_normal);
			titleBar.setGenericButtonListener(new MoreClickListener(this, cardInfoResult));
		} else {
			titleBar.setGenericButtonIconResource(com.alipay.mobile.ui.R.drawable.titlebar_del_normal);
            final APButton btn = titleBar.getGenericButton();
            if (isFundCard) {
                SpmMonitorWrap.setViewSpmTag("a5.b17.c24.d28", btn);
            } else {
                SpmMonitorWrap.setViewSpmTag("a5.b16.c21.d26", btn);
            }
			titleBar.setGenericButtonListener(new DeleteClickListener(this, cardInfoResult));
		}
	}
	
	/**
	 * 给popmenu增加SpmTag方法
	 * @param aPPopMenu
	 * @param menuItems
	 */
	void tagPopMenuItems(APPopMenu aPPopMenu,ArrayList<PopMenuItem> menuItems){
	    // Items are matched by icon resource id and tagged at their index i, so the list must be
	    // in menu order; other icons get no tag. Delete gets the same tags as the title-bar delete
	    // button.
	    for(int i = 0; i < menuItems.size(); i++){
	        PopMenuItem item = menuItems.get(i);
	        int id = item.getResId();
	        if(id == com.alipay.mobile.ui.R.drawable.float_share){//分享  
	            SpmMonitorWrap.setViewSpmTagForAPPopMenu(aPPopMenu, i, "a5.b16.c21.d42");	            
	        } else if(id == com.alipay.mobile.ui.R.drawable.float_delete){//删除
                if (isFundCard) {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(aPPopMenu, i, "a5.b17.c24.d28");
                } else {
                    SpmMonitorWrap.setViewSpmTagForAPPopMenu(aPPopMenu, i, "a5.b16.c21.d26");
                }
	        }
	    }
	}
	
	/**
	 * operations变化时刷新操作区域.
	 * @param cardInfoResult
	 * @param viewModel
	 */
	private void refreshOperations(final CardInfoResult cardInfoResult, final OperationViewModel viewModel) {
	    // Made visible before the equality check because bindCardHeader hides the stub on each
	    // non-fund bind; otherwise unchanged operations would leave the region hidden.
	    operationStub.setVisibility(View.VISIBLE);
    	// An empty or null lastOperations never matches, so the first render always happens; after
    	// that, an identical raw operations string skips the re-render.
    	if (StringUtils.isNotEmpty(lastOperations) &&
                lastOperations.equals(cardInfoResult.operations)) {
            log.logDebug("Operations is the same,return.");
            return;
        }
        log.logDebug("onRelatedOperationsChanged:###");
        KbCardDetailActivity cardDetailActivity = (KbCardDetailActivity) getContext();
        ActivityApplication activityApplication = cardDetailActivity.getApp();
        operationApi.refreshOperationRegion(activityApplication, operationStub, viewModel);
        // The activity's controller is swapped for the one OperationApi holds after this render.
        cardDetailActivity.lifeCircleController = operationApi.getLifeCircleController();
        lastOperations = cardInfoResult.operations;
	}


	/**
	 * Shared by the title-bar and pop-menu delete paths. It records the click under the fund or
	 * non-fund tag, then shows a dialog with an empty title. Only the positive button gets a
	 * listener, which deletes the card.
	 */
	public final void showDeleteConfirm(CardInfoResult cardInfoResult) {
		String message = getContext().getString(R.string.alipass_delete_message);
	    if (isFundCard) {
	         message = getContext().getString(R.string.mFundCard_delete_message);
	         SpmMonitorWrap.behaviorClick(getContext(), "a5.b17.c24.d28",new String[0]);
	    } else {
        	 SpmMonitorWrap.behaviorClick(getContext(), "a5.b16.c21.d26",new String[0]);
	    }
	    APNoticePopDialog dialog = new APNoticePopDialog(getContext(),
	    		"", message, getContext().getString(R.string.alipass_ok), getContext().getString(R.string.alipass_cancel));
	    dialog.setPositiveListener(new DeleteConfirmListener(this, cardInfoResult));
	    dialog.show();

	}

}
