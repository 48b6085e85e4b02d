package cc.topop.oqishang.bean.responsebean;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 9, 0},
        k = 1,
        xi = 48,
        d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\t\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0010\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0003H\u0016J\u0010\u0010\u0005\u001a\u00020\u00032\u0006\u0010\u0006\u001a\u00020\u0007H\u0016J\u0010\u0010\b\u001a\u00020\u00032\u0006\u0010\t\u001a\u00020\u0003H\u0002J \u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\r\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0016J\u0018\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0016J\u0010\u0010\u0010\u001a\u00020\u000b2\u0006\u0010\t\u001a\u00020\u0003H\u0002J\u0010\u0010\u0011\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0016J\u0010\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u0004\u001a\u00020\u0003H\u0016J\u0010\u0010\u0013\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0002J\u0010\u0010\u0014\u001a\u00020\u000b2\u0006\u0010\t\u001a\u00020\u0003H\u0002J\u0010\u0010\u0015\u001a\u00020\u000b2\u0006\u0010\t\u001a\u00020\u0003H\u0016J\u0010\u0010\u0016\u001a\u00020\u000b2\u0006\u0010\t\u001a\u00020\u0003H\u0002J\u0010\u0010\u0017\u001a\u00020\u000b2\u0006\u0010\t\u001a\u00020\u0003H\u0002J\u0010\u0010\u0018\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0002J\u0010\u0010\u0019\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0002J\u0018\u0010\u001a\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u0003H\u0016\u00a8\u0006\u001b"},
        d2 = {"Lcc/topop/oqishang/bean/responsebean/IMachineTime;", "", "endTimeSinceNow", "", "end_time", "getDayForSecondTime", "day", "", "get_open_time_distance_now", "open_time", "isBadgeNew", "", "reserve", "is_new", "start_time", "isBadgeReserve", "isCurSubOpenTimeLess7Day", "isCurSubStartTimeLess7Day", "isEndTimeLessThanNow", "isLess30Day", "isOpenLessNow", "isOpenMoreNow", "isOpenTimeSubCurLess7Day", "isOpenTimeSubCurMore7Day", "isStartTimeMoreNow", "isStartTimeSubCurLess7Day", "isUnBadgeReserve", "app_release"}
)
public interface IMachineTime {
    public long endTimeSinceNow(long end_time);

    public long getDayForSecondTime(int day);

    public boolean isBadgeNew(boolean reserve, boolean is_new, long start_time);

    public boolean isBadgeReserve(boolean reserve, long start_time);

    public boolean isCurSubStartTimeLess7Day(long start_time);

    public boolean isEndTimeLessThanNow(long end_time);

    public boolean isOpenMoreNow(long open_time);

    public boolean isUnBadgeReserve(boolean reserve, long start_time);

    @Metadata(
            mv = {1, 9, 0},
            k = 3,
            xi = 48
    )
    public static final class DefaultImpls {
        public static long endTimeSinceNow(@NotNull IMachineTime machineTime, long end_time) {
            return end_time * 1000 - System.currentTimeMillis();
        }

        private static long get_open_time_distance_now(IMachineTime machineTime, long open_time) {
            return open_time * 1000 - System.currentTimeMillis();
        }

        public static boolean isBadgeNew(@NotNull IMachineTime machineTime, boolean reserve, boolean is_new, long start_time) {
            return !reserve && machineTime.isCurSubStartTimeLess7Day(start_time) && is_new;
        }

        public static boolean isBadgeReserve(@NotNull IMachineTime machineTime, boolean reserve, long start_time) {
            return reserve && isOpenTimeSubCurLess7Day(machineTime, start_time);
        }

        private static boolean isCurSubOpenTimeLess7Day(IMachineTime machineTime, long open_time) {
            return Math.abs(System.currentTimeMillis() - open_time * 1000) < machineTime.getDayForSecondTime(7);
        }

        public static boolean isCurSubStartTimeLess7Day(@NotNull IMachineTime machineTime, long start_time) {
            return Math.abs(System.currentTimeMillis() - start_time * 1000) < machineTime.getDayForSecondTime(7);
        }

        public static boolean isEndTimeLessThanNow(@NotNull IMachineTime machineTime, long end_time) {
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
            return Math.abs(open_time * 1000 - System.currentTimeMillis()) < machineTime.getDayForSecondTime(7) || isOpenLessNow(machineTime, open_time);
        }

        private static boolean isOpenTimeSubCurMore7Day(IMachineTime machineTime, long open_time) {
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
            return day * 24 * 3600 * (long) 1000;
        }
    }
}
