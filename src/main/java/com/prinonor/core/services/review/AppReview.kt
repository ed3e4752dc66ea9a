package com.prinonor.core.services.review

/**
 * In-app review service; AppReviewImpl (Play review) implements it.
 */
interface AppReview
