package com.prinonor.core.services.auth

/**
 * Account service of the app; AuthenticationImpl (Firebase) is the one implementation and callers
 * cast to it for the session members.
 */
interface Authentication
