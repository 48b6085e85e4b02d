// Stand-in for BaseRecyclerViewAdapterHelper 2.x (served only by JitPack, not by Maven Central).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
