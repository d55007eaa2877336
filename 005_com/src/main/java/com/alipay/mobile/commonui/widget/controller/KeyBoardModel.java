/*
 * Mutable bean describing one keyboard key by id, name, type and tab, with toString listing all
 * four fields.
 */
package com.alipay.mobile.commonui.widget.controller;

public class KeyBoardModel {

     private int id;
     private String name;
     private int type;
     /**
      * Defaults to -1, so a key whose tab is never set matches none of the IKeyBoardTab values;
      * type instead defaults to 0.
      */
     private int tab = -1;
     
     public int getId() {
          return id;
     }
     public String getName() {
          return name;
     }
     public int getTab() {
          return tab;
     }
     public int getType() {
          return type;
     }
     public void setId(int id) {
          this.id = id;
     }
     public void setName(String name) {
          this.name = name;
     }
     public void setTab(int tab) {
          this.tab = tab;
     }
     public void setType(int type) {
          this.type = type;
     }
     @Override
     public String toString() {
          return "KeyBoardModel [id=" + id + ", name=" + name + ", type=" + type
                    + ", tab=" + tab + "]";
     }
     
     
     
     
}
