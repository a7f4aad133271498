/*
 * View model that exposes category and task queries as LiveData built from Room flows, each
 * re-emitting when its listed tables change. Every getter call acquires a fresh query and builds a
 * new flow, so repeated calls yield separate LiveData objects. categories is the same object as
 * categoriesMutable, so values set through addCategory or selectCategory reach its observers.
 */
package app.reminders.flow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;
import androidx.room.CoroutinesRoom;
import app.dao.CategoryDao;
import app.dao.DaoQueryCallable;
import app.reminders.repo.ReminderScheduler;
import androidx.room.RoomSQLiteQuery;
import app.tasks.Category;

public final class CategoryViewModel extends ViewModel {

    public final ReminderScheduler repository;
    public final MutableLiveData categoriesMutable;
    /**
     * Alias of categoriesMutable, not a separate stream.
     */
    public final MutableLiveData categories;

    public CategoryViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
        this.categoriesMutable = new MutableLiveData();
        this.categories = categoriesMutable;
    }

    public final LiveData getCategories() {
        final CategoryDao categoryDao = repository.categoryDao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from categories order by priority", 0);
        // Room re-runs the query whenever any table in this list changes.
        final String[] tables = {"categories"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 4);
        // false runs the query outside a transaction; the cast requires the DAO's database to be a
        // ListDatabase_Impl.
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) categoryDao.database, false, tables, callable));
    }

    public final LiveData getTasksByCategory(final int categoryId, final boolean ticked) {
        final CategoryDao categoryDao = repository.categoryDao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from tasks where category_id = ? and ticked = ?", 2);
        // SQLite parameters are numbered from 1.
        query.bindLong(1, categoryId);
        // ticked is compared as an integer, so true binds 1 and false binds 0.
        query.bindLong(2, (long) (ticked ? 1 : 0));
        // Lists categories and reminders besides tasks, so the result also refreshes when either
        // of those changes.
        final String[] tables = {"categories", "reminders", "tasks"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 0);
        // true runs this query inside a transaction.
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) categoryDao.database, true, tables, callable));
    }

    public final LiveData getCategory(final int id) {
        final CategoryDao categoryDao = repository.categoryDao;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from categories where id = ?", 1);
        query.bindLong(1, id);
        final String[] tables = {"categories"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 3);
        return FlowLiveDataConversions.asLiveData(CoroutinesRoom.createFlow((ListDatabase_Impl) categoryDao.database, false, tables, callable));
    }

    public final void addCategory(Category category) {
        // LiveData.setValue must run on the main thread; observers of categories then receive this
        // category.
        this.categoriesMutable.setValue(category);
    }

    /**
     * The name the Today screen uses: makes the category the selected one, as addCategory does.
     */
    public final void selectCategory(Category category) {
        addCategory(category);
    }
}
