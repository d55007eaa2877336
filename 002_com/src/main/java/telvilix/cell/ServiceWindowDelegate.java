/*
 * Adapter delegate for view type 6 that binds a ServiceWindowModel to a checkbox row. Binding
 * copies model.checked into the box, the DetailListener's button state and the drawable. It then
 * attaches a ServiceWindowCheckListener that keeps these three in step on later toggles.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.adapter.DetailListener;
import telvilix.model.ServiceWindowModel;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class ServiceWindowDelegate extends AdapterDelegate {
    private O2OPassDetailActivity activity;
    /**
     * Optional; every use checks it for null first.
     */
    DetailListener listener = null;

    public ServiceWindowDelegate(O2OPassDetailActivity activity, DetailListener listener) {
        super(6);
        this.activity = activity;
        this.listener = listener;
    }

    public final boolean isForViewType(Object items, int position) {
        return ((List) items).get(position) instanceof ServiceWindowModel;
    }

    public final void onBindViewHolder(Object items, int position, ViewHolder holder) {
        ServiceWindowViewHolder serviceWindowViewHolder = (ServiceWindowViewHolder) holder;
        ServiceWindowModel model = (ServiceWindowModel) ((List) items).get(position);
        // setChecked runs before the new listener is attached, so a listener left from an earlier
        // bind of this holder may fire here. That listener mirrors the same checked value onto the
        // same holder.
        serviceWindowViewHolder.checkBox.setChecked(model.checked);
        if (serviceWindowViewHolder.delegate.listener != null) {
            serviceWindowViewHolder.delegate.listener.setButtonEnabled(model.checked);
        }
        serviceWindowViewHolder.checkBox.setButtonDrawable(model.checked ? R.drawable.o2o_kb_checked : R.drawable.o2o_kb_unckecked);
        serviceWindowViewHolder.checkBox.setOnCheckedChangeListener(new ServiceWindowCheckListener(serviceWindowViewHolder));
        // The string resource is a format whose single placeholder is filled with model.title.
        serviceWindowViewHolder.checkBox.setText(String.format(serviceWindowViewHolder.delegate.activity.getResources().getString(R.string.o2o_pass_service_window), new Object[]{model.title}));
    }

    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ServiceWindowViewHolder(this, this.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_service_window, parent, false));
    }
}
