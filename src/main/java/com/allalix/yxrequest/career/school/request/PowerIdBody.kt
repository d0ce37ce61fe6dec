/*
 * Serializable wrapper around one non-nullable integer id that defaults to zero.
 */
package com.allalix.yxrequest.career.school.request

import java.io.Serializable

class PowerIdBody(
    var power_id: Int = 0//传入的权益id
) : Serializable
