/*
 * Returns the PlayStatusModel scoped to the given owner, created through the application's
 * AndroidViewModelFactory. Repeated calls with the same owner return the same view model until
 * that owner's store is cleared.
 */
@file:JvmName("PlayStatusChangeViewModelKt")

package lanbetra.brainwavestus.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun getPlayStatusModel(context: Application, owner: ViewModelStoreOwner): PlayStatusModel {
    val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(context)
    return ViewModelProvider(owner, factory).get(PlayStatusModel::class.java)
}
