/*
 * Holds int constants for cabinet list item kinds. ProductsBean.getItemType falls back to
 * TYPE_Cabinet_Product_New when its own type is 0, and the private constructor leaves INSTANCE as
 * the only object.
 */
package cc.topop.oqishang.bean.local.type;

import org.jetbrains.annotations.NotNull;

public final class CabinetItemType {
    public static final int TYPE_Cabinet_Product_New = 3;
    public static final int TYPE_Cabinet_Product_OLD = 2;
    public static final int TYPE_Machine = 103;
    public static final int TYPE_NoData = -1;
    public static final int TYPE_YiFan = 402;
    @NotNull
    public static final CabinetItemType INSTANCE = new CabinetItemType();

    private CabinetItemType() {
    }
}
