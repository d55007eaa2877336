/*
 * Debounces typing in the search box: each change that differs from the previous text updates the
 * page layout at once, and schedules a tips request on a handler that fires only after 300 ms
 * without further edits; destroy cancels any pending request.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

// 监听输入框
class SearchTextWatcher implements TextWatcher {
    private String old; // 上一次的输入
    private Handler handler; // 延迟获取提示列表
    private Runnable runnable;
    private final int DELAY_TIME = 300; // 延迟时间
    final O2oIntlSearchActivity activity;

    public SearchTextWatcher(final O2oIntlSearchActivity activity) {
        this.activity = activity;
        handler = new Handler();
        runnable = new Runnable() {
            public void run() {
                // The delayed run can land after the page has started closing, so it stops here
                // instead of asking the presenter for tips.
                if (activity.getActivity() == null || activity.getActivity().isFinishing()) {
                    return;
                }
                String editString = activity.getInput();
                activity.intlSearchPresenter.callFetchSearchTips(editString);
            }
        };
    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
        old = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String edit = s.toString().trim();
        if (!old.equals(edit)) {
            activity.updateUiWhenInput(edit);
            // Cancelling first restarts the wait: typing 'c' then 'ca' within 300 ms sends one
            // request, for 'ca'; clearing the box cancels without rescheduling.
            handler.removeCallbacks(runnable);
            if (!TextUtils.isEmpty(edit)) {
                handler.postDelayed(runnable, DELAY_TIME);
            }
        }
    }

    public void destroy() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
    }
}
