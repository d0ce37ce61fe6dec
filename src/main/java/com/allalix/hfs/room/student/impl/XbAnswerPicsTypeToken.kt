/*
 * Gson type token capturing a list of string lists, used to parse stored xbAnswerPics JSON.
 */
package com.allalix.hfs.room.student.impl

import com.google.gson.reflect.TypeToken

internal class XbAnswerPicsTypeToken:TypeToken<List<List<String>>>() {
}
