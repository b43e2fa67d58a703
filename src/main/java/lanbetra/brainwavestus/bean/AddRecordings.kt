/*
 * Holds one recording's id, names and session time; every field has a default, with id starting at
 * -1.
 */
package lanbetra.brainwavestus.bean

data  class AddRecordings(
        var id:Int=-1,
        var englishName:String="",
        var title:String="",
        var sessionTime:String=""
)
