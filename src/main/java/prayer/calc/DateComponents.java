/*
 * Holds a calendar date as three public final ints, with equality, hashing and text form based on
 * their values. No range or validity check is made, so year, month and day are stored exactly as
 * passed, and callers decide how to interpret them.
 */
package prayer.calc;

import app.ui2.ComposeColumnUtils;

import app.ui.node.WakeLockIntentHelper;

public final class DateComponents {

    public final int year;
    public final int month;
    public final int day;

    public DateComponents(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DateComponents)) {
            return false;
        }
        DateComponents other = (DateComponents) object;
        if (this.year != other.year) {
            return false;
        }
        if (this.month != other.month) {
            return false;
        }
        // All three fields must match; a single differing day makes the dates unequal.
        return this.day == other.day;
    }

    @Override
    public final int hashCode() {
        // Mixes year, month and day in the same order equals compares them, so equal dates hash
        // equally.
        return Integer.hashCode(this.day) + WakeLockIntentHelper.mixHash(this.month, Integer.hashCode(this.year) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DateComponents(year=");
        stringBuilder.append(this.year);
        stringBuilder.append(", month=");
        stringBuilder.append(this.month);
        stringBuilder.append(", day=");
        // Appends day and the closing parenthesis, then returns the finished text.
        return ComposeColumnUtils.appendIntAndBuild(stringBuilder, this.day, ")");
    }
}
