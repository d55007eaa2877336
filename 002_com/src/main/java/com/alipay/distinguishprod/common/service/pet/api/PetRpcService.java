/*
 * Declares the pet remote operations as an interface with no state of its own. Three of them take
 * Wire protobuf messages whose fields are set by tag: exchangeOverLimit, hunt and pk. Two take
 * plain public-field request classes: exchange and setGuard. generate takes no input at all.
 */
package com.alipay.distinguishprod.common.service.pet.api;

import com.alipay.distinguishprod.common.service.pet.request.GuardSetReq;
import com.alipay.distinguishprod.common.service.pet.request.HuntReqPB;
import com.alipay.distinguishprod.common.service.pet.request.OverLimitExchangeReqPB;
import com.alipay.distinguishprod.common.service.pet.request.PKReqPB;
import com.alipay.distinguishprod.common.service.pet.request.PetExchangeReq;
import com.alipay.distinguishprod.common.service.pet.response.GenerateRespPB;
import com.alipay.distinguishprod.common.service.pet.response.GuardSetResp;
import com.alipay.distinguishprod.common.service.pet.response.HuntRespPB;
import com.alipay.distinguishprod.common.service.pet.response.PKRespPB;
import com.alipay.distinguishprod.common.service.pet.response.PetExchangeResp;
import com.alipay.distinguishprod.common.service.pet.response.PetExchangeRespPB;

public abstract interface PetRpcService
{
  public abstract PetExchangeResp exchange(PetExchangeReq request);

  /**
   * The request carries only a token string, stored at protobuf tag 6.
   */
  public abstract PetExchangeRespPB exchangeOverLimit(OverLimitExchangeReqPB request);

  public abstract GenerateRespPB generate();

  public abstract HuntRespPB hunt(HuntReqPB request);

  /**
   * The request names the caller's own pet type and the opposing friend's user id.
   */
  public abstract PKRespPB pk(PKReqPB request);

  public abstract GuardSetResp setGuard(GuardSetReq request);
}
