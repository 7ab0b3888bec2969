/*
 * Maps the alphabet's index chars to UI entries and marks one as selected. It also stores that
 * choice on the view model so the later items request reads it.
 */
package pl.draribex.foapp.view.mobile.gui.screen.section

import io.reactivex.functions.Function
import pl.draribex.foapp.view.mobile.gui.model.IndexCharUi

internal class IndexCharsMapper(
    private val model: SectionScreenViewModel,
    private val params: SectionScreenViewModel.Params
) : Function<List<String>, List<IndexCharUi>> {

    override fun apply(chars: List<String>): List<IndexCharUi> {
        if (chars.isEmpty()) return emptyList()

        // The char from the params wins, then the model's earlier choice, then the first char. For
        // example, with ["A","B"] and both blank, "A" is selected.
        val selectedIndexChar: String =
            when {
                params.selectedIndexChar.isNotBlank() -> params.selectedIndexChar

                model.selectedChar.isNotBlank() -> model.selectedChar

                else -> chars.first()
            }
                .also { model.selectedChar = it }

        return chars
            .map { char ->
                IndexCharUi(
                    indexChar = char,
                    isSelected = char == selectedIndexChar
                )
            }
    }
}
