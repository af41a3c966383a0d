/*
 * A plain fragment that inflates its feedback layout and returns the root, and holds no state
 * apart from the binding.
 */
package co.valmera.app.ui.antmedia.ui.session.newLive.endSession

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.YourFeedbackBinding

class YourFeedbackFragment : Fragment() {

    private var _binding: YourFeedbackBinding? = null
    /**
     * This getter is the non-null form of _binding, and its !! throws if it is read before
     * onCreateView runs.
     */
    private val binding: YourFeedbackBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = YourFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object
}
