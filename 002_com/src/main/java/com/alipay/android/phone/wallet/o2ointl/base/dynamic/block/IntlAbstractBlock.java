/*
 * Base for blocks that need an Android context and host services. It falls back to the application
 * context when the block has no context of its own. It reaches host-provided interfaces through a
 * DynamicInterfaceManager stored in the template environment, and getSpmHandler is one lookup
 * built on getInterfaceManager.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block;

import android.content.Context;

import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.TemplateModelImpl;

public abstract class IntlAbstractBlock extends AbstractBlock {

    public IntlAbstractBlock(DynamicModel dynamicModel) {
        super(dynamicModel);
    }

    /**
     * A null block context is replaced by the launcher application context, so callers get a
     * context even before the block is attached.
     */
    protected Context getContextSafe() {
        Context context =  super.getContext();
        if (context == null) {
            context = getApplicationContext();
        }
        return context;
    }

    protected Context getApplicationContext() {
        return LauncherApplicationAgent.getInstance().getApplicationContext();
    }

    /**
     * Returns null unless the template model's implementation is a TemplateModelImpl. The manager
     * is read from its environment under the key "_interfaceManager".
     */
    protected DynamicInterfaceManager getInterfaceManager()  {
        TemplateModel templateModel = model.templateModel;
        TemplateModel impl =  templateModel.getImplement();
        DynamicInterfaceManager interfaceManager = null;
        if (impl instanceof TemplateModelImpl) {
            interfaceManager = (DynamicInterfaceManager) ((TemplateModelImpl) impl).getEnv().get("_interfaceManager");
        }
        return interfaceManager;
    }

    /**
     * Null when no interface manager is available.
     */
    public IntlSpmHandler getSpmHandler() {
       IntlSpmHandler spmHandler = null;
        DynamicInterfaceManager interfaceManager = getInterfaceManager();
        if (interfaceManager != null) {
            spmHandler = (IntlSpmHandler) interfaceManager.queryInterface(IntlSpmHandler.class);
        }
        return spmHandler;
    }
}
