/*
 * Pairs an integer view type with an arbitrary, mutable data payload.
 */
package app.group

data class GroupEntity(
    var viewType: Int,
    var data: Any
)
