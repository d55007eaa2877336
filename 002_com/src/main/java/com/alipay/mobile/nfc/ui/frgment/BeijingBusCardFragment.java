/*
 * Shows a Beijing transit card read over NFC, with its name, type, number and optional balance,
 * use count and owner, and offers a recharge action when NfcStrategy allows business jumps. The
 * host must be NFCMainActivity, which supplies the CardInfo, the tag-disconnect call and fragment
 * navigation. Each recharge button carries a BusinessJumpable in its tag. onClick hands that
 * action to BusinessJumper, and RechargeJumpable routes back to rechargeForCard or
 * loginAndRechargeForCard. rechargeForCard looks up the recharge app through AppManageService. If
 * the app is installed and current, it launches it with the NFC tag; otherwise it opens
 * NFCAppDetailActivity.
 */
package com.alipay.mobile.nfc.ui.frgment;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nfc.R;
import com.alipay.mobile.nfc.app.LogAgent;
import com.alipay.mobile.nfc.strategy.BusinessJumpable;
import com.alipay.mobile.nfc.strategy.BusinessJumper;
import com.alipay.mobile.nfc.strategy.NfcStrategy;
import com.alipay.mobile.nfc.ui.NFCAppDetailActivity;
import com.alipay.mobile.nfc.ui.NFCMainActivity;
import com.alipay.nfc.model.CardInfo;
import com.alipay.nfc.model.CardTypeEnum;

import java.util.Map;

/**
 * 北京公交卡
 */
public class BeijingBusCardFragment extends Fragment implements View.OnClickListener {

    /**
     * App id passed to AppManageService.getAppById and to the detail screen when the app is
     * missing.
     */
    private static final String BJBUS_APP_ID = "2013121000002322";

    private View mContainView;
    private TextView mTvCardName, mTvCardType, mTvCardNum, mTvCardBalance, mTvCardUse, mTvCardOwner;
    private View mLCardBalance, mLCardUse, mLCardOwner;
    NFCMainActivity nfcMainActivity;
    private LayoutInflater mInflater;
    /**
     * Set after the first login thread starts and never cleared, so each fragment instance
     * launches at most one login-then-recharge thread.
     */
    private boolean loginCalled = false;
    private static final String BJBUS_APP_PACKAGE = "com.boco.alipay.activity";
    private LinearLayout mActionContainerLayout;

    private BusinessJumpable rechargeForCard;

    static String TAG = "NFC/BeijingBusCard";

    /**
     * Framework context used to fetch AppManageService here and AuthService in
     * LoginAndRechargeRunnable; it is assigned in onCreateView.
     */
    MicroApplicationContext mContext;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the hosting activity to be NFCMainActivity; any other host throws
        // ClassCastException.
        nfcMainActivity = (NFCMainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreateView");
        mContext = AlipayApplication.getInstance().getMicroApplicationContext();
        mInflater = inflater;
        // initViews must run before initData, because initData writes into the views it finds.
        // Both run only after mInflater is stored, since addAction uses it.
        mContainView = inflater.inflate(R.layout.fragment_nfc_bus_card_bj, container, false);
        initTitleBar(mContainView);
        initViews(mContainView);
        initData();
        return mContainView;
    }

    private void disconnectTag() {
        nfcMainActivity.disconnectTag();
    }

    /**
     * With no card info, every field keeps whatever text the layout gives it. getCard_type is
     * dereferenced directly, so card info without a card type would throw.
     */
    private void initData() {
        CardInfo cardInfo = nfcMainActivity.getCardInfo();
        if (cardInfo != null) {
            mTvCardName.setText(cardInfo.getBusi_type());
            mTvCardType.setText(cardInfo.getCard_type().getMemo());
            mTvCardNum.setText(cardInfo.getSerl());
            if (TextUtils.isEmpty(cardInfo.getCash())){
                mLCardBalance.setVisibility(View.GONE);
            } else {
                mLCardBalance.setVisibility(View.VISIBLE);
                // The unit is appended to the stored text, so a cash value of "12.50" shows as
                // "12.50元".
                mTvCardBalance.setText(cardInfo.getCash()+"元");
            }
            if (TextUtils.isEmpty(cardInfo.getCount())){
                mLCardUse.setVisibility(View.GONE);
            } else {
                mLCardUse.setVisibility(View.VISIBLE);
                mTvCardUse.setText(cardInfo.getCount()+"次");
            }
            // The owner row appears only when params holds a non-empty "name" entry.
            Map params = cardInfo.getParams();
            if (params != null && !TextUtils.isEmpty((CharSequence)params.get("name"))){
                mLCardOwner.setVisibility(View.VISIBLE);
                mTvCardOwner.setText((CharSequence)params.get("name"));
            } else {
                mLCardOwner.setVisibility(View.GONE);
            }

        }
    }

