/*
 * Gson TypeToken keeping List of PiracyEntity so that each element parses as PiracyEntity.
 */
package com.prinonor.core.ext;

import com.google.gson.reflect.TypeToken;
import com.prinonor.data.db.entity.piracy.PiracyEntity;

import java.util.List;

public final class JsonExtKt$toPiracyList$type$1 extends TypeToken<List<? extends PiracyEntity>> {
}
