package model

/**
 * 问答列表的排序/筛选标签：name 显示在分类按钮上，id 作为请求的 tag_id。
 */
data class SortFilter(val name: String, val id: Int)
