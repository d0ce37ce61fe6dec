/*
 * Shows a course directory as a list whose rows are either chapters or sections, using the
 * course's stored play record to mark where the user stopped. setDetail turns a course detail into
 * rows through buildDirectory, which first stores the play record in currentDetail and then
 * numbers each section list with numberSections. At bind time convert sends chapter rows to
 * bindChapter, which gives each chapter a nested SectionAdapter, and section rows to bindSection;
 * both routes end in bindSectionView. refreshDetail only reloads the play record and redraws, so
 * the row order and numbering chosen at setDetail time stay as they were.
 */
package com.allalix.career.famous.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.allalix.career.R
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.hfs.utils.TimeUtils
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.career.famous.entity.Chapter
import com.allalix.yxrequest.career.famous.entity.CoursePackDetail
import com.allalix.yxrequest.career.famous.entity.Section

/**
 * playClick is called with the section whenever a section row, or the extra view handed to the
 * cache play listener, is clicked.
 */
class LectureDirectoryExpandableItemAdapter(private val playClick: (section: Section) -> Unit, ) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(emptyList()) {

    private var entities: List<MultiItemEntity> = emptyList()

    companion object {
        const val ITEM_TYPE_CHAPTER = 0
        const val ITEM_TYPE_SECTION = 1
    }

    /**
     * Play record looked up by the course subject; its chapter_id picks the chapter to expand and
     * its section_id picks the section marked as "continue".
     */
    private var currentDetail: CoursePackDetail? = null

    init {
        addItemType(ITEM_TYPE_CHAPTER, R.layout.item_directory_chapter)
        addItemType(ITEM_TYPE_SECTION, R.layout.item_directory_section)
        entities = data
    }

    private fun buildDirectory(coursePackDetail: CoursePackDetail): MutableList<MultiItemEntity> {
        val entities = mutableListOf<MultiItemEntity>()
        val id =
            UserInfoSPCache.getCoursePlayRecords()?.get(coursePackDetail.subject ?: "")
        // Must be stored before numberSections runs, because numberSections reads currentDetail to
        // move the last played section to the front.
        currentDetail = id
        // Without chapters, the numbered sections themselves become the top-level rows.
        if (coursePackDetail.chapters.isNullOrEmpty()) {
            entities.addAll(numberSections(coursePackDetail.sections))
            return entities
        }
        coursePackDetail.chapters.forEach {
            // Only the chapter matching the record is forced open; the others keep whatever
            // isExpanded value they already had.
            if (id != null && it.chapter_id == id.chapter_id) {
                entities.add(it)
                it.isExpanded = true
            } else {
                entities.add(it)
            }
            // Replaces the chapter's sections with the numbered and reordered list that its nested
            // adapter will show.
            it.sections = numberSections(it.sections)
        }
        return entities
    }

    /**
     * Rebuilds every row from the detail; a null detail passes null to setNewData.
     */
    fun setDetail(coursePackDetail: CoursePackDetail?) {
        setNewData(coursePackDetail?.let {
            buildDirectory(it)
        })
    }

    /**
     * Re-reads the play record without rebuilding the rows, so only the continue marker and try
     * tags change on rebind; a null detail keeps the old record but still redraws.
     */
    fun refreshDetail(coursePackDetail: CoursePackDetail?) {
        coursePackDetail?.let {
            currentDetail =
                UserInfoSPCache.getCoursePlayRecords()?.get(coursePackDetail.subject ?: "")
        }
        notifyDataSetChanged()
    }

    /**
     * Defaults to doing nothing; it receives a separately inflated view for the section the user
     * can continue.
     */
    private var onCachePlayListener: (View, Section) -> Unit = { view, section -> }

    fun setCachePlayListener(onCachePlayListener: (View, Section) -> Unit) {
        this.onCachePlayListener = onCachePlayListener
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (helper.itemViewType) {
            ITEM_TYPE_CHAPTER -> bindChapter(helper, item)
            ITEM_TYPE_SECTION -> {
                bindSection(this, helper, item, null)
            }
            else -> {}
        }
    }

    // Prefixes each section name with its number; the last played section is moved to the front
    private fun numberSections(
        sections: List<Section>?
    ): ArrayList<Section> {
        // Names are rewritten in place. Example: sections A, B, C with B last played give the
        // names "1.A", "2.B", "3.C" in the order 2.B, 1.A, 3.C.
        val result = arrayListOf<Section>()
        sections?.forEachIndexed { index, section ->
            val value = section.section_name
            section.section_name = "${index + 1}.$value"

            if (currentDetail != null && currentDetail?.section_id == section.section_id) {
                result.add(0, section)
            } else {
                result.add(section)
            }
        }
        return result
    }

