// TEMPORARY placeholder until the BRVAH stand-in (stubs/java) comes into the build
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
