package media

/**
 * A titled group in a PhotoGridView. Headers are compared by identity, so two groups may share a
 * title.
 */
class GroupHeader(var title: String)
