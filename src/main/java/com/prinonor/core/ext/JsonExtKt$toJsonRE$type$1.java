/*
 * Gson TypeToken keeping the List of ReportEntity element type for JSON conversion.
 */
package com.prinonor.core.ext;

import com.google.gson.reflect.TypeToken;
import com.prinonor.data.db.entity.report.ReportEntity;

import java.util.List;

public final class JsonExtKt$toJsonRE$type$1 extends TypeToken<List<? extends ReportEntity>> {
}
