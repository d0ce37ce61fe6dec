package com.allalix.hfs.check

class CheckReply(
        private val checkItems: List<CheckItem>,
        private val currCall: () -> Unit,
        private var extra: Any? = null,
        private var isAct: Boolean = false
) {

    /**
     * 检查队列索引
     */
    private var index: Int = 0

    /**
     * 处理检查, 如果检查队列完成或已响应则执行当前调用.
     */
    @Synchronized
    fun proceed() {
        // Runs the action once the index has passed every item, or as soon as any item calls
        // setAct(true), which skips the remaining items.
        if (index == checkItems.size || isAct) {
            currCall.invoke()
        } else {
            // The index is advanced before check runs, so a check that calls proceed from inside
            // itself reaches the next item, not the same one.
            checkItems[index++].check(this)
        }
    }

    /**
     * 附加数据
     */
    fun getExtra() = extra

    /**
     * Carries data from one item to the later ones in the same chain; this class never reads it.
     */
    fun setExtra(extra: Any?) {
        this.extra = extra
    }

    /**
     * 是否响应该事件
     */
    fun isAct() = isAct

    /**
     * Takes effect on the next proceed call, which then runs the action directly.
     */
    fun setAct(act: Boolean) {
        this.isAct = act
    }

    /**
     * The names the check items call: next runs the next item (see proceed), markHandled and
     * setResult record whether the item acted (see setAct), putResult and readResult carry data
     * to later items (see setExtra and getExtra).
     */
    fun next() = proceed()

    fun markHandled(act: Boolean) = setAct(act)

    fun setResult(act: Boolean) = setAct(act)

    fun putResult(extra: Any?) = setExtra(extra)

    fun readResult() = getExtra()
}
