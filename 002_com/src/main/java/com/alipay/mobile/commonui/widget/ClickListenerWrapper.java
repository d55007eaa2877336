package com.alipay.mobile.commonui.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Hook set on APViewEventHelper: wraps the click listeners of the common views before they are
 * installed (e.g. to record clicks).
 */
public interface ClickListenerWrapper {

    View.OnClickListener wrap(View.OnClickListener listener);

    AdapterView.OnItemClickListener wrap(AdapterView.OnItemClickListener listener);
}
