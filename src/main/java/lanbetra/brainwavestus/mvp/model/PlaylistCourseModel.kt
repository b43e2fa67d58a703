/*
 * Turns a stored playlist into display or playback items by joining its courses with the product
 * catalogue. Both getAddRecordingsByPlaylistId and getSongInfoByPlaylistId read the playlist's
 * courses from PlaylistRepository, then look up products in ProductDetailRepository by name. They
 * index the results in a map and build one item per matched course, adding "(Bi)" to the title for
 * Bn sessions. Both repositories are created lazily on first use and shared by every method of the
 * instance.
 */
package lanbetra.brainwavestus.mvp.model

import com.lzx.basecode.SongInfo
import lanbetra.brainwavestus.bean.AddRecordings
import lanbetra.brainwavestus.bean.Product
import lanbetra.brainwavestus.bean.ProductDetail
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.const_.getMusicPath
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.utils.changeBnEnglish
import lanbetra.brainwavestus.utils.getBnEnglishName
import lanbetra.brainwavestus.utils.isBnSession

class PlaylistCourseModel {

    private val playListRepository by lazy {
        PlaylistRepository()
    }

    private val productDetailRepository by lazy {
        ProductDetailRepository()
    }

    /**
     * 根据ID删除该歌单里面选中的歌曲
     * @param courseIds 歌曲集合（true,默认选中）
     */
    fun deletePlaylistCourseBuyIds(courseIds: HashMap<Int, Boolean>) {
        // Only ids mapped to true are deleted. An empty or all-false map still calls
        // deleteCourseByIds, with an empty list.
        val deleteIds = ArrayList<Int>()
        for (id in courseIds) {
            if (id.value) {
                deleteIds.add(id.key)
            }
        }
        playListRepository.deleteCourseByIds(deleteIds)
    }

    /**
     * 根据播单ID获取歌曲集合
     * @param playlistId 播单ID
     */
    fun getAddRecordingsByPlaylistId(playlistId: Int): List<AddRecordings> {
        val addRecordings = ArrayList<AddRecordings>()
        val keys = ArrayList<String>()
        val userPlaylistCourseNames = playListRepository.queryCourseById(playlistId)
        for (name in userPlaylistCourseNames) {
            // Keys pass through changeBnEnglish, and the same call is used again for the lookup
            // below. A course therefore matches the product whose englishname equals its
            // transformed name.
            keys.add(changeBnEnglish(name.course_english_name))
        }
        val productDetailsByKeys = productDetailRepository.queryProductByEnglishNames(keys)
        // If two products share an englishname, the later one in the query result replaces the
        // earlier one in this map.
        val productDetailMap = HashMap<String, Product>()
        for (value: Product in productDetailsByKeys) {
            productDetailMap[value.englishname] = value
        }
        for (name in userPlaylistCourseNames) {
            val detail = productDetailMap[changeBnEnglish(name.course_english_name)]
            // Courses with no matching product are skipped, so the result can be shorter than the
            // playlist. The order follows queryCourseById, and duplicate courses each give an
            // entry.
            if (detail != null) {
                val recording = AddRecordings()
                // A course with a null id gets -1.
                recording.id = name.id ?: -1
                // With the stored isBnSession flag set, the name is kept if isBnSession() accepts
                // it, otherwise getBnEnglishName converts it, and the title always ends in "(Bi)".
                // Without the flag, the stored name is kept and "(Bi)" is added only if
                // isBnSession() accepts it.
                if (name.isBnSession) {
                    var courseName = ""
                    if (isBnSession(name.course_english_name)) {
                        courseName = name.course_english_name
                    } else {
                        courseName= getBnEnglishName(name.course_english_name)
                    }
                    recording.englishName =courseName
                    recording.title = detail.name + "(Bi)"
                }else{
                    recording.englishName =name.course_english_name
                    recording.title = if (isBnSession(name.course_english_name)) {
                        detail.name + "(Bi)"
                    } else {
                        detail.name
                    }
                }
                recording.sessionTime = detail.length
                addRecordings.add(recording)
            }
        }
        return addRecordings
    }


    /**
     * 根据播单ID获取歌曲集合
     * @param playlistId 播单ID
     */
    fun getSongInfoByPlaylistId(playlistId: Int): List<SongInfo> {
        val songList = ArrayList<SongInfo>()
        val keys = ArrayList<String>()
        val userPlaylistCourseNames = playListRepository.queryCourseById(playlistId)
        for (name in userPlaylistCourseNames) {
            keys.add(changeBnEnglish(name.course_english_name))
        }
        val productDetailsByKeys = productDetailRepository.queryProductByEnglishNames(keys)
        val productDetailMap = HashMap<String, Product>()
        for (value: Product in productDetailsByKeys) {
            productDetailMap[value.englishname] = value
        }
        for (name in userPlaylistCourseNames) {
            val detail = productDetailMap[changeBnEnglish(name.course_english_name)]
            if (detail != null) {
                // A null cat_id is looked up as -1. If no ProductDetail or subcat is found, the
                // song gets no cover and headData gets no "category".
                val catId = detail.cat_id ?: -1
                val productDetail: ProductDetail? = productDetailRepository.queryProductDetailByCatId(catId)
                val songInfo = SongInfo()
                val headData = HashMap<String, String>()
                headData["brainstate"] = detail.brainstate
                headData["length"] = detail.length
                songInfo.description = detail.description
                if (null != productDetail?.subcat) {
                    songInfo.songCover = getImagePath(productDetail.subcat!!.version_subcat_img)
                    headData["category"] = productDetail.subcat!!.name
                }
                // The name is chosen the same way as for recordings. The chosen name serves as
                // both songId and the getMusicPath argument, so the id and the URL always agree.
                if (name.isBnSession) {
                    var courseName = ""
                    if (isBnSession(name.course_english_name)) {
                        courseName = name.course_english_name
                    } else {
                        courseName= getBnEnglishName(name.course_english_name)
                    }
                    songInfo.songUrl=getMusicPath(courseName)
                    songInfo.songId=courseName
                    songInfo.songName = detail.name + "(Bi)"
                }else{
                    songInfo.songUrl=getMusicPath(name.course_english_name)
                    songInfo.songId=name.course_english_name
                    songInfo.songName = if (isBnSession(name.course_english_name)) {
                        detail.name + "(Bi)"
                    } else {
                        detail.name
                    }
                }
                songInfo.artist = detail.brainstate
                songInfo.headData = headData
                songList.add(songInfo)
            }
        }
        return songList
    }


    /**
     * Returns the stored names unchanged, with no changeBnEnglish and no product join, so courses
     * without a catalogue entry are included too.
     */
    fun getUserPlaylistCourseEnglishName(playlistId: Int): List<String> {
        val keys = ArrayList<String>()
        val userPlaylistCourseNames = playListRepository.queryCourseById(playlistId)
        for (name in userPlaylistCourseNames) {
            keys.add(name.course_english_name)
        }
        return keys
    }
}
