package co.valmera.app.ui.antmedia.ui.session.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import co.valmera.app.R
import co.valmera.app.data.model.liveClasses.LiveSessionCourseDetails
import com.bumptech.glide.Glide
import databinding.FragmentTrialCourseLiveClassBinding
import extensions.hide
import viewmodel.LiveSessionViewModel

/**
 * Shows a trial course's details, coupon offer and trial/enroll buttons, and exchanges state with
 * other screens only through the activity-scoped LiveSessionViewModel.
 */
class TrialCourseLiveClassFragment: Fragment() {

    companion object {
        fun newInstance(): TrialCourseLiveClassFragment {
            return TrialCourseLiveClassFragment()
        }
    }

    /**
     * Set in onCreate, so it is usable from onCreateView onward.
     */
    private lateinit var mLiveSessionViewModel: LiveSessionViewModel

    /**
     * Assigned only in onCreateView; getBinding() throws a NullPointerException if it is read
     * before then.
     */
    private var binding: FragmentTrialCourseLiveClassBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the activity rather than the fragment makes this the same view model instance
        // that other fragments in the activity obtain.
        mLiveSessionViewModel = ViewModelProvider(requireActivity()).get(LiveSessionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTrialCourseLiveClassBinding.inflate(inflater, container, false)
        // Must come after the binding assignment, because setClickListeners reads the binding
        // through getBinding().
        setClickListeners()
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered here against viewLifecycleOwner so they stop delivering once
        // the fragment's view is destroyed.
        observeCourseDetails()
        observeEvents()
    }

    private fun bindCourseDetails(details: LiveSessionCourseDetails) {
        // The course is stored in the view model first, and every field below is read back through
        // getCourseDetails(), not from the details argument.
        mLiveSessionViewModel.setCourse(details.data.course)
        getBinding().tvCourseName.text = mLiveSessionViewModel.getCourseDetails()?.details?.name
        getBinding().tvCourseDescription.text = mLiveSessionViewModel.getCourseDetails()?.details?.description

        Glide.with(this)
            .load(mLiveSessionViewModel.getCourseDetails()?.details?.imageUrl)
            .placeholder(R.drawable.ic_default_placeholder_course)
            .into(getBinding().ivCourse)

        Glide.with(this)
            .load(mLiveSessionViewModel.getCourseDetails()?.durationText?.iconUrl)
            .into(getBinding().ivDurationIcon)
        getBinding().tvDurationHeading.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.heading
        getBinding().tvDurationSubHeading.text = mLiveSessionViewModel.getCourseDetails()?.durationText?.subHeading

        Glide.with(this)
            .load(mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.iconUrl)
            .placeholder(R.drawable.ic_default_placeholder_course)
            .into(getBinding().ivResourceIcon)
        getBinding().tvResourceHeading.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.heading
        getBinding().tvResourceSubHeading.text = mLiveSessionViewModel.getCourseDetails()?.resourseDataText?.subHeading

        // Without a coupon emblem the whole offer group is hidden
        mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.let {
            // Runs only when couponEmblem is non-null; a null emblem, or a null metaData or course
            // details above it, falls through to the hide branch.
            Glide.with(this)
                .load(mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.iconUrl)
                .into(getBinding().ivCouponIcon)
            getBinding().tvCouponText.text = mLiveSessionViewModel.getCourseDetails()?.metaData?.couponEmblem?.text
        } ?: run {
            getBinding().offerGroup.hide()
        }
    }

    private fun onTrialClicked(view: View) {
        // The trial click is tracked even when the fragment is detached; only the offer state
        // change requires isAdded.
        mLiveSessionViewModel.trackTrialClicked("@@TrialCourseLiveClass")
        if (isAdded)
            mLiveSessionViewModel.setShowOffer(false)
    }

    private fun onEnrollClicked(view: View) {
        // Publishes the currently stored course details, which may be null if no details have been
        // bound yet.
        mLiveSessionViewModel.getEnrollLiveData().value = mLiveSessionViewModel.getCourseDetails()
    }

    /**
     * Does nothing when the fragment is detached or the view model reports the offer as hidden;
     * otherwise true collapses the trial chrome and false restores it.
     */
    private fun updateOfferVisibility(isVisible: Boolean) {
        if (isAdded) {
            if (!mLiveSessionViewModel.isOfferHidden()) {
                if (isVisible) {
                    getBinding().trialButton.visibility = View.GONE
                    getBinding().headerView.visibility = View.GONE
                    getBinding().footerView.visibility = View.GONE
                    // Clearing the drawable first replaces the rounded background with a plain
                    // white color; the false branch puts the rounded drawable back.
                    getBinding().containerLayout.setBackgroundResource(0)
                    getBinding().containerLayout.setBackgroundColor(resources.getColor(R.color.white))
                } else {
                    getBinding().trialButton.visibility = View.VISIBLE
                    getBinding().headerView.visibility = View.VISIBLE
                    getBinding().footerView.visibility = View.VISIBLE
                    getBinding().containerLayout.setBackgroundResource(R.drawable.less_rounded_corners)
                }
            }
        }
    }

    /**
     * Called from onCreateView, so it needs the binding to be set already.
     */
    fun setClickListeners() {
        getBinding().trialButton.setOnClickListener {
            onTrialClicked(it)
        }

        getBinding().enrollButton.setOnClickListener {
            onEnrollClicked(it)
        }
    }

    fun observeEvents() {
        // Each emitted Boolean goes straight to updateOfferVisibility.
        mLiveSessionViewModel.getOfferVisibilityLiveData().observe(viewLifecycleOwner) {
            updateOfferVisibility(it)
        }
    }

    fun observeCourseDetails() {
        // Every emission rebinds all course views and also stores the course in the view model
        // again.
        mLiveSessionViewModel.getCourseDetailsLiveData().observe(viewLifecycleOwner) {
            bindCourseDetails(it)
        }
    }

    fun getBinding() = binding!!
}
