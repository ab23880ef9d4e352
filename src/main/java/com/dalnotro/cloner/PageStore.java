package com.dalnotro.cloner;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * The page database: the names of the stored pages. Every request runs on the store's own thread
 * and suspends its caller until the answer, or the failure, has come back.
 */
public final class PageStore extends SQLiteOpenHelper implements RequestHandler {
    public final Executor executor = ExecutorHolder.SINGLE_EXECUTOR;

    public PageStore(Context context, String name) {
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE pages (name TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private Object request(Continuation continuation, Callable<Object> work) {
        DispatchedTask waiter = PromiseHelper.toWaiter(Interception.intercept(continuation));
        executor.execute(() -> {
            Object result;
            try {
                result = work.call();
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            waiter.resumeWith(result);
        });
        return waiter.getResult();
    }

    /** Boolean: whether the page is stored. */
    public Object readPage(String name, Continuation continuation) {
        return request(continuation, () -> DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT COUNT(*) FROM pages WHERE name = ?", new String[]{name}) > 0);
    }

    /** Boolean: whether a session is already open on the store. */
    @Override
    public Object handleRequest(LambdaBase action) {
        return request(action, () -> getWritableDatabase().inTransaction());
    }

    /**
     * Runs block in a new session; the transaction is committed if the block succeeds and ended
     * either way, and action resumes with the block's outcome.
     */
    @Override
    public Object handleSessionRequest(SessionMode sourceDispatchers, RequestParams params, LambdaBase action) {
        DispatchedTask waiter = PromiseHelper.toWaiter(Interception.intercept(action));
        executor.execute(() -> {
            SQLiteDatabase db;
            try {
                db = getWritableDatabase();
                db.beginTransactionNonExclusive();
            } catch (Throwable e) {
                waiter.resumeWith(ResultKt.createFailure(e));
                return;
            }
            AsyncCallHelper.callAndComplete(params, new PageSession(this), new Continuation() {
                @Override
                public CoroutineContext getContext() {
                    return action.getContext();
                }

                @Override
                public void resumeWith(Object result) {
                    executor.execute(() -> {
                        Object outcome = result;
                        try {
                            if (!(result instanceof Failure)) {
                                db.setTransactionSuccessful();
                            }
                            db.endTransaction();
                        } catch (Throwable e) {
                            outcome = ResultKt.createFailure(e);
                        }
                        waiter.resumeWith(outcome);
                    });
                }
            });
        });
        return waiter.getResult();
    }
}
