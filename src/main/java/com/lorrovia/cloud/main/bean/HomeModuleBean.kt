/*
 * Describes one module of typed items that can pass between Android components as a Parcelable and
 * can return its items converted to course, live or subject beans. Parcelling writes the four
 * scalar fields, then the item count, then each item, and CREATOR reads them back in exactly that
 * order. Each getter answers only when type matches its keyword and returns null otherwise. On the
 * first matching call, the getter converts the items into a cached list.
 */
package com.lorrovia.cloud.main.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lorrovia.cloud.main.ui.subject.bean.SubjectDetailBean

data class HomeModuleBean(
    var id: String = "",
    var sort: Int = 0,
    var title: String = "",
    var type: String = "",
    var items: List<HomeItemBean> = listOf()

) : Parcelable {

    /**
     * Field order here is the wire format: createFromParcel reads id, sort, title, type and then a
     * count, so any reordering must change both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeInt(sort)
            writeString(title)
            writeString(type)
            writeInt(items.size)
            items.forEach { it.writeToParcel(this, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * These caches are outside the constructor, so they are not parcelled, copied or compared;
     * transient, so Gson neither reads nor reflects them.
     * Once built, they are not rebuilt if items or type change later.
     */
    @Transient private var _courseDataList: MutableList<CourseDetailBean>? = null
    @Transient private var _liveDataList: MutableList<LiveDetailBean>? = null
    @Transient private var _subjectList: MutableList<SubjectDetailBean>? = null

    /**
     * For type "course", each item becomes a new CourseDetailBean that copies cover_pic, isFree,
     * title, price and id; for example, three items give three beans in the same order.
     */
    fun getCourseDataList(): List<CourseDetailBean>? {
        if(type == "course"){
            if (_courseDataList == null) {
                _courseDataList = mutableListOf()
                items.forEach {
                    _courseDataList!!.add(
                        CourseDetailBean().apply {
                            cover_pic = it.cover_pic
                            isFree = it.isFree
                            title = it.title
                            price = it.price
                            id = it.id
                        }
                    )
                }
            }
            return _courseDataList
        }else{
            return null
        }
    }

    /**
     * Works like the course getter, but for type "live", and also copies status and start_at.
     */
    fun getLiveDataList(): List<LiveDetailBean>? {
        if(type == "live"){
            if (_liveDataList == null) {
                _liveDataList = mutableListOf()
                items.forEach {
                    _liveDataList!!.add(
                        LiveDetailBean().apply {
                            cover_pic = it.cover_pic
                            isFree = it.isFree
                            title = it.title
                            price = it.price
                            id = it.id
                            status = it.status
                            start_at = it.start_at
                        }
                    )
                }
            }
            return _liveDataList
        }else{
            return null
        }
    }


    /**
     * For type "subject", each item's conversion is left to toSubjectDetailBean, and item order is
     * kept.
     */
    fun getSubjectList(): List<SubjectDetailBean>? {
        if(type == "subject"){
            if (_subjectList == null) {
                _subjectList = mutableListOf()
                items.forEach {
                    _subjectList!!.add(it.toSubjectDetailBean())
                }
            }
            return _subjectList
        }else{
            return null
        }
    }


    companion object CREATOR : Parcelable.Creator<HomeModuleBean> {
        override fun createFromParcel(parcel: Parcel): HomeModuleBean {
            // The !! throws if the parcel holds a null string; writeToParcel writes these non-null
            // properties, so a parcel it produced reads back without throwing.
            val id = parcel.readString()!!
            val sort = parcel.readInt()
            val title = parcel.readString()!!
            val type = parcel.readString()!!
            // items are written as a count followed by each item
            val size = parcel.readInt()
            val items = ArrayList<HomeItemBean>(size)
            repeat(size) {
                // Each item is read by the parcelize creator for HomeItemBean, which mirrors the
                // item's own writeToParcel call above.
                items.add(parcelableCreator<HomeItemBean>().createFromParcel(parcel))
            }
            return HomeModuleBean(id, sort, title, type, items)
        }

        /**
         * Returns a null-filled array of the requested length, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<HomeModuleBean?> {
            return arrayOfNulls(size)
        }

    }

}
