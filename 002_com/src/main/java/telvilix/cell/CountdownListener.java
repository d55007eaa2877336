package telvilix.cell;

import telvilix.helper.TimerCallback;

/**
 * Drives the countdown button. Each tick updates its text; at the end it picks the auto-obtain
 * state and refreshes.
 */
final class CountdownListener implements TimerCallback {
    final TelviLixDelegate passView;

    CountdownListener(TelviLixDelegate passView) {
        this.passView = passView;
    }

    public final void onFinish() {
        // The auto-obtain choice must be set before refreshState reads the new state.
        if (this.passView.isAutoObtainable()) {
            this.passView.enableAutoObtain();
        } else {
            this.passView.disableAutoObtain();
        }
        this.passView.refreshState();
    }

    public final void onTick(long millisUntilFinished) {
        this.passView.setCountDownText(this.passView.buttonText, millisUntilFinished, this.passView.voucherDetail.countDownTitle);
    }
}
