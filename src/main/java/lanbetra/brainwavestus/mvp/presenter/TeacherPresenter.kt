/*
 * Loads one teacher by id and passes the result to TeacherView, forwarding server errors and
 * failures unchanged.
 */
package lanbetra.brainwavestus.mvp.presenter

import com.lanbetra.baselibrary.mvp.BasePresenter
import com.lanbetra.baselibrary.net.HttpCallback
import lanbetra.brainwavestus.bean.Teacher
import lanbetra.brainwavestus.mvp.model.TeacherModel
import lanbetra.brainwavestus.mvp.view.TeacherView

class TeacherPresenter : BasePresenter<TeacherView>() {
    /**
     * Created on the first getTeacherInfo call and reused for later calls on this presenter.
     */
    private val teacherModel: TeacherModel by lazy { TeacherModel() }
    fun getTeacherInfo(teacherId: String) {
        teacherModel.getTeacherInfo(teacherId, object : HttpCallback<Teacher>() {
            override fun onSuccess(t: Teacher) {
                // An exception thrown by the view while handling the teacher is caught and
                // discarded here, so it never leaves the HTTP callback.
                try {
                    view?.getTeacher(t)
                } catch (e: Exception) {
                }
            }

            override fun onError(code: Int, message: String) {
                view?.onError(code, message)
            }

            override fun onFailure() {
                view?.onFailure()
            }
        })
    }
}
