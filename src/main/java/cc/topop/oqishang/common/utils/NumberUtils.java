package cc.topop.oqishang.common.utils;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
   mv = {1, 9, 0},
   k = 1,
   xi = 48,
   d1 = {"\u0000\u0018\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0010\b\n\u0000\u0018\u00002\u00020\u0001B\u0005¢\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006¨\u0006\u0007"},
   d2 = {"Lcc/topop/oqishang/common/utils/NumberUtils;", "", "()V", "convertNumberToChineseSimple", "", "number", "", "app_release"}
)
public final class NumberUtils {
   @NotNull
   public final String convertNumberToChineseSimple(int number) {
      String result;
      switch(number) {
      case 0:
         result = "零";
         break;
      case 1:
         result = "一";
         break;
      case 2:
         result = "二";
         break;
      case 3:
         result = "三";
         break;
      case 4:
         result = "四";
         break;
      case 5:
         result = "五";
         break;
      case 6:
         result = "六";
         break;
      case 7:
         result = "七";
         break;
      case 8:
         result = "八";
         break;
      case 9:
         result = "九";
         break;
      default:
         result = String.valueOf(number);
      }

      return result;
   }
}
