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
        // The button colours are set for the auto-obtain state before the button text and action
        // change.
        if (this.passView.isAutoObtainable()) {
            this.passView.updateButtonBackground();
        } else {
            this.passView.updateButtonTextColor();
        }
        this.passView.showButtonDesc();
    }

    public final void onTick(long millisUntilFinished) {
        this.passView.setCountDownText(this.passView.buttonText, millisUntilFinished, this.passView.voucherDetail.countDownTitle);
    }
}
