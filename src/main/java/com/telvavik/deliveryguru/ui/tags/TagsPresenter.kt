/*
 * Drives a tag picker: loadTags fetches tags from the repository, subscribing on
 * appSchedulers.io() and observing on mainThread(), then renders them and marks the stored
 * selection. Each check-state change rebuilds acceptIds and the count shown, then either asks the
 * repository which tags to disable for that set or enables all tags when none is checked.
 * acceptTags writes acceptIds back to the repository and reports them to the view.
 * clearButtonClick resets both and reloads. Every subscription is tied to unsubscribeOnDetach.
 */
package com.telvavik.deliveryguru.ui.tags

import com.arellomobile.mvp.InjectViewState
import com.telvavik.deliveryguru.data.api.models.Tag
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.ui.base.BaseMoxyActivityPresenter
import com.telvavik.deliveryguru.utils.AppSchedulers
import com.telvavik.deliveryguru.utils.RxUtils
import timber.log.Timber
import java.util.ArrayList
import javax.inject.Inject

@InjectViewState
class TagsPresenter @Inject constructor(
    private val tagsRepository: TagsRepository,
    private val appSchedulers: AppSchedulers
) : BaseMoxyActivityPresenter<TagsMvpView>() {

    /**
     * Ids of the checked tags, rebuilt on every tagsStateChanged call; acceptTags hands this list
     * to the repository and the view.
     */
    private val acceptIds = ArrayList<Long>()

    fun loadTags() {
        // Registers loadTags itself as the attachment task, which is removed again on both success
        // and error.
        setAttachmentTask { loadTags() }

        tagsRepository.getTags()
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe(
                { tags ->
                    removeAttachmentTask()

                    viewState.renderTags(mapTags(tags))
                    // Marks ids stored in the repository, not acceptIds, so a reload shows the
                    // last accepted selection.
                    selectChosenTagsInView(tagsRepository.selectedTagIds)
                },
                { e: Throwable ->
                    Timber.e(e)
                    removeAttachmentTask()
                })
            .unsubscribeOnDetach()
    }

    private fun mapTags(tags: List<Tag>): List<TagModel> =
        tags.map { TagModel(it.id, it.name ?: "") }

    fun tagsStateChanged(tags: Collection<TagModel>) {
        acceptIds.clear()
        tags.forEach { tag ->
            if (tag.isCheck) acceptIds.add(tag.id)
        }
        showTagsCountInView(acceptIds.size)

        // Example: checked ids 3 and 7 give a count of 2 and a disabled-ids query for [3, 7]; with
        // no tag checked, all tags are enabled instead.
        if (acceptIds.size > 0) loadDisabledTags()
        else viewState.enableAllTag()
    }

    private fun loadDisabledTags() {
        tagsRepository.getDisabledTagIds(acceptIds)
            .subscribeOn(appSchedulers.io())
            .observeOn(appSchedulers.mainThread())
            .subscribe({ disabledIds -> disableTagsInView(disabledIds) }, RxUtils.defaultError())
            .unsubscribeOnDetach()
    }

    fun acceptTags() {
        tagsRepository.selectedTagIds = acceptIds
        viewState.onAcceptedTags(acceptIds)
    }

    fun clearButtonClick() {
        tagsStateChanged(emptyList())
        tagsRepository.selectedTagIds = emptyList()
        showTagsCountInView(0)
        loadTags()
    }

    private fun showTagsCountInView(count: Int) {
        viewState.renderCount(count)
    }

    private fun disableTagsInView(tags:List<Long>){
        tags.forEach {
            viewState.disableTag(it)
        }
    }

    private fun selectChosenTagsInView(tags:List<Long>){
        tags.forEach {
            viewState.selectTag(it)
        }
    }

}
