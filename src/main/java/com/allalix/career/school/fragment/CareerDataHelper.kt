/*
 * Declares CareerDataHelper, an empty class with no members or body.
 */
package com.allalix.career.school.fragment

class CareerDataHelper
