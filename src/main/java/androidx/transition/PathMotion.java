/*
 * Declares an abstract base that bundles unrelated abstract operations (building a Path from four
 * floats, main-thread checks and posting, disk-I/O execution, throwable handling) with concrete
 * TemporalAccessor methods. get, query and range are the only implemented members, and they depend
 * on subclasses supplying isSupported and getLong. get chains getLong through range, so an
 * unsupported field or an out-of-range value surfaces as an exception instead of a result.
 */
package androidx.transition;

import android.graphics.Path;

import java.io.PrintWriter;

import org.threeten.bp.DayOfWeek$$ExternalSyntheticOutline0;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;
import org.threeten.bp.temporal.ValueRange;

public abstract class PathMotion implements TemporalAccessor {
    /**
     * Shared static slot that starts null until something assigns a concrete subclass.
     */
    public static PathMotion INSTANCE = null;

    public abstract void zza(Throwable th, Throwable th2);

    public abstract void executeOnDiskIO(Runnable runnable);

    public abstract Path getPath(float f, float f2, float f3, float f4);

    public abstract boolean isMainThread();

    public abstract void postToMainThread(Runnable runnable);

    public abstract void zzc(Throwable th, PrintWriter printWriter);

    public abstract void zzb(Throwable th);

    @Override
    public int get(TemporalField temporalField) {
        // checkValidIntValue throws when the long from getLong lies outside the field's range or
        // the range doesn't fit in an int, so callers never get a truncated value.
        return range(temporalField).checkValidIntValue(getLong(temporalField), temporalField);
    }

    @Override
    public <R> R query(TemporalQuery<R> temporalQuery) {
        // Zone, chronology and precision queries answer null; any other query is handed back to
        // its own queryFrom with this accessor.
        if (temporalQuery == TemporalQueries.ZONE_ID || temporalQuery == TemporalQueries.CHRONO || temporalQuery == TemporalQueries.PRECISION) {
            return null;
        }
        return temporalQuery.queryFrom(this);
    }

    @Override
    public ValueRange range(TemporalField temporalField) {
        // Non-ChronoField fields work out their range against this accessor; a ChronoField gets
        // its fixed range only if isSupported accepts it, otherwise an exception names the field.
        if (!(temporalField instanceof ChronoField)) {
            return temporalField.rangeRefinedBy(this);
        }
        if (isSupported(temporalField)) {
            return temporalField.range();
        }
        throw new UnsupportedTemporalTypeException(DayOfWeek$$ExternalSyntheticOutline0.m("Unsupported field: ", temporalField));
    }
}
