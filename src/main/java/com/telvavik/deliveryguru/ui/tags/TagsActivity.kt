/*
 * Shows the available tags as Chip views and passes user input to a TagsPresenter taken from a
 * Hilt entry point. The presenter drives the screen through the TagsMvpView methods: renderTags
 * rebuilds every chip, and the other calls find chips by tag id in a map kept next to the
 * container. Checking a chip updates its TagModel and hands the whole list back to the presenter,
 * and accepting ends the screen with RESULT_OK.
 */
package com.telvavik.deliveryguru.ui.tags

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.telvavik.deliveryguru.R
import com.telvavik.deliveryguru.databinding.ActivityTagsBinding
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivity
import com.telvavik.deliveryguru.ui.di.AppActivityComponent
import com.telvavik.deliveryguru.ui.widget.Chip
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

@AndroidEntryPoint
class TagsActivity : BaseMoxyActivity(), TagsMvpView {

    @InjectPresenter
    lateinit var presenter: TagsPresenter

    /**
     * Maps tag id to its chip; only renderTags fills it, and disableTag and selectTag read it.
     */
    private val chips = HashMap<Long, Chip>()

    private lateinit var binding: ActivityTagsBinding

    @ProvidePresenter
    fun providePresenter(): TagsPresenter = EntryPointAccessors.fromActivity(this, AppActivityComponent::class.java).tagsPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val v = layoutInflater.inflate(R.layout.activity_tags, null)
        setContentView(v)
        binding = ActivityTagsBinding.bind(v)
        setSupportActionBar(R.id.toolbar).setNavigationIcon(R.drawable.ic_arrow_back_custom_24dp)

        // Runs on every onCreate, so a recreated activity asks the presenter to load tags again.
        presenter.loadTags()

        binding.clearButton.setOnClickListener {
            // Emptying the map first means disableTag and selectTag do nothing until the next
            // renderTags refills it.
            chips.clear()
            presenter.clearButtonClick()
        }

        binding.acceptButton.setOnClickListener{ presenter.acceptTags() }
    }

    override
    fun renderTags(tags: List<TagModel>) {
        binding.tagsContainer.removeAllViews()
        chips.clear()
        tags.forEach { tag ->
            val chip = createChipView(tag)
            // The listener captures the list passed in, so the presenter gets that list with this
            // tag's isCheck already updated.
            chip.setChangeListener { _, isChecked ->
                tag.isCheck = isChecked
                presenter.tagsStateChanged(tags)
            }
            binding.tagsContainer.addView(chip)
            chips[tag.id] = chip
        }
    }

    override fun renderCount(count: Int) {
        // Any count above zero shows the formatted text, e.g. 3 fills choose_format; zero or below
        // falls back to choose_tag.
        if (count > 0) {
            binding.countView.text = getString(R.string.choose_format, count)
        } else {
            binding.countView.text = getString(R.string.choose_tag)
        }
    }

    override fun disableTag(id: Long) {
        // An id with no chip is ignored.
        chips[id]?.isEnabled = false
    }

    override fun selectTag(id: Long) {
        // Selecting also re-enables the chip, undoing an earlier disableTag for the same id.
        chips[id]?.isSelected = true
        chips[id]?.isEnabled = true
    }

    override fun enableAllTag() {
        // Walks the container's children instead of the map, so it reaches every Chip view even
        // after the map was cleared.
        for (index in 0 until binding.tagsContainer.childCount) {
            val childAt = binding.tagsContainer.getChildAt(index)
            if (childAt is Chip) {
                childAt.refreshState()
            }
        }
    }

    private fun createChipView(tag: TagModel): Chip {
        val chip = Chip(this).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.TagButtonNormal))
            setSelectedBackgroundColor(ContextCompat.getColor(context, R.color.TagButtonAdd))
            setSelectedTextColor(ContextCompat.getColor(context, R.color.TagAddTextColor))
            setTextColor(ContextCompat.getColor(context, R.color.TagNormalTextColor))

            setDisabledBackgroundColor(ContextCompat.getColor(context, R.color.TagButtonDisable))
            setDisabledTextColor(ContextCompat.getColor(context, R.color.TagDisableTextColor))

            setText(tag.text)
            apply()
        }
        return chip
    }

    override fun blockUi() {
        super.blockUi()
        // INVISIBLE hides the accept button but keeps its layout space.
        binding.acceptButton.visibility = View.INVISIBLE
    }

    override fun unblockUi() {
        super.unblockUi()
        binding.acceptButton.visibility = View.VISIBLE
    }

    override fun onAcceptedTags(ids: List<Long>) {
        // Ends the screen with RESULT_OK and no result Intent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getTitleResId(): Int {
        return R.string.filter
    }

    companion object {
        const val TAGS_REQUEST = 0x4B

        fun createIntent(context: Context): Intent = Intent(context, TagsActivity::class.java)
    }
}
