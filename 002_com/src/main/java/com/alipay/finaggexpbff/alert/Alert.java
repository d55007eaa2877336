/*
 * Declares four operations: two share RequestPB and ResponsePB, two use their own query and sign
 * message types.
 */
package com.alipay.finaggexpbff.alert;

public interface Alert {

    ResponsePB index(RequestPB request);

    ResponsePB guide(RequestPB request);

    QueryResponsePB queryArrangement(QueryRequestPB request);

    SignResponsePB signArrangement(SignRequestPB request);

}
