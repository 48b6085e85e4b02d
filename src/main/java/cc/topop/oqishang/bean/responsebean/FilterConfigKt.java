package cc.topop.oqishang.bean.responsebean;

import kotlin.Metadata;

@Metadata(
        mv = {1, 9, 0},
        k = 2,
        xi = 48,
        d1 = {"\0\u0010\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0*\"\u0010\0\"\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0002`\u00012\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00020\u0003\u00a8\u0006\u0004"},
        d2 = {"Params", "Lkotlin/collections/HashMap;", "", "Ljava/util/HashMap;", "app_release"}
)
public final class FilterConfigKt {
}
