/*
 * Provides a singleton consumer that logs each received Throwable at debug level through Timber,
 * plus static helpers for an int-coded network type. stringValueOf maps the codes 1 to 6 to names,
 * and _values delegates to a shared helper with the count 6.
 */
package androidx.work;

import androidx.constraintlayout.core.SolverVariable$Type$EnumUnboxingSharedUtility;

import io.reactivex.functions.Consumer;

import pl.draribex.foapp.view.mobile.gui.screen.playback.ott.OttPlaybackFragment;

import timber.log.Timber;

public final class NetworkType$EnumUnboxingLocalUtility implements Consumer {
    public static final NetworkType$EnumUnboxingLocalUtility INSTANCE = new NetworkType$EnumUnboxingLocalUtility();

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        // The cast throws ClassCastException if the consumer receives anything other than a
        // Throwable.
        Throwable obj2 = (Throwable) obj;
        OttPlaybackFragment.Companion companion = OttPlaybackFragment.Companion;
        Timber.Forest.d(obj2);
    }

    /**
     * Codes are 1-based, and 0, negatives or anything above 6 return the literal text "null"; for
     * example, 6 gives TEMPORARILY_UNMETERED while 7 gives "null".
     */
    public static String stringValueOf(int i) {
        if (i == 1) {
            return "NOT_REQUIRED";
        }
        if (i == 2) {
            return "CONNECTED";
        }
        if (i == 3) {
            return "UNMETERED";
        }
        if (i == 4) {
            return "NOT_ROAMING";
        }
        if (i == 5) {
            return "METERED";
        }
        if (i != 6) {
            return "null";
        }
        return "TEMPORARILY_UNMETERED";
    }

    public static int[] _values() {
        return SolverVariable$Type$EnumUnboxingSharedUtility.values(6);
    }
}
