package com.belrovia.wealth.stock.stockdetail;

/**
 * Forwards to the cell's static runPosted and holds the cell until it runs.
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
    StockDetailBaseChildCell.runPosted(this.cell);
  }
}
