package app.agent

/**
 * 经纪人列表里"一键找房"卡片的占位条目，MultiTypeAdapter 按它的类型选 FindHouseCardAdapter。
 */
object OneKeyFindHouseItem
