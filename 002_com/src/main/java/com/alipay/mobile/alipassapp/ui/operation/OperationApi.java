/*
 * Builds the operation region of a pass detail screen. refreshOperationRegion clears the
 * container, turns the model's JSON into operations when needed, and, if any operation is a code
 * operation, fetches the dynamic code service. It then publishes the activity, that service and
 * the model in the static OperationContext, inflates the region layout, fills the secondary text
 * row and the trend banner, and hands the operations, minus app operations on a target channel, to
 * the view pager. With code operations it also creates the update handler and the lifecycle
 * controller that the host screen reaches through getLifeCircleController. isValidOperation is a
 * separate per-format content check.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.logging.CollectionUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationImg;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText.MessageText;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.ui.helper.ChannelChecker;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.List;

public class OperationApi {
    private TagLogger logger = TagLogger.forClass(OperationApi.class);
    /**
     * Created only by a refresh that finds a code operation; it runs on the main looper and
     * updates the view pager built by that refresh.
     */
    public OperationMessageHandler dynamicCodeUpdateHandler;
    /**
     * Null until a refresh finds a code operation; a later refresh without one leaves the earlier
     * controller in place.
     */
    private DynamicCodeServiceLifeCircleController lifeCircleController;
    /**
     * Kept across refreshes: a refresh with no code operation publishes whatever an earlier
     * refresh stored here, or null.
     */
    private CreateDynamicCodeService dynamicCodeService;
    /**
     * Set by each refresh that gets past the empty-operations check; setOperationViewPagerTop does
     * nothing until then.
     */
    private OperationViewPager viewPager;

    /**
     * On a target channel, returns a new list without OperationApp entries, or an empty list for
     * null input; on other channels the input list itself, possibly null, is returned. Example:
     * [text, app, qrcode] becomes [text, qrcode].
     */
    private static List filterOutAppOperations(List list) {
        if (ChannelChecker.isTargetChannel()) {
            List arrayList = new ArrayList();
            if (list != null) {
                for (Operation operation : (List<Operation>) list) {
                    if (!(operation instanceof OperationApp)) {
                        arrayList.add(operation);
                    }
                }
            }
            return arrayList;
        }
        return list;
    }

    // Opens the model's trend URL in another app with the travel dynamic title
    static void openTrendPage(Context context, OperationViewModel operationViewModel) {
        Bundle bundle = new Bundle();
        bundle.putString("u", operationViewModel.trendUrl);
        bundle.putString("dt", context.getString(R.string.kb_operation_travel_dynamic));
        bundle.putString("st", "YES");
        bundle.putString("sb", "NO");
        PassUtils.startApp3("20000021", "20000067", bundle);
    }

    /**
     * The format is matched ignoring case, and the object must also be the matching subclass, else
     * the result is false. Text needs any message entry with a non-empty label or value; barcode,
     * qrcode and url need a non-empty string message; app needs a non-null message. Null
     * operations and unknown formats give false. Example: format "IMG" on an OperationText fails
     * the instanceof check and returns false.
     */
    public static boolean isValidOperation(Operation operation) {
        boolean isNotEmpty;
        boolean z = false;
        if (operation != null) {
            String format = operation.getFormat();
            if ("text".equalsIgnoreCase(format)) {
                if (operation instanceof OperationText) {
                    OperationText operationText = (OperationText) operation;
                    if (operationText.getMessage() != null && operationText.getMessage().size() > 0) {
                        for (MessageText messageText : operationText.getMessage()) {
                            if (messageText != null && (StringUtils.isNotEmpty(messageText.getLabel()) || StringUtils.isNotEmpty(messageText.getValue()))) {
                                z = true;
                                break;
                            }
                        }
                    }
                }
            } else if ("barcode".equalsIgnoreCase(format) || "qrcode".equalsIgnoreCase(format)) {
                if (operation instanceof OperationString) {
                    isNotEmpty = StringUtils.isNotEmpty(((OperationString) operation).getMessage());
                    if (isNotEmpty) {
                        z = true;
                    }
                }
            } else if ("img".equalsIgnoreCase(format)) {
                if (operation instanceof OperationImg) {
                    OperationImg operationImg = (OperationImg) operation;
                    // An image operation is valid with a non-empty image address or, checked next,
                    // a non-empty alt text; either one alone is enough.
                    if (!(operationImg.getMessage() == null || !StringUtils.isNotEmpty(operationImg.getMessage().getImg()))) {
                        z = true;
                    }
                    isNotEmpty = StringUtils.isNotEmpty(operationImg.getAltText());
                    if (isNotEmpty) {
                        z = true;
                    }
                }
            } else if ("app".equalsIgnoreCase(format)) {
                if (operation instanceof OperationApp) {
                    isNotEmpty = ((OperationApp) operation).getMessage() != null;
                    if (isNotEmpty) {
                        z = true;
                    }
                }
            } else if ("url".equalsIgnoreCase(format)) {
                if (operation instanceof OperationString) {
                    isNotEmpty = StringUtils.isNotEmpty(((OperationString) operation).getMessage());
                    if (isNotEmpty) {
                        z = true;
                    }
                }
            } else if ("dbarcode".equalsIgnoreCase(format) || "dqrcode".equalsIgnoreCase(format)) {
                // The dynamic, stamp, merchant dynamic and double offline formats are accepted
                // without looking at any content or subclass.
                z = true;
            } else if ("passdqrcode".equalsIgnoreCase(format)) {
                z = true;
            } else if ("stamp".equalsIgnoreCase(format)) {
                z = true;
            } else if (AlipassInfo.isMerchantDynamicCode(format)) {
                z = true;
            } else if (AlipassInfo.isDoubleOfflineCode(format)) {
                z = true;
            }
        }
        return z;
    }

    public DynamicCodeServiceLifeCircleController getLifeCircleController() {
        return this.lifeCircleController;
    }

    /**
     * Rebuilds the region in viewGroup from the model. The container is emptied first, so an early
     * return for missing operations leaves it blank and OperationContext untouched.
     */
    public void refreshOperationRegion(ActivityApplication activityApplication, ViewGroup viewGroup, OperationViewModel operationViewModel) {
        this.logger.debug("refreshOperationRegion:###");
        Context context = viewGroup.getContext();
        // A null context skips everything, including removeAllViews.
        if (context != null) {
            viewGroup.removeAllViews();
            if (operationViewModel.operations == null && StringUtils.isNotEmpty(operationViewModel.jsonOperations)) {
                // Parsed operations are written back to the model, so later refreshes of the same
                // model skip the JSON.
                operationViewModel.operations = AlipassInfo.convertToOperation(operationViewModel.jsonOperations);
            }
            if (operationViewModel.operations == null || operationViewModel.operations.isEmpty()) {
                this.logger.warn("Has no operations.");
                return;
            }
            boolean z;
            CreateDynamicCodeService createDynamicCodeService;
            if (operationViewModel == null || CollectionUtils.isEmpty(operationViewModel.operations)) {
                z = false;
            } else {
                // z marks whether a dynamic code service and handler are needed; it is reused
                // below for the indicator.
                z = OperationContext.containsCodeOperation(operationViewModel.operations);
            }
            if (z) {
                MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
                // Without an application context the service field becomes null for this refresh.
                if (microApplicationContext == null) {
                    createDynamicCodeService = null;
                } else {
                    createDynamicCodeService = (CreateDynamicCodeService) microApplicationContext.getExtServiceByInterface(CreateDynamicCodeService.class.getName());
                }
                this.dynamicCodeService = createDynamicCodeService;
            }
            CreateDynamicCodeService createDynamicCodeService2 = this.dynamicCodeService;
            // OperationViewFactory's constructor reads these static fields, viewModel.bgColor
            // included, so they must be set before any factory is created; the controller built
            // below also takes its service from here.
            OperationContext.activityApplication = activityApplication;
            OperationContext.dynamicCodeService = createDynamicCodeService2;
            OperationContext.viewModel = operationViewModel;
            this.logger.debug("passId=" + operationViewModel.passId + ", bizType=" + operationViewModel.bizType + ", createDynamicCodeService=" + this.dynamicCodeService);
            View inflate = LayoutInflater.from(context).inflate(R.layout.kb_detail_operation_layout, viewGroup, false);
            this.viewPager = (OperationViewPager) inflate.findViewById(R.id.operation_view_pager);
            this.viewPager.indicatorContainer = (ViewGroup) inflate.findViewById(R.id.indicator_container);
            this.viewPager.setOffscreenPageLimit(20);
            APLinearLayout aPLinearLayout = (APLinearLayout) inflate.findViewById(R.id.secondary_operation_layout);
            APTextView aPTextView = (APTextView) inflate.findViewById(R.id.tv_secondary_altText);
            APTextView aPTextView2 = (APTextView) inflate.findViewById(R.id.tv_secondary_title);
            // The row shows when either text is non-empty and is hidden otherwise.
            if (StringUtils.isNotEmpty(operationViewModel.altText) || StringUtils.isNotEmpty(operationViewModel.title)) {
                aPLinearLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(operationViewModel.altText) && StringUtils.isNotEmpty(operationViewModel.title)) {
                    // When both texts are present, the shown alt text gets a full-width comma so
                    // the two read as one sentence.
                    aPTextView.setText(operationViewModel.altText + "，");
                } else {
                    // Missing texts are replaced with empty strings in the model itself, not only
                    // on screen.
                    operationViewModel.altText = operationViewModel.altText == null ? "" : operationViewModel.altText;
                    operationViewModel.title = operationViewModel.title == null ? "" : operationViewModel.title;
                    aPTextView.setText(operationViewModel.altText);
                }
                aPTextView2.setText(operationViewModel.title);
                if (StringUtils.isNotEmpty(operationViewModel.url)) {
                    // Only a non-empty url makes the row clickable, opening it through
                    // PassLinkClickListener as a url link.
                    aPLinearLayout.setClickable(true);
                    aPLinearLayout.setOnClickListener(new PassLinkClickListener(context, "url", operationViewModel.url, null, null, activityApplication));
                } else {
                    aPLinearLayout.setClickable(false);
                }
            } else {
                aPLinearLayout.setVisibility(View.GONE);
            }
            viewGroup.addView(inflate);
            if (z) {
                // Must follow the OperationContext assignments: the controller constructor reads
                // the service from there and initialises it with this handler and the pass id.
                this.dynamicCodeUpdateHandler = new OperationMessageHandler(Looper.getMainLooper(), this.viewPager);
                this.lifeCircleController = new DynamicCodeServiceLifeCircleController(context, this.dynamicCodeUpdateHandler, operationViewModel.passId);
            }
            DynamicMsgView dynamicMsgView = (DynamicMsgView) inflate.findViewById(R.id.flight_dynamic_view);
            View findViewById = inflate.findViewById(R.id.flight_dynamic_view_gap_for_viewer_pager);
            // The banner and its spacer view appear together only for a non-empty trend url;
            // tapping it goes through OperationRefreshClickListener with this api and the model.
            if (StringUtils.isNotEmpty(operationViewModel.trendUrl)) {
                findViewById.setVisibility(View.VISIBLE);
                dynamicMsgView.setVisibility(View.VISIBLE);
                dynamicMsgView.setBackground(operationViewModel.bgColor);
                dynamicMsgView.setOnClickListener(new OperationRefreshClickListener(this, context, operationViewModel));
            } else {
                findViewById.setVisibility(View.GONE);
                dynamicMsgView.setVisibility(View.GONE);
            }
            List filterOutAppOperations = filterOutAppOperations(operationViewModel.operations);
            View findViewById2 = inflate.findViewById(R.id.indicator_container);
            // The page indicator shows only for two or more pages after filtering. Example: [text,
            // app] on a target channel leaves one page, so it is hidden.
            if (filterOutAppOperations == null || filterOutAppOperations.size() <= 1) {
                z = false;
            } else {
                z = true;
            }
            findViewById2.setVisibility(z ? View.VISIBLE : View.GONE);
            this.viewPager.setBackgroundColor(operationViewModel.bgColor);
            this.viewPager.setOperations(filterOutAppOperations);
        }
    }

    public void setOperationViewPagerTop(int i) {
        if (this.viewPager != null) {
            // The cast requires the pager's layout params to be RelativeLayout params, as set by
            // its parent in the inflated layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.viewPager.getLayoutParams();
            layoutParams.topMargin = i;
            this.viewPager.setLayoutParams(layoutParams);
        }
    }
}
