/*
 * Lets callers rename, create and delete a user's playlists and find an image path for a playlist
 * from a product name. Renaming and creating run in GlobalScope coroutines and return before the
 * database work ends, while deleting and the image lookup run on the caller's thread.
 */
package lanbetra.brainwavestus.mvp.model

import lanbetra.brainwavestus.bean.Playlist
import lanbetra.brainwavestus.const_.getImagePath
import lanbetra.brainwavestus.repository.PlaylistRepository
import lanbetra.brainwavestus.repository.ProductDetailRepository
import lanbetra.brainwavestus.utils.changeBnEnglish
import lanbetra.brainwavestus.utils.getUserInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PlaylistModel {
    private val playListRepository: PlaylistRepository by lazy { PlaylistRepository() }
    private val productDetailRepository: ProductDetailRepository by lazy { ProductDetailRepository() }


    /**
     * 修改名字
     */
    fun changePlaylistName(newName: String, playlistId: Int) {
        // Without user info the id falls back to -1, and if no playlist matches, nothing is
        // updated.
        GlobalScope.launch {
            val playlist = playListRepository.queryUserWrapPlaylistById(
                getUserInfo()?.user_id ?: -1,
                playlistId
            )
            playlist?.let {
                it.list_name = newName
                playListRepository.updatePlaylist(it)
            }
        }


    }

    /**
     * 新增播放列表
     */
    fun createPlaylist(playlistName: List<String>) {
        GlobalScope.launch {
            val list = arrayListOf<Playlist>()
            val userId = getUserInfo()?.user_id ?: -1
            // Each name becomes its own Playlist for the current user, and all of them go to the
            // repository in one batch call.
            playlistName.forEach {
                list.add(Playlist(it, null, userId))
            }
            playListRepository.insertPlaylist(list)
        }
    }

    /**
     * 删除播放列表
     */
    fun deletePlaylistBuyIds(playList: HashMap<Int, Boolean>) {
        // Only ids whose flag is true are deleted; for example {3=true, 5=false} deletes just
        // playlist 3.
        val list = arrayListOf<Int>()
        playList.forEach {
            if (it.value) {
                list.add(it.key)
            }
        }
        playListRepository.deletePlaylistByIds(list)
    }

    fun getPlaylistImgUrl(englishName: String): String {
        // The name goes through changeBnEnglish first; a missing product gives cat id -1, and a
        // missing detail or subcat returns an empty string.
        val product = productDetailRepository.queryProductByEnglishName(changeBnEnglish(englishName))
        val detail = productDetailRepository.queryProductDetailByCatId(product?.cat_id ?: -1)
        detail?.subcat?.let {
            return getImagePath(it.img)
        }
        return ""
    }
}
