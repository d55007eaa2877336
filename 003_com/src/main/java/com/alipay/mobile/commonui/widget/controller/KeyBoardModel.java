/*
 * Plain mutable holder for one key's id, name, type and tab, set and read through accessors and
 * printed by toString.
 */
package com.alipay.mobile.commonui.widget.controller;

public class KeyBoardModel
{
  private int id;
  private String name;
  /**
   * Starts at -1 so an unset tab differs from the tab constants 0 to 2; id and type start at 0.
   */
  private int tab = -1;
  private int type;

  public int getId()
  {
    return this.id;
  }

  public String getName()
  {
    return this.name;
  }

  public int getTab()
  {
    return this.tab;
  }

  public int getType()
  {
    return this.type;
  }

  public void setId(int id)
  {
    this.id = id;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setTab(int tab)
  {
    this.tab = tab;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public String toString()
  {
    return "KeyBoardModel [id=" + this.id + ", name=" + this.name + ", type=" + this.type + ", tab=" + this.tab + "]";
  }
}
