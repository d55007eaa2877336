/*
 * One adapter row: type 1 shows groupTitle as a header, and type 2 shows item together with its
 * running index.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.AuxiliaryGridItem;

final class GridRow {
    public AuxiliaryGridItem item;
    public String groupTitle;
    public int index;
    public int type;
}
