/*
 * Toast callback for favorite results: "1" means the item was added, and any other value,
 * including null, means it was removed.
 */
package app.util

import toast.ToastUtils

object FavoriteToggleCallback : (String?, String?) -> Unit{
    override fun invoke(p1: String?, p2: String?) {
        showFavoriteToast(p1, p2)

    }

    /**
     * 根据返回结果展示收藏或取消收藏成功提示
     */
    private fun showFavoriteToast(result: String?, msg: String?) {
        if (result == "1") {
            ToastUtils.show("收藏成功！")
        } else {
            ToastUtils.show("取消收藏成功！")
        }
    }
}
