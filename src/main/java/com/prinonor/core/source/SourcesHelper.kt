package com.prinonor.core.source

import com.prinonor.billing.PremiumCheckerImpl
import com.prinonor.core.services.billing.PremiumChecker
import com.prinonor.data.parser.sites.RuSources
import com.prinonor.data.parser.sites.Source
import com.prinonor.data.preference.SharedPrefHelper

import java.util.ArrayList

class SourcesHelper(
    val sharedPrefHelper: SharedPrefHelper,
    val premiumChecker: PremiumChecker
) {
    fun getListSources() : List<Source> {
        // Полный доступ → все источники
        if (sharedPrefHelper.isFullAccess) return RuSources.RuFullSources
        // Проверяем кэш без блокировки: если он пуст, считаем,
        // что премиума нет
        return if ((premiumChecker as PremiumCheckerImpl).isPremium.replayCache.firstOrNull() == true) {
            RuSources.RuPremiumSources
        } else {
            RuSources.RuDefaultSources
        }
    }


    fun getSourceByID(sourceID : String) : Source {
        // Ищем источник по id в доступном списке; если его там нет,
        // возвращаем DUMMYSOURCE
        val list = getListSources()
        // Only IDs in the current tier's list match, so a lost premium gives DUMMYSOURCE. With
        // duplicate IDs, the first match wins.
        val source = list.firstOrNull { it.id == sourceID }
        return if (source != null) {
            // A stored domain replaces the url on a copy and returns early. Without a stored
            // domain, the source is returned as listed.
            sharedPrefHelper.getSourceDomain(sourceID)?.let { return source.copy(parseDomain = it) }
            source
        } else {
            RuSources.DUMMYSOURCE
        }
    }
}
