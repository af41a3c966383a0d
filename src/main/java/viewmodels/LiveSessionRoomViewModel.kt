/*
 * Copies the participants of LiveClassManager's shared room into its own list, filtered by search
 * text, and reports the outcome through LiveData. updateSearchText rebuilds the copy, then posts
 * listUpdated and noPeerFoundOnSearch. checkNoPeerJoined reads the shared list directly and
 * ignores the search.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.valmera.app.data.model.antmedia.RoomParticipants
import liveclass.LiveClassManager
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject

/**
 * The people tab of a live class: the room's participants whose name matches the search text,
 * and whether nobody matched or nobody but the teachers has joined.
 */
class LiveSessionRoomViewModel @Inject constructor() : ViewModel() {

    /** The trimmed search text; empty shows everyone. */
    var searchText: String = ""
        private set

    /** The participants matching [searchText], in room order. */
    val participants = CopyOnWriteArrayList<RoomParticipants>()

    /** Set to true each time [participants] is rebuilt. */
    val listUpdated = MutableLiveData<Boolean>()

    /** True when a search matched nobody. */
    val noPeerFoundOnSearch = MutableLiveData<Boolean>()

    /** True when nobody but the teachers (user type 0) is in the room. */
    val noPeerJoined = MutableLiveData<Boolean>()

    fun updateSearchText(text: String) {
        searchText = text
        participants.clear()
        // Case-insensitive substring match, so "an" matches "Anita". A participant with a null
        // name shows only when the text is empty.
        participants.addAll(LiveClassManager.instance.participants.filter {
            text.isEmpty() || it.name?.contains(text, ignoreCase = true) == true
        })
        listUpdated.value = true
        // An empty search never counts as no match, even in an empty room; that case is left to
        // noPeerJoined.
        noPeerFoundOnSearch.value = text.isNotEmpty() && participants.isEmpty()
    }

    fun checkNoPeerJoined() {
        // none() is true for an empty list, so an empty room also posts true.
        noPeerJoined.value = LiveClassManager.instance.participants.none { it.userType != 0 }
    }
}
