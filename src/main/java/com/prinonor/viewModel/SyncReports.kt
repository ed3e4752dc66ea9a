/*
 * Reconciles stored reports with the cloud list by URL. Matched entries are removed from a working
 * copy, so the stored reports left over are deleted and the unmatched cloud reports are inserted.
 */
package com.prinonor.viewModel

import com.prinonor.cloudDb.CloudDatabaseImpl
import com.prinonor.data.db.entity.report.ReportEntity

// Stored reports absent from the cloud list are deleted; cloud reports not yet stored are inserted
suspend fun MainViewModel.syncReports() {
    val cloudReports = (this.cloudDatabase as CloudDatabaseImpl).localReportList
    val storedReports = this.databaseRepository.readReportList().toMutableList()
    val newReports = mutableListOf<ReportEntity>()

    for (report in cloudReports) {
        var index = -1
        // Only the first stored entry with the same URL is matched, so a duplicate stays in the
        // copy and is deleted.
        for (i in storedReports.indices) {
            if (storedReports[i].url == report.url) {
                index = i
                break
            }
        }
        if (index != -1) {
            storedReports.removeAt(index)
        } else {
            // For example, with stored a, b and cloud b, c, report c is inserted with 0L as its
            // second field and a is deleted.
            newReports.add(ReportEntity(report.url, 0L, report.name))
        }
    }

    storedReports.forEach { this.databaseRepository.deleteReport(it.url) }
    newReports.forEach { this.databaseRepository.insertReport(it) }
}
