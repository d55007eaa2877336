/*
 * Holder for a service-window row. It caches the checkbox from the inflated layout and keeps the
 * creating delegate, so the check listener can reach its DetailListener.
 */
package telvilix.cell;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APCheckBox;

final class ServiceWindowViewHolder extends ViewHolder {
    APCheckBox checkBox;
    final ServiceWindowDelegate delegate;

    public ServiceWindowViewHolder(ServiceWindowDelegate delegate, View itemView) {
        super(itemView);
        this.delegate = delegate;
        this.checkBox = (APCheckBox) itemView.findViewById(R.id.service_window_checktbox);
    }
}
