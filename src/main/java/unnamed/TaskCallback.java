package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function passed as a Play services OnSuccessListener (the adapter Kotlin builds for a
 * lambda given as that listener): each result is handed to the function.
 */
public final class TaskCallback implements OnSuccessListener {
    public final Function1 function;
    public final byte kind;

    public TaskCallback(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        function.invoke(result);
    }
}