    private fun bindSection(
        mAdapter: BaseQuickAdapter<*, BaseViewHolder>,
        holder: BaseViewHolder,
        bean: MultiItemEntity,
        index: Int?
    ) {
        val section = bean as Section
        // True when the recorded section id equals this section's id.
        val continueClick = (currentDetail?.section_id ?: "") == section.section_id
        if (continueClick) {
            // A new view is inflated and handed to the listener on every bind of the continued
            // section, so the listener can run again whenever that row is rebound.
            val view = inflateSectionView(index, section, mContext)
            onCachePlayListener.invoke(view, section)
        }

        bindSectionView(index, section, holder.itemView, continueClick)

        // 设置分割线
        holder.setVisible(R.id.viewLine, holder.adapterPosition != mAdapter.itemCount - 1)
    }

    private fun bindSectionView(
        index: Int?,
        section: Section,
        view: View,
        continued: Boolean,
    ) {
        val tryTv: TextView = view.findViewById(R.id.tryTv)
        val tvContinuePlay: TextView = view.findViewById(R.id.tvContinuePlay)

        val title: TextView = view.findViewById(R.id.sectionNameTv)
        val duration: TextView = view.findViewById(R.id.durationTv)

        // A continued section shows the continue label and hides the try tag; otherwise the try
        // tag follows showTryTag.
        if (continued) {
            tvContinuePlay.visibility = View.VISIBLE
            tryTv.visibility = View.GONE
        } else {
            // The red theme switches both the tag background and its text color.
            tryTv.background = if (HfsCommonPref.isRedTheme()) {
                ContextCompat.getDrawable(tryTv.context, R.drawable.bg_r25_corners_3dp)
            } else {
                ContextCompat.getDrawable(tryTv.context, R.drawable.bg_y15_corners_3dp)
            }
            tryTv.setTextColor(
                if (HfsCommonPref.isRedTheme()) {
                    ContextCompat.getColor(tryTv.context, R.color.r25)
                } else {
                    ContextCompat.getColor(tryTv.context, R.color.y15)
                }
            )
            tryTv.visibility = if (section.showTryTag) View.VISIBLE else View.GONE

            tvContinuePlay.visibility = View.GONE
        }
        title.text =
            "${if (index != null) "第${index}章 " else ""}${section.section_name}"
        duration.text = TimeUtils.formatDuration(section.section_time)
        view.onClick { playClick.invoke(section) }
    }

    private fun inflateSectionView(
        index: Int?,
        section: Section,
        context: Context
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_looking_section, null, false)
        bindSectionView(index, section, view, true)
        return view
    }

    private fun bindChapter(helper: BaseViewHolder, item: MultiItemEntity) {
        val chapter = item as Chapter
        val iconIv = helper.getView<ImageView>(R.id.iconIv)

        helper.getView<RecyclerView>(R.id.rvSection)
            .apply {
                // A new nested adapter is created on each bind and passes chapter.sort as the
                // index shown in front of each section title.
                adapter = SectionAdapter({ mAdapter, helper, bean ->
                    bindSection(mAdapter, helper, bean, chapter.sort)
                }, chapter.sections)
            }
        helper.setText(R.id.chapterIndexTv, "第${chapter.sort}章")
        helper.setText(R.id.chapterNameTv, chapter.chapter_name)
        // The section group is shown or hidden according to chapter.isExpanded.
        helper.setGone(R.id.groupSection, chapter.isExpanded)
        rotateArrow(iconIv, chapter.isExpanded)

        helper.itemView.onClick {
            // A position of -1 means the holder no longer maps to a row, so the click is ignored.
            // The toggle updates the views directly without notifying the adapter.
            if (helper.adapterPosition != -1) {
                chapter.isExpanded = !chapter.isExpanded
                helper.setGone(R.id.groupSection, chapter.isExpanded)
                rotateArrow(iconIv, chapter.isExpanded)
            }
        }
    }

    /**
     * The arrow stays upright when expanded and is flipped 180 degrees about the X axis when
     * collapsed.
     */
    private fun rotateArrow(iconIv: View, expand: Boolean) {
        if (expand) {
            iconIv.rotationX = 0f
        } else {
            iconIv.rotationX = 180f
        }
    }

    inner class SectionAdapter(
        private val convert1: (BaseQuickAdapter<*, BaseViewHolder>, BaseViewHolder, Section) -> Unit,
        data: List<Section>?
    ) : BaseQuickAdapter<Section, BaseViewHolder>(
        R.layout.item_directory_section,
        data
    ) {
        override fun convert(helper: BaseViewHolder, item: Section?) {
            item?.let { convert1(this@SectionAdapter, helper, it) }
        }

    }

}
