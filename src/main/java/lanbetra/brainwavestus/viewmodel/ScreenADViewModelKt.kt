/*
 * Returns the ScreenADViewModel scoped to the given owner, created through the application's
 * AndroidViewModelFactory. Repeated calls with the same owner return the same view model until
 * that owner's store is cleared.
 */
@file:JvmName("ScreenADViewModelKt")

package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getScreenAdViewModel(context: Application, owner: ViewModelStoreOwner): ScreenADViewModel {
    val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(context)
    return ViewModelProvider(owner, factory).get(ScreenADViewModel::class.java)
}
