/*
 * Declares two remote calls: one queries a share-information list, the other updates a user's read
 * status and returns an IndividualShareRedPointResultPB.
 */
package com.alipay.finscbff.stock.information;

public interface StockInformation {
    IndividualShareInfoListGWV50ResultPB queryIndividualShareInfoListV50(IndividualShareInfoListGWV50RequestPB individualShareInfoListGWV50RequestPB);

    IndividualShareRedPointResultPB updateUserIndividualShareInfoReadStatus(IndividualRedPointAccessRequestPB individualRedPointAccessRequestPB);
}
