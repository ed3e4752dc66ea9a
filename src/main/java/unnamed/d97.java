package unnamed;

/**
 * The first parameter type of Evaluator.evaluate (ParseDocumentLambda also casts a value to it and stores it).
 * No file calls a member of it or tells more of it, so it has none.
 */
public abstract class d97 {
}
