/*
 * Title cell holding the title text. Some builders here also set BaseModel's actionUrl from the
 * response's more-link URL.
 */
package com.belrovia.wealth.stock.stockplate.model;

public class TitleModel extends BaseModel {
    public String title;
}
