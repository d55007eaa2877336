/*
 * Declares two queries, each mapping a request message to its matching result message.
 */
package com.alipay.finscbff.stock.antSector;

public interface StockAntSector
{

    public abstract AntSectorConstituentStocksResultPB queryList(AntSectorConstituentStocksRequestPB request);

    public abstract AntSectorResultPB querySector(AntSectorRequestPB request);
}
