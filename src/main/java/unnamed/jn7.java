package unnamed;

/**
 * What a document-parsing lambda (ParseDocumentLambda kind 13) hands to FlowOperator kind 14, which
 * calls a() when loading is turned on, before the running load is cancelled. Its class and a()'s body
 * are in no file, so a() does nothing.
 */
public final class jn7 {
    public final void a() {
    }
}
