package com.ali.user.mobile.rpc.vo.mobilegw.login;

import com.squareup.wire.Message;

/**
 * Result of asking the user to supply a login password.
 */
public final class SupplyLoginPwdResPb extends Message {
}
