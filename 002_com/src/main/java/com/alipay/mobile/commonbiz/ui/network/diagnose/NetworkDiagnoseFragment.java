/*
 * Shows the diagnosis screen and relays the service's progress callbacks to the UI. onCreateView
 * takes the service from the host, which must be a NetworkDiagnoseActivity, and registers this
 * fragment as a listener. onDestroyView unregisters it, and onDestroy cancels the diagnosis.
 * onActivityCreated caches the widgets and wires the start button. Each updateProgress call
 * becomes a ProgressUpdateRunnable that applies the step to those widgets.
 */
package com.alipay.mobile.commonbiz.ui.network.diagnose;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.common.transport.ext.diagnose.NetworkDiagnoseListener;
import com.alipay.mobile.common.transport.ext.diagnose.NetworkDiagnoseService;

public class NetworkDiagnoseFragment extends Fragment implements NetworkDiagnoseListener{

	NetworkDiagnoseService diagnoseService;
	ProgressBar progressBar;
	TextView titleView;
	TextView stepInfoView;
	Button startButton;
	TextView resultView;
	TextView tipsView;

	@Override
	public  void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// Widgets are looked up in the activity's view hierarchy, which by now includes the layout
		// returned by onCreateView.
		progressBar = (ProgressBar) this.getActivity().findViewById(R.id.diagnose_progressbar);
		stepInfoView = (TextView) this.getActivity().findViewById(R.id.diagnose_step_info);
		startButton = (Button) this.getActivity().findViewById(R.id.start_network_diagnose);
		resultView = (TextView) this.getActivity().findViewById(R.id.diagnose_result);
		titleView = (TextView) this.getActivity().findViewById(R.id.network_diagnose_title);
		tipsView = (TextView) this.getActivity().findViewById(R.id.network_diagnose_tips);
		startButton.setOnClickListener(new StartDiagnoseClickListener(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		diagnoseService = ((NetworkDiagnoseActivity)this.getActivity()).diagnoseService;
		diagnoseService.addDiagnoseListener(this);
		return inflater.inflate(R.layout.network_diagnose_fragment, container, false);
	}
	
	@Override
    public void onDestroy() {
		super.onDestroy();
		diagnoseService.cancel();
    }
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		diagnoseService.removeDiagnoseListener(this);
	}

	public void updateProgress(String info, int progress, int result) {
		// Posting to the fragment's view runs the update on the UI thread, whichever thread the
		// service calls from.
		this.getView().post(new ProgressUpdateRunnable(this, info, progress, result));
	}

}
