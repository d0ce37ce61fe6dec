/*
 * A multi-type adapter over the list passed in. Its convert binds nothing and the constructor
 * registers no item types, so rows get no data from this class.
 */
package com.allalix.app_tools.error.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WrongKnowledgePointSearchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public WrongKnowledgePointSearchAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {

    }
}
