/*
 * Holds one shared, observable ScreenAd for the whole process. The private constructor and the
 * lazily read holder object give every caller of instance the same object.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData
import lanbetra.brainwavestus.bean.ScreenAd

class ScreenADLivData private constructor() : MutableLiveData<ScreenAd>() {

    companion object {
        val instance: ScreenADLivData by lazy {
            Holder.holder
        }
    }

    private object Holder {
        val holder = ScreenADLivData()
    }

}
