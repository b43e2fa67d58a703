/*
 * Shows one teacher's profile and their courses. initData asks the presenter for a teacher with a
 * positive TEACHER_ID, and the result comes back through getTeacher. getTeacher fills the info
 * header and then observes one repository LiveData per subcat. Each result is merged into the
 * shared productDetail list that backs the two-column grid. lifecycleOwner is set in initView and
 * must be set before those observers are registered.
 */
package lanbetra.brainwavestus.ui.activity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.lanbetra.baselibrary.mvp.BaseMvpActivity

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.adapter.TeacherSessionAdapter
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.bean.Teacher
import lanbetra.brainwavestus.mvp.presenter.TeacherPresenter
import lanbetra.brainwavestus.mvp.view.TeacherView
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.utils.loadImage

import kotlinx.android.synthetic.main.activity_teacher.*
import kotlinx.android.synthetic.main.layout_teacher_info.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TeacherActivity : BaseMvpActivity<TeacherView, TeacherPresenter>(), TeacherView {

    /**
     * Inflated against cl_parent for layout params but not attached; initView adds it to the grid
     * as a header.
     */
    private val teacherInfoView by lazy { LayoutInflater.from(this).inflate(R.layout.layout_teacher_info, cl_parent, false) }
    private val productDetail by lazy { mutableListOf<ProductDetail>() }
    private val productDetailRepository by lazy { ProductDetailRepository() }
    private val teacherSessionAdapter by lazy { TeacherSessionAdapter(productDetail) }
    private lateinit var lifecycleOwner: LifecycleOwner

    override fun initData() {
        // A missing intent or extra both yield -1, and only IDs above zero send a request.
        val teacherID = intent?.getIntExtra("TEACHER_ID", -1) ?: -1
        if (teacherID > 0) {
            //获取老师信息
            presenter?.getTeacherInfo(teacherID.toString())
        }
    }

    override fun initView() {
        super.initView()
        lifecycleOwner = this

        //老师信息
        teacherInfoView?.tv_teacher_introduction?.setIndicateImage(null)
        teacherInfoView?.tv_teacher_introduction?.animationDuration = 200
        teacherInfoView?.tv_teacher_introduction?.titleView?.visibility = View.GONE

        //课程信息
        recycler_view?.layoutManager = GridLayoutManager(this, 2)
        recycler_view?.adapter = teacherSessionAdapter
        // The adapter keeps productDetail itself, so later edits to that list appear after
        // notifyDataSetChanged.
        recycler_view?.addHeaderView(teacherInfoView)
    }

    /**
     * Only the back button has a branch here; any other id is ignored.
     */
    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun onFailure() {
    }

    override fun initListener() {
        iv_back.setOnClickListener(this)
    }

    override fun createPresenter(): TeacherPresenter {
        return TeacherPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_teacher
    }

    override fun getTeacher(teacher: Teacher) {
        // Any exception while filling the header or launching the coroutine is swallowed, leaving
        // the screen partly filled.
        try {
            val teacherInfo = teacher.teacher
            //老师Icon
            if (null != teacherInfoView && teacherInfo != null && !TextUtils.isEmpty(teacherInfo.image)) {
                loadImage(this, teacherInfoView.iv_teacher_icon, teacherInfo.image)
            }
            //老师姓名
            teacherInfoView?.tv_teacher_name?.text = teacherInfo?.uname ?: ""

            //老师介绍
            teacherInfoView?.tv_teacher_introduction?.setContent(teacherInfo?.detail ?: "")

            // Emptying the list first means each getTeacher call rebuilds the course grid from
            // what its own observers deliver.
            productDetail.clear()
            // Runs on the main dispatcher because LiveData.observe has to be called from the main
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                // Every observer is bound to this activity's lifecycle and is removed when it is
                // destroyed.
                teacher.subcat.forEach {
                    productDetailRepository
                            .queryProductDetailLiveDataByCatEnglishName(it)
                            .observe(lifecycleOwner, Observer<ProductDetail?> { detail ->
                                if (null != detail) {
                                    // Every non-null emission replaces that subcat's item, so the
                                    // grid fills in as the repository delivers results rather than
                                    // in subcat order.
                                    productDetail.removeAll { it.subcat.id == detail.subcat.id }
                                    productDetail.add(detail)
                                    // A full refresh is used because the removal and the append
                                    // can both shift item positions.
                                    teacherSessionAdapter?.notifyDataSetChanged()
                                }
                            })
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onError(errorCode: Int, errorMsg: String) {
    }
}
