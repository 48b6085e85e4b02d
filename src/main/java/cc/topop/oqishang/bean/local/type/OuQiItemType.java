/*
 * Groups four int item-kind constants, and the private constructor leaves INSTANCE as the only
 * instance of the class.
 */
package cc.topop.oqishang.bean.local.type;

import org.jetbrains.annotations.NotNull;

public final class OuQiItemType {
    public static final int TYPE_COMMON = 3;
    public static final int TYPE_CONTEND = 2;
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_TITLE = 102;
    @NotNull
    public static final OuQiItemType INSTANCE = new OuQiItemType();

    private OuQiItemType() {
    }
}
