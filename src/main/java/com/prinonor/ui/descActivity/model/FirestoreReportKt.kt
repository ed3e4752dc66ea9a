/*
 * Maps Firestore models to one another and to local database entities, so a report can become a
 * banned entry and that entry a report row.
 */
package com.prinonor.ui.descActivity.model

import com.prinonor.data.db.entity.piracy.PiracyEntity
import com.prinonor.data.db.entity.report.ReportEntity

/**
 * Only id, url and name carry over; every other report field is dropped.
 */
fun FirestoreReport.toFirestoreBanned(): FirestoreBanned =
    FirestoreBanned(
        id = this.id,
        url = this.url,
        name = this.name
    )

fun FirestoreLicensed.toPiracyEntity(): PiracyEntity =
    PiracyEntity(
        id = this.id,
        names = this.names,
        dirs = this.dirs
    )

/**
 * orEmpty stores a missing value as an empty string.
 */
fun FirestoreBanned.toReportEntity(): ReportEntity =
    ReportEntity(
        id = this.id,
        name = this.url.orEmpty(),
        reason = this.name.orEmpty()
    )
