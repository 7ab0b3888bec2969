package pl.draribex.foapp.view.mobile.gui.views.ad.banner;

import androidx.constraintlayout.core.SolverVariable$Type$EnumUnboxingSharedUtility;

/**
 * Its only method, _values, returns the int array from
 * SolverVariable$Type$EnumUnboxingSharedUtility.values called with 2.
 */
public final class BannerAdLayout$EnumUnboxingLocalUtility {
	public static int[] _values() {
		return SolverVariable$Type$EnumUnboxingSharedUtility.values(2);
	}
}
