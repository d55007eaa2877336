/*
 * Lists the log records of the card held by NFCMainActivity, or shows an empty-state tip instead.
 * onCreateView finds the list and tip views first, then initData decides which of the two to show.
 * When logs exist, the adapter gets the CardInfo and its log list before it is attached to the
 * ListView.
 */
package com.alipay.mobile.nfc.ui.frgment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.nfc.R;
import com.alipay.mobile.nfc.ui.NFCMainActivity;
import com.alipay.mobile.nfc.ui.adapter.LastTenRecordListAdapter;
import com.alipay.nfc.model.CardInfo;

public class LastTenRecordFragment extends Fragment {
    private APFlowTipView logEmptyView;
    private ListView recordListView;
    private LastTenRecordListAdapter adapter;


    private void initView(View contentView) {
        recordListView = (ListView) contentView.findViewById(R.id.record_list);
        logEmptyView = (APFlowTipView) contentView.findViewById(R.id.log_empty);
    }

    private void initData() {
        adapter = new LastTenRecordListAdapter(getActivity());
        // The host activity must be NFCMainActivity for this cast to succeed.
        CardInfo cardInfo = ((NFCMainActivity)getActivity()).getCardInfo();
        // A missing card, a null log list or an empty one all lead to the same empty state, with
        // the list hidden and the tip shown.
        if (cardInfo == null || cardInfo.getLogs() == null || cardInfo.getLogs().size() <= 0) {
            recordListView.setVisibility(View.GONE);
            logEmptyView.setTips(getResources().getString(R.string.log_empty));
            logEmptyView.setVisibility(View.VISIBLE);
            logEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            logEmptyView.setVisibility(View.GONE);
            recordListView.setVisibility(View.VISIBLE);
            // The card info is set before the adapter is attached, since row binding reads its
            // card type. The log list replaces the adapter's empty default.
            adapter.setCardInfo(cardInfo);
            adapter.setDatas(cardInfo.getLogs());
            recordListView.setAdapter(adapter);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_last_ten_record, container, false);
        initView(contentView);
        initData();
        return contentView;
    }
}
