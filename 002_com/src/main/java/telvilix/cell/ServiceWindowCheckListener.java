/*
 * Reacts to the service-window checkbox. It swaps in the checked or unchecked drawable and, when
 * the delegate has a DetailListener, enables the button only while the box is checked.
 */
package telvilix.cell;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.alipay.mobile.alipassapp.R;

final class ServiceWindowCheckListener implements OnCheckedChangeListener {
    final ServiceWindowViewHolder holder;

    ServiceWindowCheckListener(ServiceWindowViewHolder holder) {
        this.holder = holder;
    }

    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.holder.checkBox.setButtonDrawable(isChecked ? R.drawable.o2o_kb_checked : R.drawable.o2o_kb_unckecked);
        // A null listener just skips the button update; the drawable still changes.
        if (this.holder.delegate.listener != null) {
            this.holder.delegate.listener.setButtonEnabled(isChecked);
        }
    }
}
