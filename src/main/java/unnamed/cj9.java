package unnamed;

/**
 * The payload FlowOperator kind 24 hands to op5.a. FlowOperator calls no members; ProviderUtilsKt's
 * getProviderInfo reads a and t, whose types it does not show, so they are not written here.
 */
public class cj9 {
}
