package app.chat.quicktext

/**
 * 拉取首页热门小区时可带的回调；HomeViewModel.getHotSubdistrictList 接收它，目前不回调任何成员。
 */
interface QuickTextCallback
