/*
 * Serves as the base for list-cell delegates: subclasses supply createView and bindView, and this
 * class adapts them to the holder callbacks. onCreateViewHolder wraps the created view in a plain
 * holder, and onBindViewHolder takes the item at the given position from the data list and hands
 * the holder's view and that item to bindView. The helper methods reach an interface manager
 * stored in the template environment and ask it for the SPM handler, so both return null when that
 * manager is absent.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.holder.CommonViewHolder;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.lorrezo.android.block.DynamicDelegate;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TemplateModelImpl;

import java.util.List;

/**
 * 国际化的delegate基类
 */
public abstract class IntlDynamicDelegate<T extends IDelegateData> extends DynamicDelegate {

    /**
     * Set once by the constructor and returned unchanged as the verified data class.
     */
    private Class dataClass;

    public IntlDynamicDelegate(TemplateModel templateModel, int dataType, Class dataClass) {
        super(templateModel, dataType);

        this.dataClass = dataClass;
    }

    @Override
    public Class getVerifiedClass() {
        return dataClass;
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract void bindView(View viewHolder, T data);

    /**
     * 获取接口管理器
     */
    protected DynamicInterfaceManager getInterfaceManager() {
        // The manager is reachable only when the implementation is a TemplateModelImpl, whose env
        // map holds it under "_interfaceManager"; any other implementation leaves the result null.
        TemplateModel tpl = model.getImplement();
        DynamicInterfaceManager dynamicInterfaceManager = null;
        if (tpl instanceof TemplateModelImpl) {
            dynamicInterfaceManager = (DynamicInterfaceManager) ((TemplateModelImpl) tpl).getEnv().get("_interfaceManager");

        }

        return dynamicInterfaceManager;
    }

    /**
     * 获取SPM处理器
     */
    public IntlSpmHandler getSpmHandler() {

        IntlSpmHandler spmHandler = null;

        // With no manager the handler stays null, so callers must allow for a null result.
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            spmHandler = (IntlSpmHandler) interfaceManager.queryInterface(IntlSpmHandler.class);
        }

        return spmHandler;

    }

    @Override
    public void onBindViewHolder(Object data, int position, RecyclerView.ViewHolder holder) {
        // Requires data to be a List whose element at position implements IDelegateData; the cast
        // to T relies on the element matching the class given as dataClass.
        IDelegateData itemData = (IDelegateData) ((List) data).get(position);
        bindView(holder.itemView, (T) itemData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = createView(parent);
        // The view is wrapped as is, so onBindViewHolder later gets it back through
        // holder.itemView.
        return new CommonViewHolder(view);
    }

}
