/*
 * Builds home page sections, each with a title and a horizontally scrolling row of subcategories
 * drawn by SessionSubCatAdapter. Each section's inner RecyclerView gets a horizontal
 * LinearLayoutManager and the shared spacing decoration when its holder is created, so binding
 * only has to swap in a new inner adapter.
 */
package lanbetra.brainwavestus.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanbetra.baselibrary.view.recyclerview.CommonItemDecoration

import lanbetra.brainwavestus.R
import lanbetra.brainwavestus.bean.WrapHomePage
import lanbetra.brainwavestus.ui.activity.CategoryDetailActivity
import lanbetra.brainwavestus.utils.dip2px
import lanbetra.brainwavestus.utils.jumpCategoryAllDetailActivity
import lanbetra.brainwavestus.utils.jumpCategoryDetailActivity

class SessionAdapter(
    val data: MutableList<WrapHomePage>
) : RecyclerView.Adapter<SessionHolder>() {

    private lateinit var context: Context

    /**
     * Created lazily because it needs context, which is only assigned in onCreateViewHolder just
     * before the first access. One instance is shared by every inner list, and both spacings are
     * 16dp converted to pixels.
     */
    private val linearLayoutDecoration: CommonItemDecoration by lazy {
        val spaceX = dip2px(context, 16f)
        val spaceY = dip2px(context, 16f)

        CommonItemDecoration(
            spaceX,
            0,
            spaceY,
            0,
            spaceY,
            0
        )
    }


    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: SessionHolder, position: Int) {
        with(holder) {
            val bean = data[position]
            tvTitle.text = bean.homePageData?.name
            tvTitle.setOnClickListener {
                context.startActivity(Intent(context, CategoryDetailActivity::class.java))
            }
            //recyclerview
            recyclerView.adapter =
                SessionSubCatAdapter(bean.subcat, bean.homePageData?.is_index_recommend!!)


            tvTitle.setOnClickListener {
                // isAll is true for every section except the one whose englishname is All
                // Sessions. Such a section opens the detail of its first category, or does nothing
                // when there is no category. All Sessions opens the all detail screen instead.
                val isAll = bean.homePageData.englishname != "All Sessions"
                if (isAll) {
                    if (bean.category.size <= 0)
                        return@setOnClickListener
                    val id = bean.category[0].id
                    jumpCategoryDetailActivity(context, id, bean.homePageData?.name ?: "")
                } else {
                    jumpCategoryAllDetailActivity(context, bean.homePageData?.name ?: "")
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_session_category, parent, false)
        context = parent.context
        return SessionHolder(view).also {
            it.recyclerView.layoutManager = LinearLayoutManager(context).also { layoutManager ->
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            }
            it.recyclerView.addItemDecoration(linearLayoutDecoration)
        }
    }
}
