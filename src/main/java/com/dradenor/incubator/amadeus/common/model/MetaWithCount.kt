package com.dradenor.incubator.amadeus.common.model

import kotlinx.serialization.Serializable

/**
 * Meta information for a collection, holding the count of the resources.
 * Also, if links is present, It will also be displayed in the meta property
 */
@Serializable
data class MetaWithCount(
    val count: Long,
    val links: Map<String, String>? = null
)
