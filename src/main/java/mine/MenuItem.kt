package mine

/**
 * The id picks the action in MineFragment.MenuClickListener, so ids must stay unique.
 */
class MenuItem(
    val id: Int, //id
    val iconRes: Int, //图标资源id
    val text: String //显示的文字
)
