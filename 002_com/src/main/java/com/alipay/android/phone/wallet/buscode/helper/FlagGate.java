package com.alipay.android.phone.wallet.buscode.helper;

/**
 * Flag gate, as soon as all targeted flags are set, to trigger the listener.
 *
 */
public final class FlagGate {
    /**
     * target value, composed by power of two values;
     */
    private int target = 0;
    /**
     * flags value, composed by power of two values;
     */
    private int flags = 0;
    /**
     * Trigger listener.
     */
    private TriggerListener listener;
    /**
     * Primary associated object.
     */
    public Object primary;
    /**
     * Secondary associated object.
     */
    public Object secondary;

    public FlagGate(int target) {
        this.target = target;
    }

    private void notifyIfReady() {
        // Fires only when flags equal target exactly, so a flag outside target stops it for good
        // and a zero target never fires. Example: target 3 fires after addFlag(1) and addFlag(2).
        if (this.listener != null && this.target != 0 && this.target == this.flags) {
            this.listener.onTriggered();
        }
    }

    public final void addFlag(int flag) {
        this.flags |= flag;
        this.notifyIfReady();
    }

    public final void setListener(TriggerListener listener) {
        this.listener = listener;
        // A listener set after the flags are complete fires at once, and fires again on each later
        // call while they still match.
        this.notifyIfReady();
    }

}
