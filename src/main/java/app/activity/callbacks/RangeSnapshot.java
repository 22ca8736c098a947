/*
 * Holds a mutable min, max and current value for one channel setting, with a copy method, equality
 * over all three fields, and a data-style toString. The fields are public and not final, so a
 * snapshot stored in a map can be updated in place, as CarSeekBarListener does.
 */
package app.activity.callbacks;

/**
 * 通道可调参数快照：取值范围（下限、上限）与当前值。
 */
public final class RangeSnapshot {
    /** 可调整范围下限（与拖动条 offset 一致） */
    public int min;
    /** 可调整范围上限 */
    public int max;
    /** 当前值：拖动条进度变化时由 {@link CarSeekBarListener} 写入 */
    public int current;

    public RangeSnapshot(int min, int max, int current) {
        this.min = min;
        this.max = max;
        this.current = current;
    }

    // copy：区别于仅复制引用
    public static RangeSnapshot copy(RangeSnapshot source) {
        // Builds a separate object, so later edits to either snapshot do not affect the other; a
        // null source throws NullPointerException.
        return new RangeSnapshot(source.min, source.max, source.current);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RangeSnapshot)) {
            return false;
        }
        RangeSnapshot other = (RangeSnapshot) o;
        if (min != other.min) {
            return false;
        }
        if (max != other.max) {
            return false;
        }
        return current == other.current;
    }

    @Override
    public final int hashCode() {
        // Computes (min*31 + max)*31 + current; for example, 1, 2, 3 gives 1026. Since the fields
        // are mutable, changing one after the snapshot is used as a hash key changes its hash.
        int result = Integer.hashCode(min) * 31;
        result = (Integer.hashCode(max) + result) * 31;
        return Integer.hashCode(current) + result;
    }

    @Override
    public final String toString() {
        int min = this.min;
        int max = this.max;
        int current = this.current;
        return "RangeSnapshot(min=" + min + ", max=" + max + ", current=" + current + ")";
    }
}
