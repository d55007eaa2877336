/*
 * Base for the paging behaviour plugged into an IntlTabAndListMixedBlock. A strategy reads its
 * settings in preProcessInWorker, may register extra delegates, builds the visible rows in
 * parseListInternal and fetches further pages in loadMore. The default hooks add nothing, and the
 * toast helpers report request errors.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.WithSubTemplatesBlock;
import com.alipay.mobile.common.widget.SimpleToast;
import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.List;

public abstract class IntlBasePagingStrategy {
    protected Context mContext;
    protected IntlTabAndListMixedBlock mPagingBlock;
    protected DynamicModel model;

    public IntlBasePagingStrategy(Context context, IntlTabAndListMixedBlock pagingBlock) {
        mContext = context;
        mPagingBlock = pagingBlock;
        // The model is read once here, so the block must already hold its dynamic model when the
        // strategy is built.
        model = mPagingBlock.getDynamicModel();
    }

    /**
     * @param viewType   起始的viewType
     * @return 如果需要新增delegate，则返回最新的viewType
     */
    public int requireDelegate(TemplateModel template, List itemList, int viewType) {
        // The default adds no delegates and returns the starting view type unchanged; subclasses
        // that add delegates return the start plus the number they added.
        return viewType;
    }

    /**
     * 在后台解析数据
     */
    public abstract void preProcessInWorker(JSONObject blockData);

    /**
     * 处理其他items
     */
    public void processOtherItems() {

    }

    public abstract void loadMore();

    /**
     * @param blockData   待填充的数据列表
     * @return 数据是否填充完毕
     */
    public abstract boolean parseListInternal(List blockData);

    public void bindExtraData(JSONObject itemData, JSONObject blockData,
                              int itemIndex, WithSubTemplatesBlock.BlockBindExtras extras) {

    }

    public abstract String getPagingBizType();

    protected void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            SimpleToast.makeToast(mContext, 0, msg, 0).show();
        }
    }

    protected void showErrorToastIfEmpty(String error) {
        // A null or empty message falls back to the generic system error string, so callers need
        // not supply their own text.
        if (TextUtils.isEmpty(error)) {
            error = mContext.getString(R.string.intl_common_system_error);
        }
        showToast(error);
    }

}
