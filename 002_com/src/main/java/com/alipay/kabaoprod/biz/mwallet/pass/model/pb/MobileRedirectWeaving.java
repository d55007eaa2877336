package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

/**
 * Wire message of a redirect that the server weaves into a pass list result (its weavingList). No
 * code reads its fields, so it has none.
 */
public final class MobileRedirectWeaving extends Message {
}
