package unnamed;

import org.jsoup.select.Evaluator;

/**
 * jsoup's selector evaluator (org.jsoup.select.Evaluator) under the name ComparisonPredicate (its
 * index evaluators) extends.
 */
public abstract class BasePredicate extends Evaluator {
}
