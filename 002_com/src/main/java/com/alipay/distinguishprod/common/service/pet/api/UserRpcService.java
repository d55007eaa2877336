/*
 * Declares the user-side remote operations: authentication, own and friend home pages, friend and
 * message listings, owned pets and message sending. Every request type used here is a plain
 * public-field class, not a Wire message.
 */
package com.alipay.distinguishprod.common.service.pet.api;

import com.alipay.distinguishprod.common.service.pet.request.FriendHomePageReq;
import com.alipay.distinguishprod.common.service.pet.request.FriendReq;
import com.alipay.distinguishprod.common.service.pet.request.HomePageReq;
import com.alipay.distinguishprod.common.service.pet.request.MessageReq;
import com.alipay.distinguishprod.common.service.pet.request.OwnPetsReq;
import com.alipay.distinguishprod.common.service.pet.request.SendMsgReq;
import com.alipay.distinguishprod.common.service.pet.response.AuthResp;
import com.alipay.distinguishprod.common.service.pet.response.FriendResp;
import com.alipay.distinguishprod.common.service.pet.response.HomePageResp;
import com.alipay.distinguishprod.common.service.pet.response.MessageResp;
import com.alipay.distinguishprod.common.service.pet.response.OwnPetsResp;
import com.alipay.distinguishprod.common.service.pet.response.SendMsgResp;

public abstract interface UserRpcService
{
  public abstract AuthResp auth();

  /**
   * Returns the same HomePageResp type as queryOwnHomePage, but is selected by a friend's user id
   * instead of a last-query date value.
   */
  public abstract HomePageResp queryFriendHomePage(FriendHomePageReq request);

  /**
   * Paged by the int currentIndex and pageSize held in FriendReq.
   */
  public abstract FriendResp queryFriends(FriendReq request);

  /**
   * MessageReq pages with a long currentIndex, unlike the int index in FriendReq.
   */
  public abstract MessageResp queryMessage(MessageReq request);

  public abstract HomePageResp queryOwnHomePage(HomePageReq request);

  public abstract OwnPetsResp queryOwnPets(OwnPetsReq request);

  public abstract SendMsgResp sendMsg(SendMsgReq request);
}
