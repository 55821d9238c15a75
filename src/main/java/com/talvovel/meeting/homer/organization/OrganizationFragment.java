/*
 * Shows the organization's people grouped by classify. initView builds an adapter whose rows show
 * a classify name and its members' names, then asks the OrganizationPresenter for the personnel
 * list. showOrgPerson puts a delivered list into the adapter, replacing the previous rows.
 */
package com.talvovel.meeting.homer.organization;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.bean.meeting.OrgSpecialist;
import com.talvovel.meeting.bean.training.OrgPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构人员: the organization's people, by classify.
 */
public class OrganizationFragment extends BaseFragment<OrganizationPresenter> {
    private BaseQuickAdapter<OrgPerson, BaseViewHolder> adapter;

    @Override
    public OrganizationPresenter loadPresenter() {
        return new OrganizationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_schedule_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<OrgPerson, BaseViewHolder>(R.layout.item_org_person) {
            @Override
            protected void convert(BaseViewHolder helper, OrgPerson item) {
                // Members' names are joined with 、: members A, B and C show as A、B、C, and a
                // classify without a list shows an empty line.
                List<String> names = new ArrayList<>();
                if (item.getList() != null) {
                    for (OrgSpecialist person : item.getList()) {
                        names.add(person.getName());
                    }
                }
                helper.setText(R.id.tv_org_classify, item.getClassifyName());
                helper.setText(R.id.tv_org_people, TextUtils.join("、", names));
            }
        };
        // The layout is shared with MastersIntroFragment; only its recyclerView is used here.
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Requested only after the adapter exists, since showOrgPerson writes into it.
        getPresenter().getOrgPersonnelList();
    }

    public void showOrgPerson(List<OrgPerson> orgPeople) {
        adapter.setNewData(orgPeople);
    }
}
