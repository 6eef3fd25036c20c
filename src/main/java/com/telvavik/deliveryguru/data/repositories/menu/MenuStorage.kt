/*
 * Keeps a downloaded menu in two stores: groups, tags, modifiers and modifier groups go into a
 * file cache, while menu items go into a database table through the DAO. Every read of items
 * attaches modifier groups by looking up each item's modifierGroupIds in the cache, in the order
 * those ids are listed. Search builds a raw SQL condition from the query words and tag ids, then
 * filters and ranks the rows in memory. Stop-list and price updates rewrite stored rows inside
 * transactions, and modifier prices are written back into the cache.
 */
package com.telvavik.deliveryguru.data.repositories.menu

import androidx.sqlite.db.SimpleSQLiteQuery
import com.telvavik.deliveryguru.data.api.models.MenuGroup
import com.telvavik.deliveryguru.data.api.models.MenuResponse
import com.telvavik.deliveryguru.data.api.models.Modifier
import com.telvavik.deliveryguru.data.api.models.ModifierGroupJson
import com.telvavik.deliveryguru.data.database.AppDatabase
import com.telvavik.deliveryguru.data.database.MenuItem
import com.telvavik.deliveryguru.data.database.MenuItemDao
import com.telvavik.deliveryguru.data.repositories.TagsRepository
import com.telvavik.deliveryguru.entity.MenuStorageModel
import com.telvavik.deliveryguru.entity.ModifierGroup
import com.telvavik.deliveryguru.ui.checkout.CreateOrderError
import com.telvavik.deliveryguru.utils.DataFileCache
import com.telvavik.deliveryguru.utils.DataFileCacheFactory
import com.telvavik.deliveryguru.utils.Utils
import javax.inject.Inject
import timber.log.Timber

