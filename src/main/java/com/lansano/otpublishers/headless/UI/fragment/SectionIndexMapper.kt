/*
 * Wraps a pair of index letters and section items into a one-element list holding an
 * alphabet-indexed section whose title comes from string resources. The class is also declared as
 * a k.a.
 */
package com.lansano.otpublishers.headless.UI.fragment

import android.app.Application

import io.reactivex.functions.Function

import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.gui.model.section.AlphabetIndexedSectionUi
import pl.draribex.foapp.view.mobile.gui.model.section.SectionItemUi
import pl.draribex.foapp.view.mobile.gui.screen.section.SectionScreenViewModel

class SectionIndexMapper(val target: Any) : Function<Any, Any>, k.a {
    @Throws(Exception::class)
    override fun apply(it: Any): Any {
        target as SectionScreenViewModel
        // The pair's first value, the letters, and its second value, the items, are passed to the
        // section in that order.
        it as Pair<List<Char>, List<SectionItemUi>>
        return listOf(
            AlphabetIndexedSectionUi(
                target.getApplication<Application>().getString(R.string.section_screen_index_section_title),
                15,
                it.first,
                it.second
            )
        )
    }

}
