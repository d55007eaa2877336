package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.base.commonbiz.R;

/**
 * Shown by NetworkDiagnoseActivity instead of the diagnosis when the diagnose service can't run,
 * that is when the phone has no network connection: it only tells the user to connect first.
 */
public class NetworkNotConnectedFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.network_not_connected_fragment, container, false);
	}
}
