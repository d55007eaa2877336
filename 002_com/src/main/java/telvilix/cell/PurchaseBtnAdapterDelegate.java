/*
 * Adapter delegate that renders a purchase-button cell in a RecyclerView list. It claims positions
 * whose item is a PurchaseBtnModel, inflates the cell layout, and on bind either lets the
 * presenter style the button or hides it. It also keeps a list to which its view holders add the
 * broadcast receivers they create.
 */
package telvilix.cell;

import telvilix.activity.O2OPassDetailActivity;
import telvilix.adapter.DetailListener;
import telvilix.model.PurchaseBtnModel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.ArrayList;
import java.util.List;

public final class PurchaseBtnAdapterDelegate extends AdapterDelegate {
    public O2OPassDetailActivity activity;
    /**
     * PurchaseBtnViewHolder appends its HideReceiver here, one for each holder built while
     * TelviLixDelegate is initialized.
     */
    public ArrayList items = new ArrayList();
    private DetailListener presenter;

    public PurchaseBtnAdapterDelegate(O2OPassDetailActivity activity2, DetailListener detailPresenterImpl) {
        super(5);
        this.activity = activity2;
        this.presenter = detailPresenterImpl;
    }

    public final boolean isForViewType(Object obj, int position) {
        // The data object is cast to List, so adapter data of any other type throws
        // ClassCastException here.
        return ((List) obj).get(position) instanceof PurchaseBtnModel;
    }

    public final void onBindViewHolder(Object datas, int position, RecyclerView.ViewHolder vh) {
        PurchaseBtnViewHolder viewHolder = (PurchaseBtnViewHolder) vh;
        // The presenter styles the button only when purchase is not enabled and the delegate is
        // initialized. Otherwise INVISIBLE hides it while keeping its space.
        if (!viewHolder.owner.presenter.isPurchaseEnabled() && TelviLixDelegate.initialized) {
            viewHolder.owner.presenter.applyButtonStyle(viewHolder.btnWrap, viewHolder.btnText, viewHolder.btnProgress);
        } else {
            viewHolder.btnWrap.setVisibility(View.INVISIBLE);
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with attachToRoot false so that RecyclerView attaches it itself.
        // The holder registers its receiver during construction.
        return new PurchaseBtnViewHolder(this, this.activity.getLayoutInflater().inflate(R.layout.o2o_kb_alipass_purchasebtn_cell, parent, false));
    }
}
