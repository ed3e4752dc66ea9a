package unnamed

import com.prinonor.data.db.entity.piracy.PiracyEntity

/** An entry of the cloud "report/licensed" list: the piracy table's row (id, names, dirs). */
typealias PiracyRecordId = PiracyEntity
