/*
 * Performs one write of a single category through the CategoryDao's adapters: the insert adapter
 * for kind 0, the delete adapter for kind 1 and the update adapter for any other kind. Every
 * branch wraps its adapter call in its own transaction on the DAO's database and returns
 * Unit.INSTANCE, so the callable fits a Kotlin call site that expects no value.
 */
package app.dao;

import app.tasks.Category;

import kotlin.Unit;

import java.util.concurrent.Callable;

/** Inserts, deletes or updates a category in a transaction; kind selects the operation. */
public final class CategoryWriteCallable implements Callable<Unit> {

    public final int kind;
    public final CategoryDao dao;
    public final Category category;

    public CategoryWriteCallable(CategoryDao dao, Category category, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.category = category;
    }

    @Override
    public final Unit call( ) {
        switch (this.kind) {
            case 0: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.insertAdapter.insert(category);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If the adapter throws, setTransactionSuccessful is skipped and
                    // endTransaction in this finally rolls the write back; the delete and update
                    // branches behave the same way.
                    this.dao.database.endTransaction();
                }
            }
            case 1: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.deleteAdapter.handle(category);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            }
            default: {
                this.dao.database.beginTransaction();
                try {
                    this.dao.updateAdapter.handle(category);
                    this.dao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    this.dao.database.endTransaction();
                }
            }
        }
    }
}
