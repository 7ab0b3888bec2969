/*
 * A LiveData observer with two roles chosen by classId. With 0 it builds a new filter dialog from
 * the emitted list and stores it on the fragment, so every emission replaces the previous
 * instance. With any other value it reports an emitted Throwable on a section screen.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import java.util.Collections

import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenFragment

class FragmentObserver(val target: Fragment, val classId: Int) : Observer<Any> {
    override fun onChanged(t: Any) {
        when (classId) {
            0 -> {
                target as h
                t as List<com.lansano.otpublishers.headless.UI.DataModels.h>
                val otConfiguration = target.d
                target.i = k().apply {
                    val args = Bundle()
                    args.putString("FRAGMENT_TAG", "OT_SDK_FILTER")
                    setArguments(args)
                    // k and l both get read-only views over the same emitted list.
                    this.k = Collections.unmodifiableList(t)
                    this.l = Collections.unmodifiableList(t)
                    this.o = otConfiguration
                }
                val sdk = target.c().b
                // sdk is copied only when present, otherwise the dialog keeps its own value.
                if (sdk != null) {
                    target.i.i = sdk
                }
                target.i.j = SectionIndexMapper(target)
            }
            else -> {
                target as SectionScreenFragment
                t as Throwable
                target.showGeneralError(null, t, null)
                // The error is also forwarded to the main view model; postValue allows this from a
                // background thread.
                target.mainViewModel.errorLiveData.postValue(t)
            }
        }
    }

}
