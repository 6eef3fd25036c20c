/*
 * Keeps the known tags in a file-backed cache and works out which tags would leave no matching
 * menu item if added to a given selection. getDisabledTagIds waits for both the cached tag list
 * and the menu, then passes the pair to filterDisabledTags. The menu repository is resolved
 * through Lazy only when that call runs.
 */
package com.telvavik.deliveryguru.data.repositories

import com.squareup.moshi.Types
import com.telvavik.deliveryguru.data.api.models.Tag
import com.telvavik.deliveryguru.data.repositories.menu.MenuRepository
import com.telvavik.deliveryguru.entity.Menu
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TagsRepository @Inject constructor(
    private val menuRepository: Lazy<MenuRepository>,
    cacheFactory: DataFileCacheFactory,
) {

    /**
     * The Moshi parameterized type keeps the List<Tag> element type for the cache, which yields an
     * empty list when nothing is stored.
     */
    private val cache: DataFileCache<List<Tag>> = cacheFactory.create(
        name = "tags",
        type = Types.newParameterizedType(List::class.java, Tag::class.java),
        defaultValue = listOf()
    )
    var selectedTagIds: List<Long> = listOf()

    fun getTags() = cache.getData()

    fun saveTags(tags: List<Tag>) {
        cache.setData(tags)
    }

    fun getDisabledTagIds(selectedTagIds: List<Long>): Single<List<Long>> =
        Single.zip(getTags(), menuRepository.get().getMenu(), { t1, t2 -> Pair(t1, t2) })
            .map { (tags, menu) -> filterDisabledTags(selectedTagIds, tags, menu) }

    // A tag is disabled when no menu item carrying all selected tags also carries it
    private fun filterDisabledTags(
        selectedTagIds: List<Long>,
        tags: List<Tag>,
        menu: Menu,
    ): List<Long> {
        val enabledTagIds = mutableSetOf<Long>()
        for (item in menu.items) {
            // An empty selection passes containsAll for every item, so then only tags carried by
            // no item end up disabled.
            if (item.tagIds.containsAll(selectedTagIds)) {
                enabledTagIds.addAll(item.tagIds)
            }
        }
        // Example: tags 1, 2 and 3, selection [1], items {1,2} and {3}: enabled is {1,2}, so [3]
        // is returned.
        return tags.map { it.id } - enabledTagIds
    }

}
