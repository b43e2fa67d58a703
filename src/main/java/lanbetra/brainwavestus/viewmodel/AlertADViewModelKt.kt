/*
 * Returns the AlertADViewModel scoped to the given owner, created through the application's
 * AndroidViewModelFactory. Repeated calls with the same owner return the same view model until
 * that owner's store is cleared.
 */
@file:JvmName("AlertADViewModelKt")

package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getAlertAdViewModel(context: Application, owner: ViewModelStoreOwner): AlertADViewModel {
     val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(context)
     return ViewModelProvider(owner, factory).get(AlertADViewModel::class.java)
 }
