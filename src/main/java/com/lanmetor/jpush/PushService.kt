/*
 * Subclasses the JPush common service without overrides, giving the app its own named service
 * class.
 */
package com.lanmetor.jpush

import cn.jpush.android.service.JCommonService

class PushService : JCommonService() {

}
