package com.prinonor.core.services.app

/**
 * In-app update service; AppUpdateImpl (Play app update) implements it.
 */
interface AppUpdate
