/*
 * Lets an object expose one image address, which may be null.
 */
package cc.topop.oqishang.common.ext;

import org.jetbrains.annotations.Nullable;

public interface ImageUrl {
   @Nullable
   String getImageUrl();
}
