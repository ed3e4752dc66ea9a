package com.prinonor.ui.base.model

import com.prinonor.data.db.entity.collection.CollectionEntity

fun Collection.toEntity(): CollectionEntity = CollectionEntity(id, rusName, engName)

fun CollectionEntity.toModel(): Collection = Collection(id, rusName, engName)
