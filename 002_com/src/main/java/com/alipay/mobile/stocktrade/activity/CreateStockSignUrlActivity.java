/*
 * Reads a sign-URL request from the launching intent, sends it over RPC and follows the returned
 * link. The request is made of a type, an institution id and, for buy or sell, a stock code.
 * onCreate parses the bundle into the three fields. Every onResume then builds a request from
 * those fields and starts the RPC. The subscriber callbacks run against this activity: they jump
 * to gotoUrl on success or show the server's message, and they close the activity when the call
 * fails or ends.
 */
package com.alipay.mobile.stocktrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.finscbff.trade.signUrl.SignUrlResponsePB;
import com.alipay.finscbff.trade.signUrl.SignUrlResquestPB;
import com.alipay.finscbff.trade.signUrl.TradeSignUrl;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.commonui.widget.toast.APSuperToast;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.ActivityStatusBarSupport;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.stocktrade.R;

/**
 * @Description 生成签名链接并跳转
 *
 */
@SuppressWarnings("deprecation")
public class CreateStockSignUrlActivity extends BaseFragmentActivity implements ActivityStatusBarSupport {

    private static final String TAG = CreateStockSignUrlActivity.class.getName();

    /**
     * These request values are filled by parseParams. mStockCode stays null unless the type is buy
     * or sell.
     */
    private String mType;
    private String mInstId;
    private String mStockCode;

    /**
     * Fills mType, mInstId and mStockCode from the bundle stored under sign_url_param. It finishes
     * the activity when both type and instId are empty, when a buy or sell type has no code, or
     * when reading throws. For example, a missing bundle makes getString throw and lands in the
     * catch. Having only one of type or instId set is enough to pass the first check.
     */
    private void parseParams() {
        try {
            Intent intent = getIntent();
            if (intent != null) {
                Bundle bundle = intent.getBundleExtra("sign_url_param");
                mType = bundle.getString("type");
                mInstId = bundle.getString("instId");
                //type和instId都为空，结束使用
                if (TextUtils.isEmpty(mType) && TextUtils.isEmpty(mInstId)) {
                    this.finish();
                    APSuperToast.create(this, "生成跳转链接缺少参数", 1).show();
                    return;
                }
                //买入或者卖出必须有code才能生成链接
                if ("sell".equalsIgnoreCase(mType) || "buy".equalsIgnoreCase(mType)) {
                    mStockCode = bundle.getString("code");
                    if (mStockCode == null || TextUtils.isEmpty(mStockCode)) {
                        this.finish();
                        APSuperToast.create(this, "生成跳转链接缺少参数", 1).show();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            this.finish();
        }
    }

    /**
     * Does the network work for RpcRunner: it gets a TradeSignUrl proxy and calls sign with its
     * first argument, which is the request passed to rpcRunner.start.
     */
    private class SignUrlRunner implements RpcRunnable {

        private final CreateStockSignUrlActivity activity;

        SignUrlRunner(CreateStockSignUrlActivity activity) {
            this.activity = activity;
        }

        @Override
        public SignUrlResponsePB execute(Object... args) {
            TradeSignUrl proxy = RpcUtil.getRpcProxy(TradeSignUrl.class);
            SignUrlResquestPB requestData = (SignUrlResquestPB) args[0];
            return proxy.sign(requestData);
        }
    }

    /**
     * Wires the runner and subscriber into an RpcRunner and starts it with a request built from
     * the fields, so parseParams must have run first. This is called on each resume, so returning
     * to this screen sends the request again.
     */
    private void perforSignUrlReq() {
        RpcRunConfig config = new RpcRunConfig();
        SignUrlRunner runner = new SignUrlRunner(this);
        RpcSubscriber<SignUrlResponsePB> signUrlSubscriber = new RpcSubscriber<SignUrlResponsePB>(this) {
            @Override
            public void onFinishStart() {
                LoggerFactory.getTraceLogger().error("onFinishStart", "onFinishStart");
            }


            @Override
            public void onNetworkException(Exception e, RpcTask task) {
                Toast.makeText(CreateStockSignUrlActivity.this, "网络不稳定,请稍后再试", Toast.LENGTH_LONG).show();
            }

            @Override
            protected void onException(Exception e, RpcTask task) {
                LoggerFactory.getTraceLogger().error("onException", "onException");
                Toast.makeText(CreateStockSignUrlActivity.this, "系统出错,请稍后再试!", Toast.LENGTH_LONG).show();
                CreateStockSignUrlActivity.this.finish();
            }


            // A response can arrive with success false. In that case no jump happens and the
            // server's resultView text is shown instead.
            protected void onSuccess(SignUrlResponsePB returnValue) {
                if (returnValue.success) {
                    JumpUtil.processSchema(returnValue.gotoUrl);
                } else {
                    Toast.makeText(CreateStockSignUrlActivity.this, returnValue.resultView, Toast.LENGTH_LONG).show();
                }
            }

            // If reading the response or showing the toast throws, the exception is only logged
            // and the finish call in this method is skipped.
            protected void onFail(SignUrlResponsePB returnValue) {
                try {
                    if (!TextUtils.isEmpty(returnValue.resultView)) {
                        Toast.makeText(CreateStockSignUrlActivity.this, returnValue.resultView, Toast.LENGTH_LONG).show();
                    }
                    CreateStockSignUrlActivity.this.finish();
                } catch (Exception e1) {
                    LoggerFactory.getTraceLogger().error(TAG, "onFail error");
                }
            }

            // Finishes the activity at the end of the call, so the screen does not stay open after
            // the result has been handled.
            @Override
            protected void onFinishEnd() {
                LoggerFactory.getTraceLogger().error("onFinishEnd", "onFinishEnd");
                CreateStockSignUrlActivity.this.finish();
            }
        };
		RpcRunner<SignUrlResponsePB> rpcRunner = new RpcRunner<SignUrlResponsePB>(config, runner, signUrlSubscriber);

        SignUrlResquestPB requestData = new SignUrlResquestPB();
        requestData.instId = mInstId;
        requestData.sceneType = mType;
        requestData.stockParam = mStockCode;
        rpcRunner.start(requestData);
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int getSupportType() {
        return 1;
    }

    public int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.jn_common_center_title_bar_color_night);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_url_layout);
        overridePendingTransition(0, 0);
        // Parsing happens once here, while the request itself is sent from onResume.
        parseParams();
    }

    @Override
    protected void onResume() {
        super.onResume();
        createSignUrl();
    }

    public void createSignUrl() {
        perforSignUrlReq();
    }
}
