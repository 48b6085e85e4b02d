/*
 * Turns a single digit 0 to 9 into its Chinese numeral and returns any other int as its decimal
 * string.
 */
package cc.topop.oqishang.common.utils;

import org.jetbrains.annotations.NotNull;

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
      // Values outside 0 to 9 are not built from numerals: 10 returns "10" and -3 returns "-3".
      default:
         result = String.valueOf(number);
      }

      return result;
   }
}
