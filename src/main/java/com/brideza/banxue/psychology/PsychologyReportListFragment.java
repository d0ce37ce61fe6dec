/*
 * Shows the list of psychology test reports and opens one when a row is tapped. On each resume the
 * adapter is first filled from the local PsyTestImpl store, and then the presenter is asked for
 * the list. Its callback, onTestListLoaded, saves the result and refills the adapter from the
 * store again, so in both places the adapter gets what the store returns rather than the raw
 * response. Tapping a row hides this fragment and adds one reused PsychologyReportFragment on top,
 * with the row's number as its argument and on the back stack.
 */
package com.brideza.banxue.psychology;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brideza.banxue.R;
import com.brideza.banxue.mine.contract.PsychoScalesContract;
import com.brideza.banxue.mine.presenter.PsychoTestListPresenter;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.room.student.entities.PsychologyTestDb;
import com.allalix.hfs.room.student.impl.PsyTestImpl;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;

import java.util.List;

public class PsychologyReportListFragment extends BaseFragment implements PsychoScalesContract.PsychologyTestListView {
    private static final String TAG = PsychologyReportListFragment.class.getSimpleName();
    private RecyclerView reportList;
    private View rootView;
    private YxTitleContainer titleBar;
    private PsychologyReportAdapter reportAdapter;

    /**
     * Created in onCreate with this fragment as its view; it must exist before onResume calls
     * loadReportList.
     */
    private PsychoTestListPresenter presenter;

    private void loadReportList() {
        presenter.getTestList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PsychoTestListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view tree and adapter are built once and kept in rootView, so a later onCreateView
        // call returns the same tree instead of inflating and wiring a second one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.psy_report_list_layout, container, false);
            titleBar = rootView.findViewById(R.id.title);
            titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
                @Override
                public void onBackClick() {
                    // Back goes through the activity, which pops the back stack entry that added
                    // the report screen if there is one.
                    getActivity().onBackPressed();
                }
            });
            reportList = rootView.findViewById(R.id.report_list);
            reportList.setLayoutManager(new LinearLayoutManager(getActivity()));
            reportAdapter = new PsychologyReportAdapter(getActivity());
            reportAdapter.setEmptyView(rootView.findViewById(R.id.empty_tv));
            reportAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // One report fragment serves every tap; its arguments are replaced on each tap
                    // so it opens the row just tapped.
                    if (reportFragment == null) {
                        reportFragment = new PsychologyReportFragment();
                    }
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's current data, so the key is the number of the
                    // row as it is shown at the moment of the tap.
                    bundle.putString("report_Id", reportAdapter.getData().get(position).getNo());
                    reportFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Hiding instead of replacing keeps this fragment's view and scroll state, and
                    // addToBackStack lets Back undo both the hide and the add.
                    transaction.hide(PsychologyReportListFragment.this);
                    transaction.add(R.id.id_content,reportFragment);
                    transaction.addToBackStack(null);
                    // commitAllowingStateLoss lets the transaction run even after the activity has
                    // saved its state; the change is then not kept if the activity is restored.
                    transaction.commitAllowingStateLoss();
                }
            });
            reportList.setAdapter(reportAdapter);
        }

        return rootView;
    }

    /**
     * Null until the first tap, then kept for later taps.
     */
    private PsychologyReportFragment reportFragment;

    @Override
    public void onResume() {
        super.onResume();
        // show the cached reports first, then refresh them
        List<PsychologyTestDb> list = PsyTestImpl.INSTANCE.getAll();
        reportAdapter.setData(list);
        loadReportList();
    }

    @Override
    public void onTestListLoaded(List<PsychologyTestDb> resultList) {
        // The adapter is refilled from the store after saving, not from resultList directly, so it
        // shows the stored set.
        PsyTestImpl.INSTANCE.saveTests(resultList);
        List<PsychologyTestDb> list = PsyTestImpl.INSTANCE.getAll();
        reportAdapter.setData(list);
    }
}
