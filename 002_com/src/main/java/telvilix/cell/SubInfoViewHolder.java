/*
 * Plain holder whose item view is the sub-info LinearLayout; it keeps the delegate that built it
 * for use by the bind code.
 */
package telvilix.cell;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

public final class SubInfoViewHolder extends ViewHolder {
    final SubInfoDelegate delegate;

    public SubInfoViewHolder(SubInfoDelegate delegate, View itemView) {
        super(itemView);
        this.delegate = delegate;
    }
}
