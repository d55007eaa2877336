package com.alipay.wealthbffweb.stock.information;

/**
 * Each call takes its own request type. The read-status update returns only success, code,
 * description and view.
 */
public interface StockInformation {

    /**
     * query the individual share info list of users'
     *
     * @return IndividualShareInfoListGWV50ResultPB
     * */
    IndividualShareInfoListGWV50ResultPB queryIndividualShareInfoListV50(
        IndividualShareInfoListGWV50RequestPB request);

    /**
     * update the read status of users' individual share info
     *
     * @return IndividualShareRedPointResultPB
     * */
    IndividualShareRedPointResultPB updateUserIndividualShareInfoReadStatus(
    		IndividualRedPointAccessRequestPB request);
}
