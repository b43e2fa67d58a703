/*
 * Gets the SearchViewModel held by the given owner, using the AndroidViewModelFactory shared
 * across the application.
 */
package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getSearchViewModel(context: Application, owner: ViewModelStoreOwner): SearchViewModel {
    val searchViewModel: SearchViewModel by lazy {
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(context)
        // get reuses the instance already in the owner's store, so repeat calls with one owner
        // return the same object.
        ViewModelProvider(owner, viewModelFactory)
            .get(SearchViewModel::class.java)
    }
    return searchViewModel
}
