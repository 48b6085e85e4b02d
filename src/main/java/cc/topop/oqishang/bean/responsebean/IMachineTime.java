/*
 * Time checks for machine listings. End, open and start times arrive in seconds and are multiplied
 * by 1000 before they are compared with System.currentTimeMillis. DefaultImpls supplies static
 * bodies that take the implementing object, and several of them call back through it
 * (getDayForSecondTime, isCurSubStartTimeLess7Day, isOpenMoreNow), so an implementor's override
 * changes their results. Windows measured with Math.abs count past and future times alike.
 */
package cc.topop.oqishang.bean.responsebean;

import org.jetbrains.annotations.NotNull;

public interface IMachineTime {
    public long endTimeSinceNow(long end_time);

    public long getDayForSecondTime(int day);

    public boolean isBadgeNew(boolean reserve, boolean is_new, long start_time);

    public boolean isBadgeReserve(boolean reserve, long start_time);

    public boolean isCurSubStartTimeLess7Day(long start_time);

    public boolean isEndTimeLessThanNow(long end_time);

    public boolean isOpenMoreNow(long open_time);

    public boolean isUnBadgeReserve(boolean reserve, long start_time);

    public static final class DefaultImpls {
        public static long endTimeSinceNow(@NotNull IMachineTime machineTime, long end_time) {
            // The result is positive while end_time is still ahead. For example, an end 100
            // seconds away gives about 100,000 ms, and an end that has passed gives a negative
            // value.
            return end_time * 1000 - System.currentTimeMillis();
        }

        private static long get_open_time_distance_now(IMachineTime machineTime, long open_time) {
            return open_time * 1000 - System.currentTimeMillis();
        }

        public static boolean isBadgeNew(@NotNull IMachineTime machineTime, boolean reserve, boolean is_new, long start_time) {
            // All three conditions must hold: the item is not reserved, is_new is set, and
            // start_time is within 7 days on either side of now.
            return !reserve && machineTime.isCurSubStartTimeLess7Day(start_time) && is_new;
        }

        public static boolean isBadgeReserve(@NotNull IMachineTime machineTime, boolean reserve, long start_time) {
            // A reserved item qualifies when its start time is within the next 7 days or at any
            // moment in the past.
            return reserve && isOpenTimeSubCurLess7Day(machineTime, start_time);
        }

        private static boolean isCurSubOpenTimeLess7Day(IMachineTime machineTime, long open_time) {
            return Math.abs(System.currentTimeMillis() - open_time * 1000) < machineTime.getDayForSecondTime(7);
        }

        public static boolean isCurSubStartTimeLess7Day(@NotNull IMachineTime machineTime, long start_time) {
            return Math.abs(System.currentTimeMillis() - start_time * 1000) < machineTime.getDayForSecondTime(7);
        }

        public static boolean isEndTimeLessThanNow(@NotNull IMachineTime machineTime, long end_time) {
            // The comparison is strict, so an end equal to the current millisecond does not yet
            // count as past.
            return end_time * 1000 < System.currentTimeMillis();
        }

        private static boolean isLess30Day(IMachineTime machineTime, long open_time) {
            return Math.abs(System.currentTimeMillis() - open_time * 1000) < machineTime.getDayForSecondTime(30);
        }

        private static boolean isOpenLessNow(IMachineTime machineTime, long open_time) {
            return open_time * 1000 < System.currentTimeMillis();
        }

        public static boolean isOpenMoreNow(@NotNull IMachineTime machineTime, long open_time) {
            return open_time * 1000 > System.currentTimeMillis();
        }

        private static boolean isOpenTimeSubCurLess7Day(IMachineTime machineTime, long open_time) {
            // Either the open time is within 7 days on either side of now, or it is already in the
            // past, which makes any past open time pass whatever its distance.
            return Math.abs(open_time * 1000 - System.currentTimeMillis()) < machineTime.getDayForSecondTime(7) || isOpenLessNow(machineTime, open_time);
        }

        private static boolean isOpenTimeSubCurMore7Day(IMachineTime machineTime, long open_time) {
            // True only for open times more than 7 days in the future. It and
            // isOpenTimeSubCurLess7Day are never both true, and at exactly 7 days neither is.
            return Math.abs(open_time * 1000 - System.currentTimeMillis()) > machineTime.getDayForSecondTime(7) && machineTime.isOpenMoreNow(open_time);
        }

        private static boolean isStartTimeMoreNow(IMachineTime machineTime, long start_time) {
            return start_time * 1000 > System.currentTimeMillis();
        }

        private static boolean isStartTimeSubCurLess7Day(IMachineTime machineTime, long start_time) {
            return Math.abs(start_time * 1000 - System.currentTimeMillis()) < machineTime.getDayForSecondTime(7);
        }

        public static boolean isUnBadgeReserve(@NotNull IMachineTime machineTime, boolean reserve, long start_time) {
            return reserve && isOpenTimeSubCurMore7Day(machineTime, start_time);
        }

        public static long getDayForSecondTime(@NotNull IMachineTime machineTime, int day) {
            // day * 24 * 3600 is computed as an int and widened to long only for the final
            // multiply. For example, 7 gives 604,800 * 1000 = 604,800,000 ms.
            return day * 24 * 3600 * (long) 1000;
        }
    }
}
