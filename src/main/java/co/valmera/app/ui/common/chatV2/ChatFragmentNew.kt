/*
 * Shows a vertical list of conversation items: onCreateView inflates the layout binding, and
 * initViews then gives the RecyclerView a linear layout manager and whatever adapter the public
 * adapter field holds at that moment. initViews reads the lateinit binding, so it can only run
 * after onCreateView.
 */
package co.valmera.app.ui.common.chatV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentChatNewBinding
import co.valmera.app.ui.base.BaseFragment
import adapters.ChatAdapter

class ChatFragmentNew() : BaseFragment() {
    /**
     * Set this before initViews runs, because the list copies the reference then and does not see
     * later reassignments.
     */
    var adapter: ChatAdapter? = null

    private lateinit var binding: FragmentChatNewBinding

    init {
        arrayListOf<Any>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =FragmentChatNewBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun initViews(view: View) {
        binding.rvConversation.run {
            layoutManager = LinearLayoutManager(this@ChatFragmentNew.context, LinearLayoutManager.VERTICAL, false)
            // The qualified name is needed because inside run a bare adapter would mean the
            // RecyclerView's own property.
            adapter = this@ChatFragmentNew.adapter
        }
    }
}
