/*
 * Response carrying one nullable string read from JSON key operator_wx_no.
 */
package com.lanmetor.dto

import app.api.JsonField

class AllotUserWayResp(@JsonField("operator_wx_no") val operatorWxNo: String?)
