/*
 * Lays out a three-level book picker, subject, then version, then material, as rows of an outer
 * list, each row hosting one of three nested VersionAdapter instances that live as long as this
 * adapter. Each nested adapter keeps its selection as an index on the parent BookConfig it was
 * loaded with, and treats the first item as selected when it has no parent. Binding the item at
 * the selected index fires that adapter's callback, which loads the chosen item's children into
 * the next level, so one rebind of the subject list cascades through versions to materials.
 * setBookData seeds the subject level and attaches click handlers before setting the outer rows.
 */
package com.allalix.user.mine.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.allalix.user.R;
import com.allalix.user.mine.activity.RGVSettingActivity;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.tikuApi.entity.BookConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RVGAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Binding the selected subject loads its children as versions, with the subject holding their
     * selected index.
     */
    private VersionAdapter subjectAdapter = new VersionAdapter(VersionAdapter.SUBJECT_TYPE, new Function1<BookConfig, Unit>() {
        @Override
        public Unit invoke(BookConfig bookConfig) {
            versionAdapter.loadItems(bookConfig, bookConfig.getChildren());
            return Unit.INSTANCE;
        }
    });

    /**
     * Binding the selected version loads its children as materials; materials are the last level,
     * so their callback does nothing.
     */
    private VersionAdapter versionAdapter = new VersionAdapter(VersionAdapter.OTHER_TYPE, new Function1<BookConfig, Unit>() {
        @Override
        public kotlin.Unit invoke(BookConfig bookConfig) {
            materialAdapter.loadItems(bookConfig, bookConfig.getChildren());
            return Unit.INSTANCE;
        }
    });

    private VersionAdapter materialAdapter = new VersionAdapter(VersionAdapter.OTHER_TYPE, new Function1<BookConfig, Unit>() {
        @Override
        public Unit invoke(BookConfig bookConfig) {
            return Unit.INSTANCE;
        }
    });

    public RVGAdapter() {
        super(R.layout.layout_child_book);
    }

    /**
     * Loads the children of the subject at position into the version level; a missing subject
     * leaves no parent, so index 0 then counts as selected.
     */
    private void loadVersions(int position) {
        BookConfig subject = subjectAdapter.getItem(position);
        List<BookConfig> versions = subject == null ? new ArrayList<>() : subject.getChildren();
        versionAdapter.loadItems(subject, versions);
    }

    public void setBookData(List<String> configs, BookConfig selectedBook) {
        bindAdapters(selectedBook);
        setNewData(configs);
    }

    private void bindAdapters(BookConfig config) {
        // A null config or one without children empties all three levels, so no versions or
        // materials remain from a previous book.
        if (config == null || ListUtils.isEmpty(config.getChildren())) {
            subjectAdapter.setNewData(null);
            versionAdapter.setNewData(null);
            materialAdapter.setNewData(null);
        } else {
            List<BookConfig> subjectBooks = config.getChildren();
            subjectAdapter.loadItems(config, subjectBooks);
        }
        subjectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookConfig subject = (BookConfig) adapter.getItem(position);
                if (subject != null) {
                    // The index is written onto the parent BookConfig rather than kept here; the
                    // full rebind then fires onSelected for the new item and reloads the levels
                    // below it.
                    subjectAdapter.selectIndex(position);
                    subjectAdapter.notifyDataSetChanged();
                }
            }
        });
        versionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookConfig version = (BookConfig) adapter.getItem(position);
                if (version != null) {
                    versionAdapter.selectIndex(position);
                    versionAdapter.notifyDataSetChanged();
                }
            }
        });
        materialAdapter.setOnItemClickListener((adapter, view, position) -> {
            BookConfig book = (BookConfig) adapter.getItem(position);
            if (book != null) {
                materialAdapter.selectIndex(position);
                materialAdapter.notifyDataSetChanged();
            }

        });
    }

    private void loadMaterials(int position) {
        BookConfig version = versionAdapter.getItem(position);
        materialAdapter.loadItems(version, version == null ? new ArrayList<>() : version.getChildren());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // 1. 科目
        // 2. 版本
        // 3. 教材
        int position = helper.getAdapterPosition();

        // Only the first row shows a header; the title text is picked by comparing the item with
        // the activity's subject and press-version keys, any other key falling back to the third
        // label.
        helper.setGone(R.id.tvTitle, position != 0);
        helper.setText(R.id.tvTitle, item.equals(RGVSettingActivity.SUBJECT_KEY) ? "选择版本教材" :
                item.equals(RGVSettingActivity.PRESS_VERSION_KEY) ? "选择版本" : "选择教材");
        RecyclerView rvItem = helper.getView(R.id.itemList);

        // Row 0 lays subjects out in a four-column grid; other rows use a wrapping row flexbox
        // with vertical scrolling turned off, so the nested list does not scroll on its own inside
        // the outer one.
        RecyclerView.LayoutManager lm = position == 0
                ? new GridLayoutManager(mContext, 4) : new FlexboxLayoutManager(mContext, 0, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvItem.setLayoutManager(lm);
        // Any position past 1 gets materialAdapter.
        rvItem.setAdapter(position == 0
                ? subjectAdapter : position == 1 ? versionAdapter : materialAdapter);


    }

    /**
     * Renders one level of BookConfig items; SUBJECT_TYPE selects a separate layout and styling,
     * any other type uses the flex layout.
     */
    public static class VersionAdapter extends BaseQuickAdapter<BookConfig, BaseViewHolder> {

        public static final String SUBJECT_TYPE = "subject";

        private String type = "";
        private Function1<BookConfig, Unit> onSelected;
        private BookConfig selectedBook;

        public void loadItems(BookConfig parentBook, List<BookConfig> children) {
            // parentBook holds the selected index for this list and children are the items shown,
            // so a reloaded list starts at whatever index parentBook already stores.
            this.selectedBook = parentBook;
            setNewData(children);
        }

        public static String OTHER_TYPE = "OTHER";

        public VersionAdapter(String type, Function1<BookConfig, Unit> onSelected) {
            super(type.equals(SUBJECT_TYPE) ? R.layout.layout_last_subject_item : R.layout.layout_last_item_flex);
            this.type = type;
            this.onSelected = onSelected;
        }

        public int getSelectedIndex() {
            // Without a parent, position 0 counts as selected, so an unseeded list still
            // highlights its first item and fires onSelected for it.
            return selectedBook == null ? 0 : selectedBook.getSelectedIndex();
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, BookConfig item) {
            int position = helper.getAdapterPosition();
            TextView tvItem = helper.getView(R.id.tvItem);
            tvItem.setText(item.getName());

            switch (type) {
                default: {
                    // Non-subject items show selection through the selected state of tvItem,
                    // always in the regular typeface.
                    tvItem.setSelected(getSelectedIndex() == position);
                    tvItem.setTypeface(Typeface.DEFAULT);
                    break;
                }

                case SUBJECT_TYPE: {
                    // Subject items show selection through text color, the flag view and bold type
                    // instead.
                    tvItem.setTextColor(getSelectedIndex() == position ? Color.parseColor("#333333") : ContextCompat.getColor(mContext, R.color.c25));
                    helper.setVisible(R.id.viewFlag, getSelectedIndex() == position);
                    tvItem.setTypeface(getSelectedIndex() == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    break;
                }

            }
            // Fires on every bind of the selected position, including rebinds from
            // notifyDataSetChanged, which is how a click propagates to the next level.
            if (getSelectedIndex() == position) {
                if (onSelected != null) {
                    onSelected.invoke(item);
                }
            }
        }

        public BookConfig getSelectedBook() {
            return selectedBook;
        }

        /**
         * Has no effect until loadItems has set a parent; callers rebind afterwards to show the
         * change.
         */
        public void selectIndex(int position) {
            if (selectedBook != null) {
                selectedBook.setSelectedIndex(position);
            }
        }
    }
}
