package com.prinonor.core.services.auth;

/**
 * Marker interface with no members, so it declares nothing to implement.
 */
public interface Authorization {
}
