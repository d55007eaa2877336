/*
 * Shows a generic transit card read over NFC, taken from the CardInfo the host NFCMainActivity
 * holds. It shows the name, type and number, plus balance, use count and owner rows that are
 * hidden when their values are empty. The back button asks the activity to remove this fragment.
 * The record button asks the activity to show the last ten records. Unlike the Beijing card
 * screen, it adds no recharge action and does not disconnect the tag on back.
 */
package com.alipay.mobile.nfc.ui.frgment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APTableView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.nfc.R;
import com.alipay.mobile.nfc.ui.NFCMainActivity;
import com.alipay.nfc.model.CardInfo;

import java.util.Map;

/**
 * 通用类型交通卡
 */
public class BusCardFragment extends Fragment {

    private View mContainView;
    private TextView mTvCardName, mTvCardType, mTvCardNum, mTvCardBalance, mTitleCardBalance, mTvCardUse, mTvCardOwner;
    private View mTvCardHistory;
    private View mLCardBalance, mLCardUse, mLCardOwner;

    NFCMainActivity nfcMainActivity;

    static private String TAG = "NFC/BusCard";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be NFCMainActivity, because initData and both click handlers call into it.
        nfcMainActivity = (NFCMainActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreateView");

        // Views are looked up before initData fills them; reversing the order would leave the text
        // fields null.
        mContainView = inflater.inflate(R.layout.fragment_nfc_bus_card, container, false);
        initTitleBar(mContainView);
        initViews(mContainView);
        initData();
        return mContainView;
    }

    private void initData() {
        CardInfo cardInfo = nfcMainActivity.getCardInfo();
        // If the activity has no card info, the views keep their layout defaults. The card type is
        // dereferenced without a null check.
        if (cardInfo != null) {
            mTvCardName.setText(cardInfo.getBusi_type());
            mTvCardType.setText(cardInfo.getCard_type().getMemo());
            mTvCardNum.setText(cardInfo.getSerl());
            if (TextUtils.isEmpty(cardInfo.getCash())) {
                mLCardBalance.setVisibility(View.GONE);
            } else {
                mLCardBalance.setVisibility(View.VISIBLE);
                // For example, a cash value of "5" is shown as "5元", and a count of "3" is shown
                // as "3次".
                mTvCardBalance.setText(cardInfo.getCash() + "元");
            }
            if (TextUtils.isEmpty(cardInfo.getCount())) {
                mLCardUse.setVisibility(View.GONE);
            } else {
                mLCardUse.setVisibility(View.VISIBLE);
                mTvCardUse.setText(cardInfo.getCount() + "次");
            }
            Map params = cardInfo.getParams();
            // The owner is read from the params map under "name" and cast to CharSequence. A
            // missing map or an empty name hides the owner row.
            if (params != null && !TextUtils.isEmpty((CharSequence) params.get("name"))) {
                mLCardOwner.setVisibility(View.VISIBLE);
                mTvCardOwner.setText((CharSequence) params.get("name"));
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
                // Back only removes the fragment and leaves the tag connection to the activity.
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
        mTitleCardBalance = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_balance);
        mTvCardBalance = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_balance);
        mTvCardUse = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_use);
        mTvCardOwner = (TextView) contentView.findViewById(R.id.tv_nfc_bus_card_owner);

        APTableView btnLastRecords = (APTableView) contentView.findViewById(R.id.btn_last_record);
        btnLastRecords.setBackgroundResource(R.drawable.selector_table_view_bg);

        btnLastRecords.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record list itself is built from the same CardInfo by LastTenRecordFragment.
                nfcMainActivity.showLastTenRecords();
            }
        });

    }

}
