package com.belrovia.wealth.stock.stockdetail;

/**
 * Cancels the cell's request off the caller's thread and holds the cell until it runs.
 */
final class CellRunnable
  implements Runnable
{
  final StockDetailBaseChildCell cell;

  CellRunnable(StockDetailBaseChildCell paramStockDetailBaseChildCell)
  {
    this.cell = paramStockDetailBaseChildCell;
  }

  public final void run()
  {
    this.cell.cancelRequest();
  }
}
