/*
 * Declares two calls: openable answers an institution request, and createContract answers a
 * contract request.
 */
package com.alipay.finscbff.stock.openContract;

public abstract interface StockOpenContract
{
  public abstract InstOpenQueryResponsePB openable(InstOpenResquestPB paramInstOpenResquestPB);
  
  public abstract ContractQueryResponsePB createContract(ContractResquestPB paramContractResquestPB);
}
