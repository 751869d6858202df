package model

import kotlinx.serialization.Serializable

/** One partnership of an innings: the pair, the wicket it was for, and its runs (balls). */
@Serializable
class PartnershipItem(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
)
