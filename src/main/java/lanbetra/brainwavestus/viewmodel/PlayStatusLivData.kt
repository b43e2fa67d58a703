/*
 * Holds one shared, observable play-status flag for the whole process. Every caller gets the same
 * lazily created instance.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData

class PlayStatusLivData private constructor() : MutableLiveData<Boolean>() {

    companion object {
        val instance: PlayStatusLivData by lazy {
            Holder.holder
        }
    }

    private object Holder {
        val holder = PlayStatusLivData()
    }

}
