/*
 * Declares one query that takes a stock-code request message and returns an introduction result
 * message.
 */
package com.alipay.secuprod.biz.service.gw.stockv51;

import com.alipay.secuprod.biz.service.gw.stockv51.request.IntroV51RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv51.result.IntroV51ResultPB;

public interface SecuIndividualInformationV51Manager {

    IntroV51ResultPB queryIntroductionV51(IntroV51RequestPB request);

}
