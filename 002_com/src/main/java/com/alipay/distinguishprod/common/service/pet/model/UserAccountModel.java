/*
 * Plain data holder for one user's account counters, love and piece totals, and guard state;
 * numeric fields start at zero.
 */
package com.alipay.distinguishprod.common.service.pet.model;

public class UserAccountModel
{
  public long gmtCreate = 0L;
  public boolean hasGuard = false;
  public int loveNum = 0;
  public int pieceNum = 0;
  public int pieceNumToLove = 0;
  public int pkTimes = 0;
  public int score = 0;
  public String status;
  public String userId;
  public int winTimes = 0;
}
