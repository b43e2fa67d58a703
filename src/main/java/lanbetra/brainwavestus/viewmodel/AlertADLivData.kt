/*
 * Holds one shared, observable AlertAd for the whole process. The private constructor and the
 * lazily read holder object give every caller of instance the same object.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData
import lanbetra.brainwavestus.bean.AlertAd

class AlertADLivData private constructor() : MutableLiveData<AlertAd>() {

    companion object {
        val instance: AlertADLivData by lazy {
            Holder.holder
        }
    }

    private object Holder {
        val holder = AlertADLivData()
    }

}
