/*
 * Forwards the search text to the fragment's view model on every edit and on submit.
 */
package com.lansano.otpublishers.headless.UI.fragment

import androidx.appcompat.widget.SearchView

class SearchQueryListener(private val fragment: OtSdkListFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String): Boolean {
        if (newText.isEmpty()) fragment.viewModel().search("")
        else fragment.viewModel().search(newText)
        // Returning false lets the SearchView run its default action as well.
        return false
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        fragment.viewModel().search(query)
        return false
    }
}
