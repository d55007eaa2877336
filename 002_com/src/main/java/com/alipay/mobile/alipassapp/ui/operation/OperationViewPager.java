package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationImg;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationString;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo.Operation.OperationText.MessageText;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the operation views of a pass: one page for each operation, with one indicator
 * child for each page in indicatorContainer. OperationApi inflates it from
 * kb_detail_operation_layout and sets indicatorContainer before setOperations.
 */
public class OperationViewPager extends ViewPager {
    /**
     * The pages, in order. OperationPagerAdapter and PageChangeListener read it, and
     * OperationMessageHandler finds the code views in it by their tag.
     */
    List operationViews = new ArrayList();
    public ViewGroup indicatorContainer;

    public OperationViewPager(Context context) {
        super(context);
    }

    public OperationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List getOperationViews() {
        return this.operationViews;
    }

    /**
     * Builds one page for each operation (OperationContext must be set, see OperationViewFactory),
     * one indicator for each page with the first one selected, then the adapter. Code views are
     * tagged with their operation, so that the handler finds them by the key it is sent.
     */
    public void setOperations(List operations) {
        this.operationViews.clear();
        if (operations != null) {
            OperationViewFactory factory = new OperationViewFactory(getContext());
            for (Object item : operations) {
                View view = createOperationView(factory, (Operation) item);
                if (view != null) {
                    this.operationViews.add(view);
                }
            }
        }
        if (this.indicatorContainer != null) {
            this.indicatorContainer.removeAllViews();
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < this.operationViews.size(); i++) {
                View indicator = new View(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
                layoutParams.leftMargin = size / 2;
                layoutParams.rightMargin = size / 2;
                indicator.setSelected(i == 0);
                this.indicatorContainer.addView(indicator, layoutParams);
            }
        }
        setAdapter(new OperationPagerAdapter(this));
        setOnPageChangeListener(new PageChangeListener(this));
    }

    private View createOperationView(OperationViewFactory factory, Operation operation) {
        if (operation == null) {
            return null;
        }
        String format = operation.getFormat();
        View view;
        if (operation instanceof OperationText) {
            view = factory.layoutInflater.inflate(R.layout.sub_alipass_operation_text, this, false);
            List<MessageText> messages = ((OperationText) operation).getMessage();
            if (messages != null && view instanceof ViewGroup) {
                for (MessageText messageText : messages) {
                    if (messageText == null) {
                        continue;
                    }
                    TextView textView = new TextView(getContext());
                    String label = StringUtils.isNotEmpty(messageText.getLabel()) ? messageText.getLabel() : "";
                    String value = StringUtils.isNotEmpty(messageText.getValue()) ? messageText.getValue() : "";
                    textView.setText(label + value);
                    OperationViewFactory.attachLongClickListener(textView);
                    ((ViewGroup) view).addView(textView);
                }
            }
        } else if (operation instanceof OperationImg) {
            view = factory.layoutInflater.inflate(R.layout.sub_alipass_operation_image, this, false);
            OperationImg operationImg = (OperationImg) operation;
            setAltText((TextView) view.findViewById(R.id.tv_image_altText), operation.getAltText());
            if (operationImg.getMessage() != null && StringUtils.isNotEmpty(operationImg.getMessage().getImg())) {
                OperationViewFactory.executeOnRpcPool(new ImageLoadTask(factory, (APImageView) view.findViewById(R.id.iv_image), operationImg.getMessage().getImg()));
            }
        } else if (format != null && format.toLowerCase().contains("barcode")) {
            view = factory.layoutInflater.inflate(R.layout.sub_alipass_operation_barcode, this, false);
            setAltText((TextView) view.findViewById(R.id.tv_barcode_altText), operation.getAltText());
            // Only a static barcode is drawn here. A dynamic one is drawn when the service's
            // message reaches OperationMessageHandler.
            if ("barcode".equalsIgnoreCase(format) && operation instanceof OperationString) {
                OperationViewFactory.executeOnRpcPool(new BarCodeImageTask(factory, ((OperationString) operation).getMessage(), (APImageView) view.findViewById(R.id.iv_barcode)));
            }
        } else if (OperationContext.containsCodeOperation(java.util.Collections.singletonList(operation)) || "qrcode".equalsIgnoreCase(format)) {
            view = factory.layoutInflater.inflate(R.layout.sub_alipass_operation_qrcode, this, false);
            setAltText((TextView) view.findViewById(R.id.tv_qrcode_altText), operation.getAltText());
            if ("qrcode".equalsIgnoreCase(format) && operation instanceof OperationString) {
                OperationViewFactory.executeOnRpcPool(new QrCodeImageTask(factory, ((OperationString) operation).getMessage(), operation.getMessageEncoding(), (APImageView) view.findViewById(R.id.iv_qrcode)));
            }
        } else {
            // app, url and other formats have no page of their own.
            return null;
        }
        view.setBackgroundColor(factory.backgroundColor);
        view.setTag(operation);
        return view;
    }

    private static void setAltText(TextView textView, String altText) {
        if (textView == null) {
            return;
        }
        if (StringUtils.isNotEmpty(altText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(altText);
            OperationViewFactory.attachLongClickListener(textView);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
