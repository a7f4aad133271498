package app.reminders.flow;

import androidx.lifecycle.I_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;
import quavono.products.listmaster.data.databases.ListDatabase_Impl;
import common.ChunkedQuery;
import app.dao.CategoryDao;
import app.dao.DaoQueryCallable;
import app.reminders.repo.ReminderScheduler;
import sql.RoomSqlQuery;
import app.tasks.Category;

public final class CategoryViewModel extends ViewModel {

    public final ReminderScheduler repository;
    /**
     * categories is the same object as categoriesMutable, so values set through addCategory appear
     * on it.
     */
    public final I_2 categoriesMutable;
    public final I_2 categories;

    public CategoryViewModel(final ReminderScheduler repository) {
        super();
        this.repository = repository;
        this.categoriesMutable = new I_2();
        this.categories = categoriesMutable;
    }

    public final androidx.lifecycle.i getCategories() {
        final CategoryDao categoryDao = repository.categoryDao;
        // The second argument of acquire is the number of ? placeholders, which is 0 here.
        final RoomSqlQuery query = RoomSqlQuery.acquire("select * from categories order by priority", 0);
        final String[] tables = {"categories"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 4);
        return W_2.b(ChunkedQuery.createFlow((ListDatabase_Impl) categoryDao.database, false, tables, callable));
    }

    public final androidx.lifecycle.i getTasksByCategory(final int i, final boolean b) {
        final CategoryDao categoryDao = repository.categoryDao;
        // ticked is bound as 1 for true and 0 for false; bind indexes start at 1.
        final RoomSqlQuery query = RoomSqlQuery.acquire("select * from tasks where category_id = ? and ticked = ?", 2);
        query.bindLong(1, i);
        query.bindLong(2, (long) (b ? 1 : 0));
        // Lists every table whose changes should re-run this query, even though the SQL reads only
        // tasks.
        final String[] tables = {"categories", "reminders", "tasks"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 0);
        return W_2.b(ChunkedQuery.createFlow((ListDatabase_Impl) categoryDao.database, true, tables, callable));
    }

    public final androidx.lifecycle.i getCategory(final int i) {
        final CategoryDao categoryDao = repository.categoryDao;
        // Follows the single row whose id is bound below; the int id is widened to long.
        final RoomSqlQuery query = RoomSqlQuery.acquire("select * from categories where id = ?", 1);
        query.bindLong(1, i);
        final String[] tables = {"categories"};
        final DaoQueryCallable callable = new DaoQueryCallable(categoryDao, query, 3);
        return W_2.b(ChunkedQuery.createFlow((ListDatabase_Impl) categoryDao.database, false, tables, callable));
    }

    /**
     * Sets the category as the current value of categoriesMutable, which categories shares.
     */
    public final void addCategory(Category category) {
        this.categoriesMutable.h(category);
    }
}
