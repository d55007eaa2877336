/*
 * Builds the operation area of a pass detail screen from an OperationViewModel.
 * refreshOperationRegion clears the container, parses JSON operations when needed and looks up a
 * dynamic code service if any operation uses a dynamic format. It then fills the static
 * OperationState with application, service and model before inflating views and setting
 * operations, so readers such as the OperationViewFactory constructor see this model. Next it
 * fills the secondary text row and trend banner and passes the filtered operations to the
 * OperationViewPager. isValidOperation is a separate static check of whether an operation carries
 * enough content for its format.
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
import com.alipay.mobile.alipassapp.api.CreateDynamicCodeService;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationApp;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationImg;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText.MessageText;
import com.alipay.mobile.alipassapp.ui.channel.ChannelChecker;
import com.alipay.mobile.alipassapp.ui.common.PassLinkClickListener;
import com.alipay.mobile.alipassapp.ui.operation.model.OperationViewModel;
import com.alipay.mobile.alipassapp.util.ListUtils;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OperationApi {

    private TaggedLogger logger = TaggedLogger.forClass(OperationApi.class);

    /**
     * Replaced on each refresh that gets past the empty checks; it is null before then, which
     * setOperationViewPagerTop checks for.
     */
    private OperationViewPager operationViewPager;

    /**
     * Assigned only on refreshes that find a dynamic-code operation. It is null there if the
     * framework context or the service is missing.
     */
    private CreateDynamicCodeService dynamicCodeService;

    /**
     * Created on the main looper with the pager it updates, and only when the model has a dynamic
     * code. The lifecycle controller removes its messages on destroy.
     */
    public DynamicCodeHandler dynamicCodeUpdateHandler;

    /**
     * Stays null until a refresh finds a dynamic code. It is then built with the handler above and
     * the model's pass id.
     */
    private DynamicCodeServiceLifeCircleController lifeCircleController;

    /**
     * Only when ChannelChecker.isChannel5136 is true are app-format operations dropped; otherwise
     * the same list, possibly null, is returned. In the filtering branch a null input gives an
     * empty new list, and the caller's list is never changed.
     */
    private static List<Operation> removeAppOperations(List<Operation> operations) {
        if (!ChannelChecker.isChannel5136()) {
            return operations;
        }
        ArrayList arrayList = new ArrayList();
        if (operations != null) {
            for (Operation operation : operations) {
                if (!(operation instanceof OperationApp)) {
                    arrayList.add(operation);
                }
            }
        }
        return arrayList;
    }

    // opens the trend page of the view model.
    static void openTrendUrl(Context context, OperationViewModel viewModel) {
        // The keys and the two app ids go unchanged to PassUtils.startApp: "u" carries trendUrl,
        // "dt" a localized string, and "st" and "sb" fixed YES/NO values.
        Bundle bundle = new Bundle();
        bundle.putString("u", viewModel.trendUrl);
        bundle.putString("dt", context.getString(R.string.kb_operation_travel_dynamic));
        bundle.putString("st", "YES");
        bundle.putString("sb", "NO");
        PassUtils.startApp("20000021", "20000067", bundle);
    }

    /**
     * The format is matched ignoring case. text needs one message entry with a non-empty label or
     * value; barcode, qrcode and url need a non-empty string message; img needs an image address
     * or alt text; app needs a non-null message. Dynamic formats and stamp pass without content
     * checks. Any other format passes only if AlipassInfo.isMerchantDynamicCode accepts it. A
     * known format on the wrong subclass fails.
     */
    public static boolean isValidOperation(Operation operation) {
        if (operation == null) {
            return false;
        }
        String format = operation.getFormat();
        if ("text".equalsIgnoreCase(format)) {
            if (operation instanceof OperationText) {
                OperationText operationText = (OperationText) operation;
                if (operationText.getMessage() == null || operationText.getMessage().size() <= 0) {
                    return false;
                }
                Iterator<MessageText> it = operationText.getMessage().iterator();
                // Returns at the first usable entry; e.g. [null, {label "", value "5"}] gives true
                // at the second entry, and a list of only empty entries gives false.
                while (true) {
                    if (it.hasNext()) {
                        MessageText next = it.next();
                        if (next != null && (StringUtils.isNotEmpty(next.getLabel()) || StringUtils.isNotEmpty(next.getValue()))) {
                            return true;
                        }
                    } else {
                        return false;
                    }
                }
            }
            return false;
        } else if ("barcode".equalsIgnoreCase(format) || "qrcode".equalsIgnoreCase(format)) {
            if (operation instanceof OperationString) {
                return StringUtils.isNotEmpty(((OperationString) operation).getMessage());
            }
            return false;
        } else if ("img".equalsIgnoreCase(format)) {
            if (operation instanceof OperationImg) {
                OperationImg operationImg = (OperationImg) operation;
                boolean valid = false;
                if (operationImg.getMessage() != null) {
                    if (StringUtils.isNotEmpty(operationImg.getMessage().getImg())) {
                        valid = true;
                    }
                }
                // Alt text alone is enough, even when the message or its image is missing.
                if (StringUtils.isNotEmpty(operationImg.getAltText())) {
                    valid = true;
                }
                return valid;
            }
            return false;
        } else if ("app".equalsIgnoreCase(format)) {
            if (operation instanceof OperationApp) {
                return ((OperationApp) operation).getMessage() != null;
            }
            return false;
        } else if ("url".equalsIgnoreCase(format)) {
            if (operation instanceof OperationString) {
                return StringUtils.isNotEmpty(((OperationString) operation).getMessage());
            }
            return false;
        } else if ("dbarcode".equalsIgnoreCase(format) || "dqrcode".equalsIgnoreCase(format) || "passdqrcode".equalsIgnoreCase(format)) {
            return true;
        } else {
            if ("stamp".equalsIgnoreCase(format)) {
                return true;
            }
            return AlipassInfo.isMerchantDynamicCode(format);
        }
    }

    public DynamicCodeServiceLifeCircleController getLifeCircleController() {
        return this.lifeCircleController;
    }

    public void refreshOperationRegion(ActivityApplication activityApplication, ViewGroup operationRegion, OperationViewModel viewModel) {
        this.logger.logDebug("refreshOperationRegion:###");
        Context context = operationRegion.getContext();
        // Without a context it returns before touching the container, so any old views stay.
        if (context == null) {
            return;
        }
        // Old views are removed before the model is checked, so a model with no operations leaves
        // the region empty.
        operationRegion.removeAllViews();
        // The JSON is parsed at most once; the result is stored back in the model so later
        // refreshes reuse it.
        if (viewModel.operations == null && StringUtils.isNotEmpty(viewModel.jsonOperations)) {
            viewModel.operations = AlipassInfo.convertToOperation(viewModel.jsonOperations);
        }
        if (viewModel.operations == null || viewModel.operations.isEmpty()) {
            this.logger.logWarn("Has no operations.");
            return;
        }

        // check whether any operation shows a dynamic code.
        boolean hasDynamicCode = false;
        if (viewModel != null && !ListUtils.isEmpty(viewModel.operations)) {
            // Stops at the first dynamic format; e.g. [text, dqrcode, img] sets the flag at the
            // second entry.
            for (Operation operation : viewModel.operations) {
                String format = operation.getFormat();
                if (StringUtils.equalsIgnoreCase(format, "dbarcode") || StringUtils.equalsIgnoreCase(format, "dqrcode") || StringUtils.equalsIgnoreCase(format, "passdqrcode") || AlipassInfo.isMerchantDynamicCode(format)) {
                    hasDynamicCode = true;
                    break;
                }
            }
        }

        // create dynamic code service before the views are inflated.
        if (hasDynamicCode) {
            MicroApplicationContext microApplicationContext = PassUtils.getMicroApplicationContext2();
            CreateDynamicCodeService createDynamicCodeService = null;
            if (microApplicationContext != null) {
                createDynamicCodeService = (CreateDynamicCodeService) microApplicationContext.getExtServiceByInterface(CreateDynamicCodeService.class.getName());
            }
            this.dynamicCodeService = createDynamicCodeService;
        }

        // These statics are shared by all screens and overwritten on each refresh that gets this
        // far. DynamicCodeServiceLifeCircleController reads the service from here and resets the
        // state in its onDestroy.
        OperationState.application = activityApplication;
        OperationState.dynamicCodeService = this.dynamicCodeService;
        OperationState.viewModel = viewModel;

        this.logger.logDebug("passId=" + viewModel.passId + ", bizType=" + viewModel.bizType + ", createDynamicCodeService=" + this.dynamicCodeService);

        LayoutInflater from = LayoutInflater.from(context);

        // init, bind operation sub views.
        ViewGroup operationView = (ViewGroup) from.inflate(R.layout.kb_detail_operation_layout, operationRegion, false);

        this.operationViewPager = (OperationViewPager) operationView.findViewById(R.id.operation_view_pager);
        this.operationViewPager.indicatorContainer = (ViewGroup) operationView.findViewById(R.id.indicator_container);

        // Pages within 20 of the current one stay alive rather than being rebuilt as the user
        // swipes.
        this.operationViewPager.setOffscreenPageLimit(20);

        APLinearLayout linearLayout = (APLinearLayout) operationView.findViewById(R.id.secondary_operation_layout);

        APTextView altTextView = (APTextView) operationView.findViewById(R.id.tv_secondary_altText);
        APTextView titleView = (APTextView) operationView.findViewById(R.id.tv_secondary_title);

        if (StringUtils.isNotEmpty(viewModel.altText) || StringUtils.isNotEmpty(viewModel.title)) {
            linearLayout.setVisibility(View.VISIBLE);
            // If only one of altText and title is set, the other becomes "". If both are set, a
            // full-width comma joins them on screen; e.g. "A" and "B" show as "A，B". Only nulls in
            // the model are changed.
            if (!StringUtils.isNotEmpty(viewModel.altText) || !StringUtils.isNotEmpty(viewModel.title)) {
                viewModel.altText = viewModel.altText == null ? "" : viewModel.altText;
                viewModel.title = viewModel.title == null ? "" : viewModel.title;
                altTextView.setText(viewModel.altText);
            } else {
                altTextView.setText(viewModel.altText + "，");
            }
            titleView.setText(viewModel.title);
            // With a URL, the whole row opens it through a PassLinkClickListener. Without one, the
            // row is made unclickable so taps do nothing.
            if (StringUtils.isNotEmpty(viewModel.url)) {
                linearLayout.setClickable(true);
                linearLayout.setOnClickListener(new PassLinkClickListener(context, "url", viewModel.url, null, null, activityApplication));
            } else {
                linearLayout.setClickable(false);
            }
        } else {
            linearLayout.setVisibility(View.GONE);
        }

        operationRegion.addView(operationView);

        // update main thread handler.
        if (hasDynamicCode) {
            // The handler is created after the view is added. The controller's constructor then
            // binds the service to this handler and the pass id by calling its init.
            this.dynamicCodeUpdateHandler = new DynamicCodeHandler(Looper.getMainLooper(), this.operationViewPager);
            this.lifeCircleController = new DynamicCodeServiceLifeCircleController(context, this.dynamicCodeUpdateHandler, viewModel.passId);
        }

        DynamicMsgView flightDynamicMsgView = (DynamicMsgView) operationView.findViewById(R.id.flight_dynamic_view);
        View gapView = operationView.findViewById(R.id.flight_dynamic_view_gap_for_viewer_pager);

        // The banner and its spacer show only when there is a trend URL. The banner is tinted with
        // the model's bgColor, and its click listener gets this instance, the context and the
        // model.
        if (StringUtils.isNotEmpty(viewModel.trendUrl)) {
            gapView.setVisibility(View.VISIBLE);
            flightDynamicMsgView.setVisibility(View.VISIBLE);
            flightDynamicMsgView.setBackground(viewModel.bgColor);
            flightDynamicMsgView.setOnClickListener(new NetworkRetryClickListener(this, context, viewModel));
        } else {
            gapView.setVisibility(View.GONE);
            flightDynamicMsgView.setVisibility(View.GONE);
        }

        // bind data to operation viewpager
        List<Operation> operations = removeAppOperations(viewModel.operations);

        View indicatorContainer = operationView.findViewById(R.id.indicator_container);
        // Page indicators show only when two or more operations remain; e.g. [app, qrcode] on
        // channel 5136 leaves one page, so they are hidden.
        indicatorContainer.setVisibility(operations != null && operations.size() > 1 ? View.VISIBLE : View.GONE);

        this.operationViewPager.setBackgroundColor(viewModel.bgColor);

        this.operationViewPager.setOperations(operations);
    }

    /**
     * Does nothing before the first refresh. Otherwise it casts the pager's layout params to
     * RelativeLayout params and changes only the top margin.
     */
    public void setOperationViewPagerTop(int topMargin) {
        if (this.operationViewPager != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.operationViewPager.getLayoutParams();
            layoutParams.topMargin = topMargin;
            this.operationViewPager.setLayoutParams(layoutParams);
        }
    }
}
