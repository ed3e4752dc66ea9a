package unnamed

// Each step hands the pipeline's state to the block: a fresh scope with the subject,
// the context with the subject, or the context with a way to proceed.
fun subjectStep(block: suspend (StepScope, Any?) -> Unit): suspend (PipelineStep, StepInput) -> Unit =
    { step, _ -> block(StepScope(), step.subject) }

/**
 * A subject that is not a StepPayload throws ClassCastException.
 */
fun payloadStep(block: suspend (Any?, StepPayload) -> Unit): suspend (PipelineStep, Any?) -> Unit =
    { step, _ -> block(step.context, step.subject as StepPayload) }

/**
 * The step proceeds only if the block calls the function it is given.
 */
fun proceedStep(block: suspend (Any?, suspend () -> Any?) -> Unit): suspend (PipelineStep, Any?) -> Unit =
    { step, _ -> block(step.context, step::proceed) }
