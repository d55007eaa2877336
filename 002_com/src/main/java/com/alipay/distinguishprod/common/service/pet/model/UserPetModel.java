/*
 * Plain data holder for one user's pet: identity, level and stats, counts and limits, and a
 * resource reference given as id, MD5 and size, the same trio that ResourceModelPB carries.
 */
package com.alipay.distinguishprod.common.service.pet.model;

public class UserPetModel
{
  public int appearPercent = 0;
  public String boxType;
  public int escapePercent = 0;
  public int level = 0;
  public String name;
  public String parResId;
  public String parResMd5;
  public long parResSize = 0L;
  public String petDesc;
  public String petId;
  public int petLimit = 0;
  public int petNum = 0;
  public String PKStatus;
  public int pieceNum = 0;
  public String position;
  public String role;
  public int score = 0;
  public int speed = 0;
  public String type;
  public String userId;
}
