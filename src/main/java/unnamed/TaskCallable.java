/*
 * Runs one of three deferred jobs chosen by kind. Kind 0 submits a RunnableLambda wrapping a
 * callable and its future to a held executor and returns what submit returns; kind 1 fills the
 * given list from a blocking query on the work database, then returns database.x().e(id). Any
 * other kind passes the display, the point and the third value to jx4.a.
 */
package unnamed;

import android.graphics.Point;
import android.view.Display;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {

    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public TaskCallable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object call() {
        byte kind = this.kind;
        if (kind == 0) {
            ExecutorHolder executorHolder = (ExecutorHolder) this.first;
            Callable callable = (Callable) this.second;
            ResultFuture future = (ResultFuture) this.third;
            return executorHolder.executor.submit(new RunnableLambda(callable, future, (byte) 26));
        }
        if (kind != 1) {
            return yads.jx4.a((Display) this.first, (Point) this.second, (yads.jx4) this.third);
        }
        WorkManagerHolder holder = (WorkManagerHolder) this.first;
        ArrayList list = (ArrayList) this.second;
        String id = (String) this.third;
        WorkDatabase database = holder.database;
        WorkSpecDao dao = database.y();
        // performBlocking runs QueryLambda kind 19 with the id on the DAO's database; the list is
        // filled before the second lookup runs.
        list.addAll((List) CoroutineHelpers.performBlocking(dao.database, true, false, new QueryLambda(id, (byte) 19)));
        return database.x().e(id);
    }
}
