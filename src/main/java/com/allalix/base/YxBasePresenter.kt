/*
 * Presenter contract exposing its view, which may be a YxBaseView of any presenter type.
 */
package com.allalix.base

interface YxBasePresenter<V : YxBaseView<*>> {
  val view: V
}
