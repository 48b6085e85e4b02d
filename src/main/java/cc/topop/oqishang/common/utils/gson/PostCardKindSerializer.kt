/*
 * Lets Gson read and write PostCardKind as its value; unknown values read as null.
 */
package cc.topop.oqishang.common.utils.gson

import cc.topop.oqishang.bean.local.enumtype.PostCardKind

class PostCardKindSerializer : EnumValueSerializer<PostCardKind>(PostCardKind.values(), PostCardKind::value)
