package com.alipay.android.widgets.asset;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wealth.home.R;
import com.alipay.android.widgets.asset.listener.PayResultListener;
import com.alipay.android.widgets.asset.utils.LoadIconImage;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierCallback;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierOrder;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierPaymentResult;
import com.alipay.mobile.framework.service.ext.phonecashier.PhoneCashierServcie;
import com.alipay.mobilewealth.biz.service.gw.result.home.ApplyOpenASIResult;

/**
 * Guide dialog of the account security insurance. Its arguments are "title", "bg_image",
 * "compensation", "pay_amount" and "protocol_url". Paying applies for the insurance by RPC, then
 * pays the returned trade in the cashier; the pay result listener hears how the payment ended.
 */
public class InsuranceDialogFragment extends DialogFragment implements View.OnClickListener, PhoneCashierCallback {
    private PayResultListener payResultListener;

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.insurance_guide_dialog, container, false);
        Bundle args = getArguments();
        if (args != null) {
            ((APTextView) view.findViewById(R.id.insurance_dialog_title)).setText(args.getString("title"));
            ((APTextView) view.findViewById(R.id.insurance_dialog_detail)).setText(getString(R.string.s,
                new Object[]{args.getString("compensation"), args.getString("pay_amount")}));
            String bgImage = args.getString("bg_image");
            if (!TextUtils.isEmpty(bgImage)) {
                LoadIconImage.loadIcon(getActivity(), bgImage, null, (APImageView) view.findViewById(R.id.insurance_dialog_bg));
            }
        }
        view.findViewById(R.id.insurance_dialog_pay).setOnClickListener(this);
        view.findViewById(R.id.insurance_dialog_clause).setOnClickListener(this);
        view.findViewById(R.id.insurance_dialog_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.insurance_dialog_pay) {
            RpcRunConfig config = new RpcRunConfig();
            config.loadingMode = LoadingMode.BLOCK_LOADING;
            RpcRunner.runWithProcessor(config, new InsuranceApplyRpcRunnable(), new InsuranceApplySubscriber(this),
                new CommonResultProcessor<ApplyOpenASIResult>());
        } else if (id == R.id.insurance_dialog_clause) {
            Bundle args = getArguments();
            if (args != null) {
                AssetAnalyzeActivity.openUrl(args.getString("protocol_url"));
            }
        } else if (id == R.id.insurance_dialog_close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Pays the trade that applying for the insurance created.
     */
    final void pay(String tradeNo) {
        PhoneCashierOrder order = new PhoneCashierOrder();
        order.setOrderNo(tradeNo);
        PhoneCashierServcie cashierService = (PhoneCashierServcie) AlipayApplication.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(PhoneCashierServcie.class.getName());
        cashierService.boot(order, this);
    }

    private void notifyPayResult(boolean success) {
        if (payResultListener != null) {
            payResultListener.onPayResult(success);
        }
    }

    @Override
    public void onPaySuccess(PhoneCashierPaymentResult result) {
        dismissAllowingStateLoss();
        notifyPayResult(true);
    }

    @Override
    public void onPayFailed(PhoneCashierPaymentResult result) {
        notifyPayResult(false);
    }

    @Override
    public void onInstallFailed() {
        notifyPayResult(false);
    }
}
