package unnamed

import com.prinonor.data.db.entity.report.ReportEntity

/** An entry of the cloud "report/banned" list: the report table's row (id, url, name). */
typealias BannedEntry = ReportEntity
