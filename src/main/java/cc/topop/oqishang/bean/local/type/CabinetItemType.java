package cc.topop.oqishang.bean.local.type;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 9, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"},
        d2 = {"Lcc/topop/oqishang/bean/local/type/CabinetItemType;", "", "()V", "TYPE_Cabinet_Product_New", "", "TYPE_Cabinet_Product_OLD", "TYPE_Machine", "TYPE_NoData", "TYPE_YiFan", "app_release"}
)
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
