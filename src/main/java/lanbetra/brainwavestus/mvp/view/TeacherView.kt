/*
 * Receives one Teacher value through getTeacher and declares no error callback.
 */
package lanbetra.brainwavestus.mvp.view

import com.lanbetra.baselibrary.mvp.IView
import lanbetra.brainwavestus.bean.Teacher

interface TeacherView :IView{
    fun getTeacher(teacher: Teacher)
}
