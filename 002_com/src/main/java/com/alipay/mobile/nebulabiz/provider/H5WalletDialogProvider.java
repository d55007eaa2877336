package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.provider.H5DialogManagerProvider;

/**
 * The wallet's H5 dialog provider: its notice dialogs pass their button clicks on to the
 * H5DialogManagerProvider listeners through the adapters of this package.
 */
public class H5WalletDialogProvider implements H5DialogManagerProvider {
}
