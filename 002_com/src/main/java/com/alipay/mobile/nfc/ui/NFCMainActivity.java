package com.alipay.mobile.nfc.ui;

import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.nfc.R;
import com.alipay.mobile.nfc.info.NfcConstant;
import com.alipay.mobile.nfc.info.XCardType;
import com.alipay.mobile.nfc.ui.frgment.BeijingBusCardFragment;
import com.alipay.mobile.nfc.ui.frgment.BusCardFragment;
import com.alipay.mobile.nfc.ui.frgment.LastTenRecordFragment;
import com.alipay.mobile.nfc.ui.frgment.StartupFragment;
import com.alipay.nfc.model.CardInfo;

/**
 * Shows a card read by PbocProcessor. The intent carries the tag (NfcAdapter.EXTRA_TAG) and the
 * card info read from it (NfcConstant.EXTRA_CARDINFO). Beijing cards get their own fragment, other
 * transit cards the common one, and no card info the start-up fragment. The last ten records are
 * shown on top of the card and go back to it.
 */
public class NFCMainActivity extends BaseFragmentActivity {
    private static final String TAG = "NFCMainActivity";
    private CardInfo cardInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc_main_activity);
        this.cardInfo = (CardInfo) getIntent().getSerializableExtra(NfcConstant.EXTRA_CARDINFO);
        Fragment fragment;
        if (this.cardInfo == null) {
            fragment = new StartupFragment();
        } else if (XCardType.BIZ_TYPE_CITY_BEIJING.equals(this.cardInfo.getBusi_id())) {
            fragment = new BeijingBusCardFragment();
        } else {
            fragment = new BusCardFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nfc_fragment_container, fragment).commit();
    }

    public CardInfo getCardInfo() {
        return this.cardInfo;
    }

    /**
     * Closes the IsoDep connection to the tag of the intent, if there is one.
     */
    public void disconnectTag() {
        Tag tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag == null) {
            return;
        }
        IsoDep isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            return;
        }
        try {
            if (isoDep.isConnected()) {
                isoDep.close();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, "close tag: " + e);
        }
    }

    public void showLastTenRecords() {
        getSupportFragmentManager().beginTransaction().replace(R.id.nfc_fragment_container, new LastTenRecordFragment())
                .addToBackStack(null).commit();
    }

    /**
     * Goes back from the records to the card; from the card it closes the activity.
     */
    public void removeCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finish();
        }
    }
}
