/*
 * Sets up the shared dynamic block processor for the home page. It makes a new HomeDynamicModel
 * for each call of newDynamicModel. It also builds the SDK environment that names this page's
 * business code, bundle and package. The base class handles the parsing and delegate work.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic;

import android.app.Activity;

import com.alipay.android.phone.o2o.o2ocommon.util.mist.O2OEnv;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.HomePageResponse;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.HomeDynamicModel;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.dynamic.IntlDynamicProcessor;
import com.lorrezo.android.block.IDelegateData;
import com.lorrezo.android.block.delegate.DynamicDelegatesManager;

import java.util.List;

public class HomePageDynamicProcessor extends IntlDynamicProcessor<HomeDynamicModel, HomePageResponse> {

    public HomePageDynamicProcessor(Activity activity, DynamicDelegatesManager<List<IDelegateData>> delegatesManager) {
        super(activity, delegatesManager);
    }

    @Override
    protected HomeDynamicModel newDynamicModel() {
        return new HomeDynamicModel();
    }

    @Override
    protected O2OEnv createDynamicSdkEnv() {
        O2OEnv env = new O2OEnv();
        // The package name matches this module's own package, the one its R class comes from.
        env.bizCode = "O2OIntl_HomePage";
        env.bundleName = "android-phone-wallet-o2ointlhome";
        env.packageName = "com.alipay.android.phone.wallet.o2ointl.o2ointlhome";
        return env;
    }

}
