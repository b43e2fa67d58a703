/*
 * Holds one shared, observable list of KeywordDetailBean results for the whole process. Every
 * caller gets the same lazily created instance, so a posted list stays in place when view models
 * are recreated.
 */
package lanbetra.brainwavestus.viewmodel

import androidx.lifecycle.MutableLiveData
import lanbetra.brainwavestus.bean.KeywordDetailBean

class SearchLiveData private constructor() : MutableLiveData<List<KeywordDetailBean>>() {

    companion object {
        val instance: SearchLiveData by lazy {
            Holder.holder
        }
    }

    private object Holder {
        val holder = SearchLiveData()
    }

}
