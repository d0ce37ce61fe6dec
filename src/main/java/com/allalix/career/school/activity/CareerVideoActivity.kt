/*
 * Lists the sections of one career school menu by hosting CareerVideoFragment after the career
 * account loads. The menu id and type come from the launch extras.
 */
package com.allalix.career.school.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.school.fragment.CareerVideoFragment

/**
 * The sections of one career school menu (e.g. a video course), listed by CareerVideoFragment once the
 * career account (which sections the career VIP opens) is loaded.
 */
class CareerVideoActivity : SimpleQueryActivity() {

    companion object {
        private const val KEY_ID = "key_id"
        private const val KEY_TYPE = "key_type"
        private const val KEY_NAME = "key_name"

        fun start(context: Context?, id: String?, type: Int, name: String?) {
            context ?: return
            context.startActivity(Intent(context, CareerVideoActivity::class.java)
                    .putExtra(KEY_ID, id)
                    .putExtra(KEY_TYPE, type)
                    .putExtra(KEY_NAME, name))
        }

        /**
         * Same as start, with functionType passed as the type extra.
         */
        fun gotoActivity(context: Context?, id: String?, functionType: Int, name: String?) =
                start(context, id, functionType, name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(intent.getStringExtra(KEY_NAME) ?: "")
        useContainer()
        // The id may be null, and the type defaults to 0 when the extra is missing. Both go
        // unchanged to the fragment.
        withCareerAccount { showFragment(CareerVideoFragment.newInstance(intent.getStringExtra(KEY_ID), intent.getIntExtra(KEY_TYPE, 0))) }
    }
}
