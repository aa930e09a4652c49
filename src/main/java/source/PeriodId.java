package source;

import java.util.Objects;

/** Identifies a period, or a sub-period of it when subIndex is not -1. */
public final class PeriodId {
    public final Object uid;
    public final int subIndex;

    public PeriodId(Object uid, int subIndex) {
        this.uid = uid;
        this.subIndex = subIndex;
    }

    public boolean isSubPeriod() {
        return subIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PeriodId
                && Objects.equals(uid, ((PeriodId) other).uid) && subIndex == ((PeriodId) other).subIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, subIndex);
    }
}
