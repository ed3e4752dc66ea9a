package com.prinonor.core.services.remote

/**
 * Remote configuration and banners; RemoteConfigImpl (Firebase Remote Config) implements it.
 */
interface RemoteConfig
