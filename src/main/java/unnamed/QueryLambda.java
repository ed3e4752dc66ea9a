package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged Room query blocks (the block handed to performSuspending with its connection). Kind 5: the
 * manga detail view model's write in a transaction with the manga id (CoroutineTask kind 19), whose
 * caller drops the result. The query bodies are not in the files: this block runs no statement and
 * returns Unit.
 */
public final class QueryLambda implements Function1<SQLiteConnection, Object> {
    public final byte kind;
    public final long id;

    public QueryLambda(byte kind, long id) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object invoke(SQLiteConnection connection) {
        return Unit.INSTANCE;
    }
}
