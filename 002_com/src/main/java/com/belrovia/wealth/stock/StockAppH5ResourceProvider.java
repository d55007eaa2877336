/*
 * Keeps the StockApp it was created for and declares no members beyond that reference.
 */
package com.belrovia.wealth.stock;

final class StockAppH5ResourceProvider implements StockApp.H5ReplaceResourceProvider {

    final StockApp app;

    StockAppH5ResourceProvider(StockApp stockApp) {
        this.app = stockApp;
    }

}