    private void initTitleBar(View mContainView) {
        APTitleBar mTitleBar = (APTitleBar) mContainView.findViewById(R.id.titleBar);
        mTitleBar.getImageBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is disconnected before the fragment is removed from the activity.
                disconnectTag();
                nfcMainActivity.removeCurrentFragment();
            }
        });
    }

    private void initViews(View contentView) {
        mLCardBalance = contentView.findViewById(R.id.layout_nfc_bus_card_balance);
        mLCardUse = contentView.findViewById(R.id.layout_nfc_bus_card_use);
        mLCardOwner = contentView.findViewById(R.id.layout_nfc_bus_card_owner);
        mTvCardName = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_name);
        mTvCardType = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_type);
        mTvCardNum = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_num);
        mTvCardBalance = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_balance);
        mTvCardUse = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_use);
        mTvCardOwner = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_owner);

        APTableView btnLastRecords = (APTableView) contentView.findViewById(R.id.btn_last_record);
        btnLastRecords.setBackgroundResource(R.drawable.selector_table_view_bg);
        btnLastRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation to the record list is left to the activity; LastTenRecordFragment
                // reads the card info from it.
                nfcMainActivity.showLastTenRecords();
            }
        });

        mActionContainerLayout = (LinearLayout) contentView.findViewById(R.id.layout_nfc_bus_card_action);

        // The recharge button is added only when NfcStrategy enables business jumps. Without it,
        // rechargeForCard is reached through no button.
        if (NfcStrategy.businessJumpEnable()){
            rechargeForCard = new RechargeJumpable(this);
            addAction(nfcMainActivity.getResources().getString(R.string.recharge_for_card), rechargeForCard);
        }
    }


    final void loginAndRechargeForCard() {
        if (!loginCalled) {
            // Login runs on a new background thread, so rechargeForCard may be called from that
            // thread rather than the UI thread.
            new Thread(new LoginAndRechargeRunnable(this)).start();
            loginCalled = true;
        }
    }

    final void rechargeForCard() {
        // Finds the recharge app by its fixed id. A null result sends the user to the detail
        // screen for that id.
        AppManageService service = (AppManageService) mContext.getExtServiceByInterface(AppManageService.class.getName());
        App app = service.getAppById(BJBUS_APP_ID);
        if (app == null) {
            LoggerFactory.getTraceLogger().warn(TAG, "can not find app: " + BJBUS_APP_ID);
            startAppDetailActivity(BJBUS_APP_ID, false);
            return;
        } else {
            // Display is turned off on the app's info before any of the three branches below runs.
            app.getAppInfo().setDisplay(false);
            if (app.isInstalled()) { // 已经安装
                LoggerFactory.getTraceLogger().debug(TAG, "已安装");
                if (app.isNeedUpgrade()) { // 需要更新
                    LoggerFactory.getTraceLogger().debug(TAG, "需要更新");
                    startAppDetailActivity(app.getAppId(), true);
                    return;
                } else { // 已经是最新版本
                    LoggerFactory.getTraceLogger().debug(TAG, "已经是最新版本，启动");
                    // The fragment drops its tag connection first, then passes the NFC tag from
                    // the activity's launch intent to the recharge app in the launch bundle.
                    disconnectTag();
                    LogAgent.logBJBusRecharge(nfcMainActivity, new String[]{CardTypeEnum.TransferCard.name()});
                    Bundle params = new Bundle();
                    params.putParcelable(NfcAdapter.EXTRA_TAG, nfcMainActivity.getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG));
                    app.authAndLaunch(params);
                    return;
                }
            } else { // 未安装
                LoggerFactory.getTraceLogger().debug(TAG, "未安装");
                startAppDetailActivity(app.getAppId(), false);
                return;
            }

        }
    }

    /**
     * 启动 AppDetailActivity
     *
     * @param appId
     * @param needUpgrade
     */
    private void startAppDetailActivity(String appId, boolean needUpgrade) {
        LogAgent.logBJBusRechargeDetail(nfcMainActivity, new String[]{CardTypeEnum.TransferCard.name()});
        Intent intent = new Intent(nfcMainActivity, NFCAppDetailActivity.class);
        intent.putExtra("APP_ID", appId);
        // The "UPGRADE" extra is 202 when an upgrade is needed and 201 otherwise, as
        // NFCAppDetailActivity receives it.
        intent.putExtra("UPGRADE", needUpgrade ? 202 : 201);
        nfcMainActivity.startActivity(intent);
    }

    public void addAction(String label, BusinessJumpable action) {
        // Inflating with attachToRoot true adds the merged button to the container, so the newly
        // added button is the container's last child.
        mInflater.inflate(R.layout.merge_sub_button, mActionContainerLayout, true);
        Button button = (Button)mActionContainerLayout.getChildAt(mActionContainerLayout.getChildCount() - 1);
        button.setOnClickListener(this);
        // The action is kept in the button's tag so the shared onClick can find which action to
        // run.
        button.setTag(action);
        button.setText(label);
    }

    public void onClick(View v){
        // Only Button clicks are handled, and the buttons given this listener are the ones added
        // by addAction, each tagged with its action.
        if (v instanceof Button) {
            BusinessJumpable action = (BusinessJumpable)(v).getTag();
            BusinessJumper jumper = BusinessJumper.getInstance(mContext);
            jumper.setJumpable(action);
            jumper.jump();
        }

    }


}
