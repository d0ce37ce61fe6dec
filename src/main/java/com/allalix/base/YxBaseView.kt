/*
 * View contract extending CommonView with a get and set pair for its presenter of type P.
 */
package com.allalix.base

interface YxBaseView<P> : CommonView {
  fun setPresenter(presenter: P)

  fun getPresenter(): P
}
