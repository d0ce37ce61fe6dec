/*
 * Lets the user pick one of exactly two related students passed under "param_bind_students" and
 * hands the pick to ChangeBindStudentActivity.confirmChild when the commit button is tapped. The
 * student whose id matches the stored current student id is preselected. The two row bars toggle
 * the pair of check icons and update chooseChild, the one selection that all handlers share. If
 * the list is missing or its size is not two, the fragment builds a RelatedStudents from the
 * stored current student, removes itself and confirms that student at once.
 */
package com.allalix.user.set.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.hfs.utils.extensions.removeFragment
import com.allalix.user.R
import com.allalix.user.set.activity.ChangeBindStudentActivity
import com.allalix.utils.extensions.onClick
import com.allalix.yxrequest.enums.StudentType
import com.allalix.yxrequest.userCenter.entity.RelatedStudents
import kotlinx.android.synthetic.main.fragment_choose_child.*

class ChooseChildFragment : BaseFragment() {
    // Assigned in onActivityCreated before any click handler can run, either to one of the two
    // children or to a record built from stored preferences.
    private lateinit var chooseChild: RelatedStudents
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Default highlight, so the first row shows as chosen when the stored id matches neither
        // child.
        firstChildCheckIv.isSelected = true
        val children =
            arguments?.getSerializable("param_bind_students") as? ArrayList<RelatedStudents>
        // Only a list of exactly two takes this branch; a list of one or three goes to the else
        // branch just as a null one does.
        if (children != null && children.size == 2) {
            // Default pick, matching the highlight set above.
            chooseChild = children!![0]
            firstChildNameTv.text = children!![0].studentName
            secondChildNameTv.text = children!![1].studentName
            // Example: if the stored id equals the second child's id, the second icon is selected
            // and chooseChild becomes children[1]; if it equals neither, the first child stays
            // chosen.
            val currentStudentId = HfsCommonPref.getStudentId()
            if (currentStudentId == children[0].studentId) {
                firstChildCheckIv.isSelected = true
                secondChildCheckIv.isSelected = false
                chooseChild = children!![0]
            } else if (currentStudentId == children[1].studentId) {
                firstChildCheckIv.isSelected = false
                secondChildCheckIv.isSelected = true
                chooseChild = children!![1]
            }
        } else {
            // No pair of children to choose from: take the current student and leave this screen
            val students = RelatedStudents()
            students.studentName = HfsCommonPref.getStudentName()
            students.studentId = HfsCommonPref.getStudentId()
            students.changeBindTime = HfsCommonPref.getChangeBindTime()
            // Stores the enum's value, chosen from the stored real or virtual flag.
            students.isVirtual =
                (if (HfsCommonPref.isRealStudent()) StudentType.REALSTUDENT else StudentType.VIRTUALSTUDENT).getValue()
            chooseChild = students
            (requireActivity() as? ChangeBindStudentActivity)?.run {
                // The fragment is removed before the student is confirmed; with the safe cast,
                // nothing happens when another activity hosts it.
                supportFragmentManager.removeFragment(this@ChooseChildFragment)
                confirmChild(chooseChild)
            }
        }
        // Both row handlers index children directly and rely on the two-element list from the
        // branch above.
        firstChildBar.onClick {
            firstChildCheckIv.isSelected = true
            secondChildCheckIv.isSelected = false
            chooseChild = children!![0]
        }
        secondChildBar.onClick {
            firstChildCheckIv.isSelected = false
            secondChildCheckIv.isSelected = true
            chooseChild = children!![1]
        }
        // Confirms whatever chooseChild holds at the moment of the tap.
        commitBtn.onClick {
            (requireActivity() as? ChangeBindStudentActivity)?.run {
                confirmChild(chooseChild)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_choose_child, container, false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
