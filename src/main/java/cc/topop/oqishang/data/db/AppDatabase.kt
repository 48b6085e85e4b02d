/*
 * Keeps three SQLite tables behind one open helper, which init must create before any table is
 * read or written. Each Table owns a LiveData that loads on the first liveData call and reloads
 * the whole table after each write. Writes run on Dispatchers.IO inside one transaction and store
 * rows as upserts keyed by the primary key. The accessors at the end hand out the same three table
 * objects, some under several names.
 */
package cc.topop.oqishang.data.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cc.topop.oqishang.bean.responsebean.Machine
import cc.topop.oqishang.data.db.entity.CabinetInfo
import cc.topop.oqishang.data.db.entity.GachaInfo
import cc.topop.oqishang.data.db.entity.SearchHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The app's local tables (SQLite): search history, the cabinet lock state and the machine like
 * state. Each table is also a LiveData list, newest change first, refreshed after every write.
 */
object AppDatabase {
    /**
     * Set only by init; touching any table earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var helper: SQLiteOpenHelper

    fun init(context: Context) {
        // The application context is used, so the helper holds no activity.
        helper = object : SQLiteOpenHelper(context.applicationContext, "oqishang.db", null, 1) {
            override fun onCreate(db: SQLiteDatabase) {
                // query is the primary key, so saving the same word again replaces its row instead
                // of adding a second one.
                db.execSQL("CREATE TABLE search_history (query TEXT PRIMARY KEY)")
                // Booleans are stored as INTEGER 0 or 1 and read back as nonzero means true.
                db.execSQL("CREATE TABLE cabinet_info (cabinet_id TEXT PRIMARY KEY, is_protect INTEGER, is_selling INTEGER)")
                db.execSQL("CREATE TABLE gacha_info (gacha_id TEXT PRIMARY KEY, gacha_like INTEGER, gacha_like_count INTEGER)")
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
    }

    /** One table: rows read newest first (a replaced row gets a new rowid) into [rows]. */
    abstract class Table<T>(private val name: String) {
        /**
         * Stays null until the first list is posted; liveData uses that to decide whether to load.
         */
        private val rows = MutableLiveData<List<T>>()

        /**
         * Reads columns by index, in the order the CREATE TABLE statement gives them.
         */
        abstract fun read(c: Cursor): T

        /**
         * A call made before any list has been posted triggers a synchronous read on the caller's
         * thread; every caller gets the same LiveData.
         */
        fun liveData(): LiveData<List<T>> = rows.also { if (it.value == null) refresh() }

        /**
         * If block throws, endTransaction runs without setTransactionSuccessful, so all its
         * changes roll back and refresh is skipped.
         */
        fun write(scope: CoroutineScope, block: (SQLiteDatabase) -> Unit) {
            scope.launch(Dispatchers.IO) {
                helper.writableDatabase.let { db -> db.beginTransaction(); try { block(db); db.setTransactionSuccessful() } finally { db.endTransaction() } }
                refresh()
            }
        }

        fun replace(db: SQLiteDatabase, values: ContentValues) {
            // REPLACE deletes the row with the same key and inserts a new one, which gets a fresh
            // rowid and moves to the front.
            db.insertWithOnConflict(name, null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        /**
         * postValue lets this run on the IO thread and delivers the list to observers on the main
         * thread.
         */
        private fun refresh() {
            // Example: saving "a", then "b", then "a" again leaves the rowids a=3 and b=2, so the
            // list is [a, b].
            helper.readableDatabase.query(name, null, null, null, null, null, "rowid DESC").use { c ->
                rows.postValue(List(c.count) { c.moveToPosition(it); read(c) })
            }
        }
    }

    class SearchHistoryRepository : Table<SearchHistory>("search_history") {
        override fun read(c: Cursor) = SearchHistory(c.getString(0))
        fun getAll(): LiveData<List<SearchHistory>>? = liveData()
        fun insert(scope: CoroutineScope, item: SearchHistory) =
            write(scope) { replace(it, ContentValues().apply { put("query", item.query) }) }
        /**
         * Removes every row; the following refresh posts an empty list.
         */
        fun clearAll(scope: CoroutineScope) = write(scope) { it.delete("search_history", null, null) }
    }

    class CabinetInfoRepository : Table<CabinetInfo>("cabinet_info") {
        override fun read(c: Cursor) = CabinetInfo(c.getString(0), c.getInt(1) != 0, c.getInt(2) != 0)
        fun cabinetInfos(): LiveData<List<CabinetInfo>>? = liveData()
        fun saveCabinetInfo(scope: CoroutineScope, info: CabinetInfo) = write(scope) {
            replace(it, ContentValues().apply {
                put("cabinet_id", info.cabinet_id); put("is_protect", info.is_protect); put("is_selling", info.is_selling)
            })
        }
    }

    class GachaRepository : Table<GachaInfo>("gacha_info") {
        /**
         * The like count is stored and read as a plain integer.
         */
        override fun read(c: Cursor) = GachaInfo(c.getString(0), c.getInt(1) != 0, c.getInt(2))
        private fun put(db: SQLiteDatabase, info: GachaInfo) = replace(db, ContentValues().apply {
            put("gacha_id", info.gacha_id); put("gacha_like", info.gacha_like); put("gacha_like_count", info.gacha_like_count)
        })
        fun updateGachaInfo(scope: CoroutineScope, info: GachaInfo) = write(scope) { put(it, info) }
        /**
         * All machines go in one transaction with one refresh; each overwrites that id's row with
         * it.is_favorite and it.favorite.
         */
        fun saveMachines(machines: List<Machine>, scope: CoroutineScope) = write(scope) { db ->
            machines.forEach { put(db, GachaInfo(it.id.toString(), it.is_favorite, it.favorite)) }
        }
    }

    /**
     * Single instances, so every caller of a table observes one shared LiveData.
     */
    private val searchHistory = SearchHistoryRepository()
    private val cabinetInfo = CabinetInfoRepository()
    private val gacha = GachaRepository()

    fun searchHistoryRepository() = searchHistory
    /**
     * cabinetInfoRepository, cabinetRepository and cabinetDao all return this same object.
     */
    fun cabinetInfoRepository() = cabinetInfo
    fun cabinetRepository() = cabinetInfo
    fun cabinetDao() = cabinetInfo
    fun gachaRepository() = gacha
    fun getInstance() = this
    fun saveGachaInfo(scope: CoroutineScope, info: GachaInfo) = gacha.updateGachaInfo(scope, info)
    /**
     * The same LiveData that gachaRepository().liveData() returns.
     */
    fun getGachaInfoList(): LiveData<List<GachaInfo>>? = gacha.liveData()
}
