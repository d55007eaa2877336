/*
 * A row cell holding the PlateItemModel entries that PlateChildCellResult groups into it.
 */
package com.belrovia.wealth.stock.stockplate.model;

import java.util.ArrayList;
import java.util.List;

public class PlateViewModel extends BaseModel {
    public List plates = new ArrayList();
}
