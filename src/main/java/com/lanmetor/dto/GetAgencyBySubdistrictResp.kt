package com.lanmetor.dto

import xa.c_2

/**
 * Carries only the agency user id, declared non-null, unlike OtherAgencyInfo's.
 */
class GetAgencyBySubdistrictResp(
    @c_2("agency_user_id")
    val agencyUserId: String
)
