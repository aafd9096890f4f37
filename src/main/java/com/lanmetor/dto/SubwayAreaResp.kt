/*
 * Pairs area groups with subway lines. Both lists are non-null, reassignable vars.
 */
package com.lanmetor.dto

import app.api.JsonField

class SubwayAreaResp(
    @JsonField("arealist")
    var areaList: List<AreaGroupResp>,
    @JsonField("subwaylist")
    var subwayList: List<SubwayLineResp>
)
