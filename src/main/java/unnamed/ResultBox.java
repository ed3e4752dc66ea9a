package unnamed;

/**
 * A box around one value: a finished job's value or its ResultFailure (CoroutineTaskRunner kind 5),
 * or the slot a request handler fills with the PlanRepository (LambdaHandler kind 26).
 */
public final class ResultBox {
    public Object value;

    public ResultBox(Object value) {
        this.value = value;
    }
}
