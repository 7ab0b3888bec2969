/*
 * Shows the language settings screen, lists languages from a fragment-scoped view model and saves
 * the chosen one. The languages LiveData fills the adapter and defaults the selection to the first
 * entry. Row taps are pushed to the view model's click subject, and the save button passes the
 * selected code to setLanguage. Errors are shown here and also posted to the activity-shared main
 * view model.
 */
package pl.draribex.foapp.view.mobile.gui.screen.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import pl.draribex.foapp.apputils.rx.fireAndForget
import pl.draribex.foapp.apputils.ui.autoCleared
import pl.draribex.foapp.view.mobile.R
import pl.draribex.foapp.view.mobile.databinding.SettingsLanguageScreenFragmentBinding
import pl.draribex.foapp.view.mobile.gui.BaseFragment
import pl.draribex.foapp.view.mobile.gui.screen.main.MainViewModel
import pl.draribex.foapp.view.mobile.gui.screen.main.ToolbarConfig
import pl.draribex.foapp.view.mobile.gui.screen.settings.SettingsScreenViewModel

class SettingsLanguageScreenFragment : BaseFragment() {

    val viewModel: SettingsScreenViewModel by viewModel()
    /**
     * Shared at activity scope, unlike viewModel, so toolbar and error changes reach the main
     * screen.
     */
    val mainViewModel: MainViewModel by sharedViewModel()

    var binding: SettingsLanguageScreenFragmentBinding by autoCleared()

    /**
     * The adapter belongs to the fragment and outlives each view. The lambda reads viewModel only
     * when a row is tapped.
     */
    private val adapter = SettingsLanguageAdapter { viewModel.languageClickSubject.onNext(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<SettingsLanguageScreenFragmentBinding>(inflater, R.layout.settings_language_screen_fragment, container, false).apply {
            setViewModel(this@SettingsLanguageScreenFragment.viewModel)
        }
        mainViewModel.setToolbarMode(ToolbarConfig.hidden(false))

        binding.langListView.adapter = adapter

        binding.saveChanges.setOnClickListener {
            // Nothing is saved while no item is selected, e.g. before the list arrives or when it is empty.
            val selected = adapter.items.firstOrNull { it.isSelected } ?: return@setOnClickListener
            viewModel.setLanguage(selected.languageCode, true).fireAndForget()
        }

        binding.closeButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and resume for a
        // new view.
        viewModel.languages.observe(viewLifecycleOwner, Observer {
            // The list is replaced whole. addAll stores the view model's own objects, so the
            // fallback below sets the flag on them too.
            adapter.items.clear()
            adapter.items.addAll(it)
            // Fall back to the first language when none is marked as selected
            if (!adapter.items.any { it.isSelected }) {
                // On an empty list getOrNull returns null and nothing is selected, which leaves
                // the save button with nothing to save.
                adapter.items.getOrNull(0)?.let { it.isSelected = true }
            }
            adapter.notifyDataSetChanged()
        })

        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer {
            showGeneralError(null, it, null)
            mainViewModel.errorLiveData.postValue(it)
        })
    }
}
