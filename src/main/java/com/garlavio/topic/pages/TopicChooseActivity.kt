/*
 * Shows a topic chooser whose selected topics appear as chips in a flexbox RecyclerView, with a
 * toolbar button labelled with the selection count out of 3. onCreate restyles the shared toolbar
 * and copies any "selected_list" intent extra into selectedTopics. It observes the view model's
 * live data through a FunctionObserver wrapping TopicChooseResultHandler, and only then asks the
 * view model to load. removeTopic keeps four things in step: the adapter's list, selectedTopics,
 * the count button, and the background of the matching chip in the topics flexbox.
 * updateRecyclerHeight animates the selected list to its new height after each layout change.
 */
package com.garlavio.topic.pages

import android.animation.ValueAnimator
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.animation.doOnEnd
import androidx.core.view.isVisible
import app.clicks.ClickDispatcher
import callbacks.ChosenTopicListener
import com.garlavio.R
import com.garlavio.data.Topic
import com.garlavio.topic.viewmodels.TopicChooseViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActTopicChooseBinding
import decoration.TopicItemDecoration
import extensions.fitStatusBar
import app.guide.FunctionObserver
import app.listeners.TopicChooseResultHandler
import logging.logDebug
import topic.TopicAdapter
import utils.dp

@AndroidEntryPoint
class TopicChooseActivity : Hilt_TopicChooseActivity() {

    lateinit var binding: ActTopicChooseBinding


    @JvmField val viewModelLazy = viewModels<TopicChooseViewModel>()
    private val viewModel by viewModelLazy
    @JvmField val selectedTopics = arrayListOf<Topic>()
    lateinit var selectedAdapter: TopicAdapter
    /**
     * Holds the running height animation, so a later resize can cancel it before starting its own.
     */
    var animator: ValueAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disableDarkMode(R.color.white)
        binding = ActTopicChooseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val selectedList = intent.getParcelableArrayListExtra<Topic>("selected_list")

