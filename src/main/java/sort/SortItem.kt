package sort

/**
 * 排序选项：orderByField 是经纪人列表请求的排序值，name 是排序标签上的文字。
 */
data class SortItem(val orderByField: Long, val name: String)
