/*
 * Fills XdHomeContentFragment's @Autowired field: inject casts the target to that fragment and
 * assigns the ToEnglishWord service looked up through ARouter.
 */
package com.brideza.banxue.homepage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.allalix.hfs.api.ToEnglishWord

class `XdHomeContentFragment$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException.
        val substitute = target as XdHomeContentFragment
        substitute.toEnglishWord = ARouter.getInstance().navigation(ToEnglishWord::class.java)
    }

}
