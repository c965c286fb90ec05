/*
 * Answers a stored-event question for one transport context, chosen by kind. Kind 0 runs inside a
 * database transaction; every other kind passes an A6.k_2 built with 5 and the event to the
 * store's c method and returns that result as an Iterable.
 */
package app.sync;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Critical section run for an uploader; kind 0 reports whether any event is stored for the transport context.
 */
public final class ContextEventCheck implements C6.b {
    public final int kind;
    public final A6.m_2 manager;
    public final u6.i_2 event;

    /**
     * The third argument becomes kind, so 0 selects the existence check.
     */
    public ContextEventCheck(A6.m_2 manager, u6.i_2 event, int params) {
        this.kind = params;
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final Object S() {
        SQLiteDatabase db;
        switch (kind) {
            case 0:
                u6.i_2 event = this.event;
                B6.j_2 store = (B6.j_2) this.manager.c;
                db = store.a();
                db.beginTransaction();

                Boolean result;
                try {
                    Long contextId = B6.j_2.b(db, event);
                    // Without a context row no events can refer to it, so the answer is false and
                    // the events table is never queried.
                    if (contextId == null) {
                        result = Boolean.FALSE;
                    } else {
                        SQLiteDatabase readDb = store.a();
                        Cursor cursor = readDb.rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1",
                                new String[]{contextId.toString()});

                        try {
                            // True when at least one row matched; with LIMIT 1 a context holding
                            // 40 events and one holding 1 both give true.
                            result = cursor.moveToNext();
                        } finally {
                            cursor.close();
                        }
                    }

                    db.setTransactionSuccessful();
                    return result;
                } finally {
                    db.endTransaction();
                }
            default:
                B6.j_2 store2 = (B6.j_2) this.manager.c;
                store2.getClass();
                return (Iterable) store2.c(new A6.k_2(store2, 5, this.event));
        }
    }
}
