/*
 * Binds a student by region, school, name and ID card number. An area picker, a grade picker and a
 * school chooser activity fill the form. submitSchoolBind validates it and asks the presenter to
 * query matching students, and showStudents shows them for the user to pick one. bindStep decides
 * what happens to the pick: step 1 binds it directly, while the change-bind and virtual-student
 * steps go through showHint. In the virtual case, the id saved there is written to preferences
 * when a BindSuccEvent arrives on the main thread, and the presenter then completes the binding.
 */
package com.allalix.user.bind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.event.BindSuccEvent;
import com.allalix.hfs.utils.RecyclerViewUtils;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.dialog.YxBottomSchoolDialog;
import com.allalix.user.R;
import com.allalix.user.bind.activity.BindChoiceSchoolActivity;
import com.allalix.user.bind.activity.BindLoadingActivity;
import com.allalix.user.bind.activity.NewBindStudentActivity;
import com.allalix.user.bind.adapter.StudentSelectAdapter;
import com.allalix.user.bind.presenter.BindBySchoolContract;
import com.allalix.user.bind.presenter.BindBySchoolPresenter;
import com.allalix.utils.ListUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxrequest.regions.entity.Province;
import com.allalix.yxrequest.regions.entity.School;
import com.allalix.yxrequest.userCenter.entity.RelatedStudents;
import com.allalix.yxrequest.userRegister.entity.BindStudent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindStudentBySchoolFragment extends BaseFragment implements BindBySchoolContract.View {

    public static final String KEY_IS_CHANGE_BIND = "key_is_change_bind";
    public static final String KEY_CHANGE_BIND_STUDENT = "key_change_bind_student";

    private TextView gradeView; //年级选择
    private TextView schoolView; // 学校选择
    private TextView areaView; // 地区选择
    private EditText studentNameInput;  //姓名
    private EditText idCardInput;  //身份证
    private String schoolId; // 学校ID
    /**
     * This stays null until the area picker reports a selection, and both the school chooser and
     * submitSchoolBind refuse to continue while it is null.
     */
    String selectedProvince;    // 已经选择的省份
    String selectedCity; // 已经选择的城市
    String selectedCounty; // 已经选择的区县
    private String studentName;
    private OptionsPickerView<String> gradePicker;
    private BindBySchoolPresenter presenter;
    /**
     * The area picker is created in showProvinces, so a null value means the province data has not
     * been loaded yet.
     */
    private OptionsPickerView areaPicker; // 选择省市区的picker
    private int fromUserCenter;
    private InputMethodManager inputMethodManager;
    /**
     * This holds the student id picked during a virtual-student bind, and onBindSuccEvent stores
     * it when the bind succeeds.
     */
    private String pendingBindInfo;
    private boolean changeBindMode;
    private RelatedStudents changeBindStudent;

    /**
     * These are parallel lists for the three-column picker: cityList.get(i) holds the cities of
     * provinceList.get(i), and countyList.get(i).get(j) holds the counties of city j in that
     * province.
     */
    private ArrayList<String> provinceList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> countyList = new ArrayList<>();
    /**
     * The step starts at 1, becomes 2 in change-bind mode, and becomes 3 when a virtual student id
     * is present; onActivityCreated sets it before any query uses it.
     */
    private int bindStep = 1;
    public static final int REQUEST_CODE_CHOOSE_SCHOOL = 1;
    private String virtualStudentId;


    /**
     * Flattens the province tree into the three parallel lists, adding one city list and one
     * county list per province so that the same indices i and j address matching entries.
     */
    private void buildAreaData(List<Province> provinceList) {
        // picker view data setup
        ArrayList<String> provinceTempList = new ArrayList<>();
        for (int i = 0; i < provinceList.size(); i++) {
            String provinceName = provinceList.get(i).getName();
            provinceTempList.add(provinceName);
            ArrayList<String> cityTempList = new ArrayList<>();
            ArrayList<ArrayList<String>> countyTempList = new ArrayList<>();
            for (int j = 0; j < provinceList.get(i).getCities().size(); j++) {
                String cityName = provinceList.get(i).getCities().get(j).getName();
                cityTempList.add(cityName);
                ArrayList<String> tempArrayList = new ArrayList<>();
                if (provinceList.get(i).getCities().get(j).getCounties() != null && provinceList.get(i).getCities().get(j).getCounties().size() != 0) {

                    for (int k = 0; k < provinceList.get(i).getCities().get(j).getCounties().size(); k++) {
                        String countyName = provinceList.get(i).getCities().get(j).getCounties().get(k).getName();
                        tempArrayList.add(countyName);
                    }
                } else {
                    // A city without counties still gets one empty entry, so the third column has
                    // something to select and selectedCounty comes out as an empty string.
                    tempArrayList.add("");
                }
                countyTempList.add(tempArrayList);
            }
            // The lists are appended to, not replaced.
            this.cityList.add(cityTempList);
            this.countyList.add(countyTempList);
        }
        this.provinceList.addAll(provinceTempList);
    }


    /**
     * Asks the user to confirm the change of binding before running the student query, naming the
     * old student, the new name and the next allowed change date.
     */
    private void showChangeBindConfirm() {
        AfdDialogsKt.createDialogView1a(this, dialogView1a -> {
            dialogView1a.setDialogTitle("是否确认更换绑定");
            StringBuffer stringBuffer = new StringBuffer();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            Calendar instance = Calendar.getInstance();
            // This moves the date to midnight on 1 January of the following year. The constants 1,
            // 2, 5 and 11 to 14 are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE,
            // SECOND and MILLISECOND, and MONTH 0 is January, so any day in year Y yields 1
            // January of Y+1.
            instance.add(1, 1);
            instance.set(2, 0);
            instance.set(5, 1);
            instance.set(11, 0);
            instance.set(12, 0);
            instance.set(13, 0);
            instance.set(14, 0);
            long timeInMillis = instance.getTimeInMillis();
            // studentName was set by submitSchoolBind just before this dialog opens.
            stringBuffer.append("将").append(changeBindStudent.getStudentName()).append("换绑为").append(studentName).append("，更换绑定学生后，与原绑定学生相关的数据功能您将不能使用，下次可换绑时间").append(simpleDateFormat.format(Long.valueOf(timeInMillis)));
            dialogView1a.setContent(stringBuffer.toString());
            dialogView1a.setPositiveButton("确定", true, dialog -> {
                // In change-bind mode bindStep is not 1, so the student the user picks next is
                // passed to showHint rather than bound directly.
                presenter.queryStudents(bindStep, schoolId, studentName);
                return Unit.INSTANCE;
            });
            return null;
        }).display();
    }

    /**
     * The picker is built once and then reused, while the grade list is set again on every call.
     */
    private void showGradePicker() {
        final List<String> mGradeList = Arrays.asList(getResources().getStringArray(R.array.bind_stu_grade_array));
        if (gradePicker == null) {
            gradePicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                if (options1 <= mGradeList.size() - 1) {
                    gradeView.setText(mGradeList.get(options1));
                } else {
                    gradeView.setText("");
                }
            }).setLayoutRes(R.layout.bind_infopickerview_options, v -> {
                final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(submitView -> {
                    // returnData fires the selection callback above, and the picker is closed only
                    // after that.
                    gradePicker.returnData();
                    gradePicker.dismiss();
                });
                ivCancel.setOnClickListener(cancelView -> gradePicker.dismiss());
            }).build();
        }
        gradePicker.setPicker(mGradeList);
        if (!gradePicker.isShowing()) {
            gradePicker.show();
        }
    }

    /**
     * The contract argument is the currently bound student, and it is only read back when
     * isChangeBindMode is true.
     */
    public static BindStudentBySchoolFragment newInstance(int fromUserCenter, boolean isChangeBindMode, RelatedStudents contract, String virtualStudentId) {
        BindStudentBySchoolFragment fragment = new BindStudentBySchoolFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("is_in_user_center", fromUserCenter);
        bundle.putBoolean(KEY_IS_CHANGE_BIND, isChangeBindMode);
        bundle.putSerializable(KEY_CHANGE_BIND_STUDENT, contract);
        bundle.putString("key_virtual_student_id", virtualStudentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View view) {
        this.gradeView = (TextView) view.findViewById(R.id.tvGrade);
        this.schoolView = (TextView) view.findViewById(R.id.tvSchool);
        this.areaView = (TextView) view.findViewById(R.id.tvArea);
        this.studentNameInput = (EditText) view.findViewById(R.id.tvName1);
        this.idCardInput = (EditText) view.findViewById(R.id.tvNameSfz);
    }

    private void setListeners() {
        this.gradeView.setOnClickListener(view -> showGradePicker());
        this.areaView.setOnClickListener(v -> {
            // The three list fields are always initialised, so areaPicker alone decides the
            // outcome: the first tap loads provinces, and showProvinces shows the picker once they
            // arrive.
            if (areaPicker == null || provinceList == null || cityList == null || countyList == null) {
                presenter.loadProvinces(); // 获取province\city\county数据
                return;
            }
            if (!areaPicker.isShowing()) {
                areaPicker.show();
            }
        });
        this.schoolView.setOnClickListener(view -> {
            // A school can only be chosen within a selected area, so the chooser is blocked until
            // an area is picked.
            if (selectedProvince == null) {
                ToastUtils.show(getActivity(), "请先选择地区");
                return;
            }
            Intent intent = new Intent(getActivity(), BindChoiceSchoolActivity.class);
            intent.putExtra("province", selectedProvince);
            intent.putExtra("city", selectedCity);
            intent.putExtra("country", selectedCounty);
            // The chosen school comes back through onActivityResult and then onSchoolChosen.
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_SCHOOL);
        });
        this.studentNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            // The soft keyboard is hidden when the name field loses focus, if the input service
            // was obtained.
            if (!hasFocus && inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }

    @Override
    public String getSchoolId() {
        // Returns the text shown in the grade view, or an empty string when it has none.
        return this.gradeView.getText() == null ? "" : this.gradeView.getText().toString();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void finishPage() {
        // The host activity must be a NewBindStudentActivity, or this cast throws.
        if (getActivity() != null) {
            ((NewBindStudentActivity) getActivity()).navigateToMainActivity(false);
        }
    }

    @Override
    public void showProvinces(List<Province> provinces) {
        // A null list leaves the picker unbuilt, so the next tap on the area view requests
        // provinces again.
        if (provinces != null) {
            buildAreaData(provinces);
            //条件选择器
            this.areaPicker = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
                //返回的分别是三个级别的选中位置
                selectedProvince = provinceList.get(options1);
                // The three positions index the parallel lists built by buildAreaData, so each
                // level is looked up inside the one above it.
                selectedCity = cityList.get(options1).get(option2);
                selectedCounty = countyList.get(options1).get(option2).get(options3);
                String lastTitle = areaView.getText().toString();
                String newTitle;
                // When the province and city names are equal, the repeated name is dropped:
                // province P with city P and county C shows as PC rather than PPC.
                if (TextUtils.equals(selectedProvince, selectedCity)) {
                    newTitle = selectedCity + selectedCounty;
                } else {
                    newTitle = selectedProvince + selectedCity + selectedCounty;
                }
                // Only a changed area clears the school, because a school picked earlier belongs
                // to the previous area.
                if (!TextUtils.equals(lastTitle, newTitle)) {
                    this.areaView.setText(newTitle);
                    // Both the label and schoolId are cleared.
                    this.schoolView.setText("");
                    this.schoolId = null;
                }
            }).setTitleText("")
                    .setDividerColor(0xFF888888)
                    .setTextColorOut(0xFF888888)
                    .setTextColorCenter(0xFF000000)
                    .setTitleColor(0xFF000000)
                    .isCenterLabel(true).setContentTextSize(20)
                    .setLayoutRes(R.layout.bind_infopickerview_options, v -> {
                        final Button tvSubmit = (Button) v.findViewById(R.id.btnSubmit);
                        Button ivCancel = (Button) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(submitView -> {
                            areaPicker.returnData();
                            areaPicker.dismiss();
                        });
                        ivCancel.setOnClickListener(cancelView -> areaPicker.dismiss());
                    }).build();

            areaPicker.setPicker(provinceList, cityList, countyList);
            // The picker is shown right away, since this runs in response to the tap that
            // requested the data.
            areaPicker.show();

        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The input method service is obtained here, because the host activity is available by
        // this point.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        presenter = new BindBySchoolPresenter(this);
        // If the argument is absent, the user-center value defaults to 2.
        fromUserCenter = getArguments().getInt("is_in_user_center", 2);
        this.changeBindMode = getArguments().getBoolean(KEY_IS_CHANGE_BIND, false);
        if (this.changeBindMode) {
            // In change-bind mode the student being replaced is read from the arguments.
            bindStep = 2;
            this.changeBindStudent = (RelatedStudents) getArguments().getSerializable(KEY_CHANGE_BIND_STUDENT);
        }
        // This may be null; TextUtils.isEmpty treats null as empty.
        this.virtualStudentId = getArguments().getString("key_virtual_student_id");
        if (!TextUtils.isEmpty(this.virtualStudentId)) {
            // A virtual student id moves the step to 3 even in change-bind mode, but showHint
            // still checks change-bind mode first.
            bindStep = 3;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any other request code are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_CHOOSE_SCHOOL) {
            return;
        }
        onSchoolChosen(data);
    }

    /**
     * Runs on the main thread. It saves pendingBindInfo, which only showHint's virtual-student
     * branch sets, clears the virtual-student flag and lets the presenter finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccEvent(BindSuccEvent event) {
        // 完善信息成功后,显示页面
        HfsCommonPref.saveBindStudentId(pendingBindInfo);
        HfsCommonPref.setVirtualStudent(false);
        // The presenter is only created in onActivityCreated, so this guard skips completion if
        // the event arrives earlier.
        if (this.presenter != null) {
            this.presenter.completeBinding();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_student_by_school, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is removed from the default EventBus here, so it stops receiving
        // BindSuccEvent once destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        setListeners();
    }

    @Override
    public void onSchoolSubmitted() {
        if (getActivity() != null) {
            // The loading screen is opened and the host activity is then finished, so going back
            // does not return to this form.
            Intent intent = new Intent(getActivity(), BindLoadingActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Checks the whole string against an 18-character pattern: a six-digit region code starting
     * with one of the listed two-digit prefixes, a year from 1900 to 2099, a month from 01 to 12,
     * a day from 01 to 31, three digits, and a final digit or x/X. The day is not checked against
     * its month, and the final character is not computed, so a number such as one with month 02
     * and day 31 passes.
     */
    public boolean isValidIdCard(String idCard) {
        String reg = "((1[1-5]|2[1-3]|3[1-7]|4[1-6]|5[0-4]|6[1-5]|8[1-3])\\d{4})"
                + "((19|20)\\d{2})" // 年
                + "(0[1-9]|1[0-2])" // 月
                + "(0[1-9]|[12]\\d|3[01])" // 日
                + "(\\d{3}([0-9xX]))"; // 顺序码和校验码
        // String.matches requires the whole input to match, so extra characters anywhere make it
        // fail.
        return idCard.matches(reg);
    }

    @Override
    public void showHint(String hint) {
        // In change-bind mode, the old student's id and the newly chosen id go to bindByAccount.
        if (this.changeBindMode && this.changeBindStudent != null) {
            this.presenter.bindByAccount(this.changeBindStudent.getStudentId(), hint);
        } else if (this.bindStep == 3 && !TextUtils.isEmpty(this.virtualStudentId)) {
            // 绑定虚拟学生
            this.pendingBindInfo = hint;
            // For a virtual student, the chosen id is kept for onBindSuccEvent and submitted
            // together with the virtual id.
            this.presenter.submitSchool(this.virtualStudentId, hint);
        }
    }

    @Override
    public void showStudents(List<BindStudent> data) {
        // A null or empty result returns without any dialog or message.
        if (ListUtils.isEmpty(data)) {
            return;
        }
        UmengEvent.onEvent(getActivity(), "uc_bdxs_Pcmtc");
        YxBottomSchoolDialog.Builder builder = new YxBottomSchoolDialog.Builder(getActivity());

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.alert_dialog_bottom_list, null);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycle_dialog_bottom);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final StudentSelectAdapter studentSelectAdapter = new StudentSelectAdapter(getActivity(), data);
        recyclerView.setAdapter(studentSelectAdapter);
        // The list is capped at seven visible rows, and longer lists scroll.
        RecyclerViewUtils.setMaxVisibleCount(recyclerView, studentSelectAdapter, 7);
        // Tapping a row only marks it as selected; the positive button then reads the selection.
        studentSelectAdapter.setOnItemClickListener((BaseRecyclerAdapter.OnItemClickListener) (v, position) -> studentSelectAdapter.selectPosition(position));
        // The title uses the one-student string for a single match, and otherwise chooses between
        // the student and parent wording according to the client type.
        builder.setTitle(data.size() == 1 ? (R.string.chooce_student_only_one) : (HfsApp.getInstance().isStudentClient() ? (R.string.chooce_student_stu) : (R.string.chooce_student_parent)))
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton(android.R.string.ok, (dialog1, arg1) -> {
                    BindStudent bindStudent = studentSelectAdapter.getSelectedStudent();
                    // With nothing selected, an alert is shown and this dialog is not dismissed
                    // here.
                    if (bindStudent == null) {
                        DialogUtil.showAlert(getActivity(), "请勾选学生");
                    } else {
                        dialog1.dismiss();
                        showProgress(getString(R.string.progressloading));
                        UmengEvent.onEvent(getActivity(), "uc_bdxs_Bcmqr");
                        // Step 1 binds the chosen student directly, while steps 2 and 3 go through
                        // showHint.
                        if (bindStep == 1) {
                            presenter.bindStudent(bindStudent.getId());
                        } else {
                            showHint(bindStudent.getId());
                        }
                    }
                }).setCancelable(false);

        builder.create().show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops: area, school, name, a
     * non-empty ID card, then the ID card format.
     */
    public void submitSchoolBind(Activity context) {
        if (this.selectedProvince == null) {
            ToastUtils.show(getActivity(), "请选择地区");
            return;
        }
        if (this.schoolId == null) {
            ToastUtils.show(getActivity(), "请选择学校");
            return;
        }
        // The name is stored in a field so that both the confirmation message and the later query
        // can use it.
        this.studentName = this.studentNameInput.getText().toString();
        if (TextUtils.isEmpty(this.studentName)) {
            ToastUtils.show(getActivity(), "请输入姓名");
            return;
        }
        String idcard = this.idCardInput.getText().toString();
        if (TextUtils.isEmpty(idcard)) {
            ToastUtils.show(getActivity(), "请输入身份证信息");
            return;
        }
        if (!isValidIdCard(idcard)) {
            ToastUtils.show(getActivity(), "身份证号码不合法");
            return;
        }
        UmengEvent.onEvent(getActivity(), "uc_bdxs_Bbdxsc");
        if (this.changeBindMode) {
            // In change-bind mode without a current student, nothing happens after validation.
            if (this.changeBindStudent != null) {
                showChangeBindConfirm();
            }
        } else {
            this.presenter.queryStudents(this.bindStep, this.schoolId, this.studentName);
        }
    }

    public void onSchoolChosen(Intent data) {
        // The result must carry a School under the key school.
        School school = (School) data.getSerializableExtra("school");
        this.schoolView.setText(school.getName());
        // The new school id satisfies the school check in submitSchoolBind, until a different area
        // clears it again.
        this.schoolId = school.getId();

    }

}
