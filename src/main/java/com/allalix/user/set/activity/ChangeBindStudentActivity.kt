/*
 * Hosts ChooseChildFragment, passing on the linked children this screen was started with under the
 * same key, and waits for confirmChild. confirmChild opens NewBindStudentActivity in change mode
 * with the chosen child and then finishes, so going back from the bind screen skips this one.
 */
package com.allalix.user.set.activity

import android.content.Intent
import android.os.Bundle
import com.allalix.hfs.base.BaseActivity
import com.allalix.user.R
import com.allalix.user.bind.activity.NewBindStudentActivity
import com.allalix.user.set.fragment.ChooseChildFragment
import com.allalix.yxrequest.enums.StudentType
import com.allalix.yxrequest.userCenter.entity.RelatedStudents

/**
 * Change the bound child: pick which of the linked children to replace (ChooseChildFragment, given
 * "param_bind_students"), then bind the new one on the bind screen (NewBindStudentActivity in change mode).
 */
class ChangeBindStudentActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_change_bind_student)
        // The back icon goes through onBackPressed rather than finish, so the normal back handling
        // applies.
        findViewById<android.view.View>(R.id.iv_change_bind_back).setOnClickListener { onBackPressed() }
        val fragment = ChooseChildFragment()
        fragment.arguments = Bundle().apply {
            putSerializable("param_bind_students", intent.getSerializableExtra("param_bind_students"))
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.fl_change_bind, fragment)
                .commitAllowingStateLoss()
    }

    fun confirmChild(student: RelatedStudents) {
        // Only a child whose isVirtual equals the VIRTUALSTUDENT value passes its studentId as the
        // virtual id; for any other child null is sent.
        val virtualId = if (student.isVirtual == StudentType.VIRTUALSTUDENT.getValue()) student.studentId else null
        startActivity(Intent(this, NewBindStudentActivity::class.java)
                .putExtra(NewBindStudentActivity.keyChangeBindStudent, student)
                .putExtra(NewBindStudentActivity.keyIsChangeBind, true)
                .putExtra(NewBindStudentActivity.keyVirtualStudentId, virtualId)
                .putExtra(NewBindStudentActivity.isInUserCenter, NewBindStudentActivity.sourceUserCenter))
        finish()
    }
}