class MenuStorage @Inject constructor(
    private val tagsRepository: TagsRepository,
    cacheFactory: DataFileCacheFactory,
    private val database: AppDatabase,
    private val menuItemDao: MenuItemDao
) {
    /**
     * Reads made before any save get the default MenuStorageModel.
     */
    private val cache: DataFileCache<MenuStorageModel> = cacheFactory.create(
        name = "menu",
        type = MenuStorageModel::class.java,
        defaultValue = MenuStorageModel()
    )

    fun save(response: MenuResponse, stopListIds: List<Long>) {
        Saver(response, stopListIds).save()
    }

    fun allMenuGroups(): List<MenuGroup> = cache.dataSync.menuGroups

    fun allMenuItems() = menuItemDao.getAll().also {
        setModifiers(it)
    }

    private fun setModifiers(items: List<MenuItem>) {
        items.forEach { setModifiers(it) }
    }

    private fun setModifiers(item: MenuItem) {
        item.modifierGroups = getModifierGroups(item)
    }

    /**
     * Keeps the cached modifiers whose id the group lists, ordered by their position in that list.
     * For example, if the group lists [7, 3] and the cache holds 3 then 7, the result is 7, 3.
     * Listed ids that are not in the cache are dropped.
     */
    private fun getModifiers(modifierGroup: ModifierGroupJson): List<Modifier> =
        cache.dataSync.modifiers
            .filter { modifierGroup.modifiers.contains(it.id) }
            .sortedWith { o1, o2 -> modifierGroup.modifiers.indexOf(o1.id) - modifierGroup.modifiers.indexOf(o2.id) }

    /**
     * Groups are matched and ordered the same way as modifiers, using the item's modifierGroupIds.
     * Each group is rebuilt with its resolved modifiers.
     */
    private fun getModifierGroups(item: MenuItem): List<ModifierGroup> {
        val modifierGroupIds = item.modifierGroupIds
        return cache.dataSync.modifierGroups
            .filter { mg -> modifierGroupIds.contains(mg.id) }
            .sortedWith { o1, o2 -> modifierGroupIds.indexOf(o1.id) - modifierGroupIds.indexOf(o2.id) }
            .map {
                ModifierGroup(
                    it.id,
                    it.name,
                    it.label,
                    it.showImages,
                    it.selectionType,
                    it.maxCount,
                    it.minCount,
                    getModifiers(it)
                )
            }
    }

    fun getItem(id: Long) = menuItemDao.getItem(id)?.also { setModifiers(it) }

    fun getItems(ids: List<Long>) = menuItemDao.getAll(ids).also { setModifiers(it) }

    fun searchItems(query: String, tags: List<Long>): List<MenuItem> {
        // Tags must all be present. tagIds is stored as a JSON list such as [1,12], so its brackets
        // become commas and each tag matches as a whole id between commas.
        var queryWhere = tags.joinToString(" AND ") { "REPLACE(REPLACE(tagIds, '[', ','), ']', ',') LIKE ?" }
        // Lowercases the query and passes it through replaceRussianLetters. It then strips leading
        // whitespace and every quote character, and collapses runs of whitespace to a single
        // space. Quotes are stripped because the words are placed inside quoted SQL text.
        val normalized = Utils.replaceRussianLetters(query.lowercase())
            .replace("(^\\s+)|([\\'\\\"])".toRegex(), "")
            .replace("\\s\\s+".toRegex(), " ")
        // Each word becomes a quoted LIKE pattern, words joined with OR
        val search = normalized
            .replace("([^\\s]+)(\\s?)".toRegex(), "\"%$1%\"$2")
            .replace("\\s(?=\\\")".toRegex(), " OR ")

        // With both words and tags, the word condition is combined with the tag condition by AND.
        // With only words, just the word condition is used. For example, "pizza  hot" normalizes
        // to "pizza hot", and search becomes "%pizza%" OR "%hot%" with each word quoted.
        queryWhere = if (tags.isNotEmpty() && query.isNotEmpty()) {
            "(nameLowercase LIKE %s OR descriptionLowercase LIKE %s) "
                .format(search, search) + " AND (" + queryWhere + ")"
        } else if (query.isNotEmpty()) {
            "nameLowercase LIKE %s OR descriptionLowercase LIKE %s"
                .format(search, search)
        } else {
            // An empty query with no tags returns nothing instead of the whole table.
            if (tags.isEmpty()) return emptyList()
            queryWhere
        }
        Timber.d("query = SELECT * FROM menu WHERE $queryWhere")
        // Only the tags are bound: one "%,id,%" argument per placeholder, in tag order. The word
        // patterns are already written into the SQL text.
        val items = menuItemDao.searchItems(SimpleSQLiteQuery("SELECT * FROM menu WHERE $queryWhere", tags.map { "%,$it,%" }.toTypedArray())).let {
            sortSearchResults(normalized.split("\\s".toRegex()), it)
        }
        setModifiers(items)
        return items
    }

    /**
     * Drops hidden items and ranks the rest by how many tokens appear in the name, most first,
     * with ties in alphabetical order of name. It then keeps only items where every token appears
     * in the name or the description. When the query is empty, the single token is "", which every
     * string contains, so every non-hidden tag match is kept.
     */
    private fun sortSearchResults(tokens: List<String>, menuItems: List<MenuItem>): List<MenuItem> =
        menuItems
            .filter { !it.hidden }
            .sortedWith { i1, i2 ->
                val numberOfTokens1 = tokens.count { i1.nameLowercase.contains(it) }
                val numberOfTokens2 = tokens.count { i2.nameLowercase.contains(it) }
                if (numberOfTokens1 != numberOfTokens2) {
                    if (numberOfTokens1 > numberOfTokens2) -1 else 1
                } else i1.nameLowercase.compareTo(i2.nameLowercase)
            }
            .filter { m -> tokens.all { m.nameLowercase.contains(it) || m.descriptionLowercase.contains(it) } }

    fun updateStopList(stopListIds: List<Long>) {
        // Reads every row, sets its flag from the id list, and writes all rows back in one
        // transaction.
        database.runInTransaction {
            val items = menuItemDao.getAll()
            items.forEach { it.isInStopList = stopListIds.contains(it.id) }
            menuItemDao.insertAll(items)
        }
    }

    fun updatePrices(calculatedOrder: CreateOrderError.CalculatedOrder) {
        database.runInTransaction {
            for (item in calculatedOrder.cartItems) {
                val menuItem = menuItemDao.getItem(item.id)
                if (menuItem != null) {
                    menuItem.price = item.price
                    menuItemDao.insert(menuItem)
                }
                // Modifier prices are updated even when the cart item has no stored row.
                updateModifiersPrices(item.modifiers)
            }
        }
    }

    /**
     * Each matched modifier is removed and a copy with the new price is appended. This moves it to
     * the end of the cached list, which does not matter because getModifiers re-sorts by group
     * order.
     */
    private fun updateModifiersPrices(cartModifiers: List<CreateOrderError.Modifier>) {
        val data = cache.dataSync
        val mdf = data.modifiers.toMutableList()
        for (it in cartModifiers) {
            mdf.firstOrNull { item -> item.id == it.id }?.let { item ->
                mdf.remove(item)
                mdf.add(item.copy(price = it.price))
            }
        }
        cache.setData(data.copy(modifiers = mdf))
    }

    fun deleteItem(id: Long) {
        menuItemDao.delete(id)
    }

    private inner class Saver(
        private val response: MenuResponse,
        private val stopListIds: List<Long>
    ) {
        private val menuMapper = MenuMapper()

        fun save() {
            // The cache is written before the transaction, so a failed transaction leaves the new
            // cache alongside the old rows.
            cache.setData(
                MenuStorageModel(
                    menuGroups = response.menuGroups,
                    tags = response.tags,
                    modifiers = response.modifiers,
                    modifierGroups = response.modifierGroups
                )
            )
            database.runInTransaction {
                // Clearing the table first removes items that are missing from the new response.
                menuItemDao.deleteAll()
                saveItems()
                tagsRepository.saveTags(response.tags)
            }
        }

        fun saveItems() {
            // The position in the response is passed as the order, so the items keep the
            // response's ordering.
            response.menuItems.forEachIndexed { order, value ->
                val item = menuMapper.mapItem(value, order)
                item.isInStopList = stopListIds.contains(item.id)
                menuItemDao.insert(item)
            }
        }
    }
}
