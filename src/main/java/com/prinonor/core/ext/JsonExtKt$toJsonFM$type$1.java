/*
 * Gives Gson the full List of FavoriteAndManga type, element type included, for JSON conversion.
 */
package com.prinonor.core.ext;

import com.google.gson.reflect.TypeToken;
import com.prinonor.data.db.relations.FavoriteAndManga;

import java.util.List;

public final class JsonExtKt$toJsonFM$type$1 extends TypeToken<List<? extends FavoriteAndManga>> {
}
