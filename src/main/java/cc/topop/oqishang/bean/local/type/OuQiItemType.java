package cc.topop.oqishang.bean.local.type;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 9, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\b"},
        d2 = {"Lcc/topop/oqishang/bean/local/type/OuQiItemType;", "", "()V", "TYPE_COMMON", "", "TYPE_CONTEND", "TYPE_RECOMMEND", "TYPE_TITLE", "app_release"}
)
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
