/*
 * Keeps one process-wide FreeProductData LiveData, so every observer sees the same latest value.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData
import lanbetra.brainwavestus.bean.FreeProductData

class TodayFreeLiveData private constructor() : MutableLiveData<FreeProductData>() {
    companion object {
        val instance: TodayFreeLiveData by lazy { Holder.holder }
    }

    private object Holder {
        /**
         * The private constructor makes this the only instance.
         */
        val holder: TodayFreeLiveData = TodayFreeLiveData()
    }

}