        fitStatusBar(android.R.id.content)
        binding.mActivityToolBarContainer.mCommonActionBarTitle.text =
            getString(R.string.history_topics)
        binding.mActivityToolBarContainer.mCommonActionBarTitle.typeface =
            Typeface.defaultFromStyle(Typeface.BOLD)
        binding.mActivityToolBarContainer.mCommonActionBarTitle.gravity = Gravity.CENTER_VERTICAL
        // The title is re-anchored to end after the back button, and its end constraints are
        // cleared so it no longer spans toward the right icons; assigning layoutParams back
        // requests a new layout.
        binding.mActivityToolBarContainer.mCommonActionBarTitle.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.startToEnd = R.id.common_action_bar_play_style_back
                it.endToEnd = ConstraintSet.UNSET
                it.rightToLeft = ConstraintSet.UNSET
                binding.mActivityToolBarContainer.mCommonActionBarTitle.layoutParams = it
            }
        }

        binding.mActivityToolBarContainer.mCommonActionBarRightIcons2.isVisible = false
        binding.mActivityToolBarContainer.mCommonActionBarRightIcon.isVisible = true
        val deleteIcon = binding.mActivityToolBarContainer.mCommonActionBarRightIcon
        deleteIcon.setTextColor(getColor(R.color.white))
        // These changes only apply when the icon sits in a ConstraintLayout; otherwise it keeps
        // its layout and only the background below changes.
        deleteIcon.layoutParams.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.marginEnd = 16.dp
                deleteIcon.setPadding(14.dp, 6.dp, 14.dp, 6.dp)
                it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                deleteIcon.layoutParams = it
            }
        }
        deleteIcon.setBackgroundResource(R.drawable.shape_selected_topic_button)
        updateSelectedCount()
        binding.mActivityToolBarContainer.mCommonActionBarRightIcon.setOnClickListener(ClickDispatcher(10, this))

        if (selectedList != null && selectedList.isNotEmpty()) {
            selectedTopics.addAll(selectedList)
        }
        viewModel.liveData.observe(
            this,
            FunctionObserver(TopicChooseResultHandler(this), 0)
        )

        // This is an 8dp by 10dp solid shape, handed to TopicItemDecoration as its drawable.
        val divider = GradientDrawable().apply {
            setColor(getColor(R.color.color_purple))
            setSize(8.dp, 10.dp)
        }
        binding.mActivitySelectedRV.layoutManager = FlexboxLayoutManager(
            this,
        )
        binding.mActivitySelectedRV.addItemDecoration(TopicItemDecoration(this).apply {
            this.mItemDecoration = divider
        })
        // The adapter starts with an empty list, and apply captures it in selectedAdapter so
        // removeTopic can edit its topics list directly.
        binding.mActivitySelectedRV.adapter = TopicAdapter(
            this,
            mutableListOf<Topic>(),
            16f,
            true,
            ChosenTopicListener(this)
        ).apply {
            selectedAdapter = this
        }

        // The load is requested after the observer is registered, so whatever it posts reaches the
        // result handler.
        viewModel.topicChooseLoader()

    }

    /**
     * The adapter entry is matched by topicId, but selectedTopics and the flexbox chip tags are
     * matched by equality.
     */
    fun removeTopic(topic: Topic) {
        var tempIndex = -1
        selectedAdapter.apply {
            topics.let {
                for (temp in it) {
                    if (temp.topicId == topic.topicId) {
                        "Topic removeTopic".logDebug()
                        tempIndex = it.indexOf(temp)
                        it.removeAt(tempIndex)
                        notifyItemRemoved(tempIndex)
                        // Leaving the loop right after removeAt is required, because continuing a
                        // for-each over a list that was just changed would throw
                        // ConcurrentModificationException.
                        break
                    }
                }
            }
        }
        // This runs after notifyItemRemoved, so the layout listener it registers measures the
        // height after the removal.
        updateRecyclerHeight()
        selectedTopics.remove(topic)
        updateSelectedCount()
        for (index in 0 until binding.mActivityTopicsFlexbox.childCount) {
            val tempView = binding.mActivityTopicsFlexbox.getChildAt(index)
            val tempTopic = tempView.tag as? Topic
            if (tempTopic == topic) {
                tempView.setBackgroundResource(R.drawable.shape_action_bar_invalid_btn)
                break
            }
        }
    }

    /**
     * Takes the current height, waits for the next global layout to read the new one, and animates
     * between the two over 200 ms. At the end the height is pinned to 34dp per flex line, so two
     * lines give 68dp.
     */
    fun updateRecyclerHeight() {
        var lineCount =
            (binding.mActivitySelectedRV.layoutManager as FlexboxLayoutManager).flexLines.size
        // Zero lines are treated as one, so the final height never drops to 0 when the list is
        // empty.
        if (lineCount == 0) {
            lineCount = 1
        }
        val oldHeight = binding.mActivitySelectedRV.height
        binding.mActivitySelectedRV.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so each call reacts to exactly one layout
                    // pass.
                    binding.mActivitySelectedRV.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    val newHeight = binding.mActivitySelectedRV.height
                    lineCount = (binding.mActivitySelectedRV.layoutManager as FlexboxLayoutManager)
                        .flexLines.size.coerceAtLeast(1)
                    if (oldHeight == newHeight) {
                        return
                    }
                    animator?.run {
                        if (isStarted) {
                            cancel()
                        }
                    }
                    animator = ValueAnimator.ofInt(oldHeight, newHeight).apply {
                        duration = 200
                        addUpdateListener {
                            binding.mActivitySelectedRV.layoutParams.apply {
                                // Each frame writes the interpolated height into the layout params
                                // and reassigns them, which triggers a relayout at that height.
                                height = it.animatedValue as Int
                                binding.mActivitySelectedRV.layoutParams = this
                            }
                        }
                        doOnEnd {
                            binding.mActivitySelectedRV.layoutParams.apply {
                                height = 34.dp * lineCount
                                binding.mActivitySelectedRV.layoutParams = this
                            }
                        }
                        start()
                    }
                }
            })
    }

    /**
     * With two topics selected, the label reads the existed_plus string followed by " (2/3)". With
     * none selected, the button is disabled and drawn at half opacity.
     */
    fun updateSelectedCount() {
        binding.mActivityToolBarContainer.mCommonActionBarRightIcon.text =
            String.format(
                getString(R.string.existed_plus) + " (%d/3)",
                selectedTopics.size
            )
        binding.mActivityToolBarContainer.mCommonActionBarRightIcon.alpha =
            if (selectedTopics.size > 0) 1f else 0.5f
        binding.mActivityToolBarContainer.mCommonActionBarRightIcon.isEnabled =
            selectedTopics.size > 0
    }

    companion object {
        // Read by the chooser's result handler and view-model provider.
        const val STABILITY_FLAGS = 0
    }
}
