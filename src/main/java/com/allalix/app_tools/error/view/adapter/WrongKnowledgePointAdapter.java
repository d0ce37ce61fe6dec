/*
 * Draws a tree of knowledge points on top of the selection-aware base adapter, adding types 1001
 * to 1003 on a group layout. For every KnowledgeChildren row it shows a divider except on the
 * first row, bolds names at level 0, picks an expand or collapse icon and indents the name by
 * level. A level-0 node whose knowledgeIds contain the id of any selected child gets the themed
 * icon pair; other nodes get the default pair, and leaf nodes get no icon. Every KnowledgeChildren
 * row, whatever its type, needs both a line view and a tvName view.
 */
package com.allalix.app_tools.error.view.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allalix.app_tools.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.ListUtils;
import com.allalix.yxrequest.tikuApi.entity.BaseKnowChildren;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

public class WrongKnowledgePointAdapter extends BaseKnowledgeAdapter {
    /**
     * Width of the add icon in pixels, measured the first time a row is indented; 0 means it has
     * not been measured yet.
     */
    int indentUnit = 0;

    public WrongKnowledgePointAdapter() {
        addItemType(1003, R.layout.layout_group_item);
        addItemType(1001, R.layout.layout_group_item);
        addItemType(1002, R.layout.layout_group_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        // Runs first, so type 1004 rows get their check icon before the name is drawn.
        super.convert(helper, item);
        if (item instanceof KnowledgeChildren) {
            KnowledgeChildren knowledge = (KnowledgeChildren) item;
            helper.getView(R.id.line).setVisibility(
                    (helper.getAdapterPosition() == 0 ) ? View.GONE : View.VISIBLE);
            TextView tvName = helper.getView(R.id.tvName);
            tvName.setTypeface(
                    (knowledge.getLevel() == 0) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            boolean hasOne = false;
            // Only level-0 nodes with a non-empty id list are checked; deeper nodes always keep
            // hasOne false. Example: with ids [5, 7] and a selected child whose id is 7, hasOne
            // becomes true and the loop stops.
            if ((knowledge.getLevel() == 0) && !ListUtils.isEmpty(knowledge.getKnowledgeIds())
                    && selectedChildren != null) {
                for (BaseKnowChildren sc : selectedChildren.values()) {
                    if (sc != null) {
                        // Each pass overwrites hasOne, so it ends up false unless a match breaks
                        // out of the loop early.
                        hasOne = knowledge.getKnowledgeIds().contains(sc.getId());
                        if (hasOne) {
                            break;
                        }
                    }
                }
            }

            if (!knowledge.isLast()) {
                // hasOne chooses the themed icon pair over the default pair. In either pair, an
                // expanded node shows the jiao_hao drawable and a collapsed node shows the add
                // drawable.
                if (hasOne) {
                    helper.setText(R.id.tvName, knowledge.getName());
                    setLeftDrawable((TextView) helper.getView(R.id.tvName),
                            knowledge.isExpanded() ? R.drawable.app_tools_theme_jiao_hao :
                                    R.drawable.app_tools_icon_add);
                } else {
                    helper.setText(R.id.tvName, knowledge.getName());
                    setLeftDrawable((TextView) helper.getView(R.id.tvName),
                            knowledge.isExpanded() ? R.drawable.app_tools_default_jiao_hao :
                                    R.drawable.app_tools_default_add);
                }
            } else {
                // Leaf rows pass 0, which clears any icon left on a recycled view.
                helper.setText(R.id.tvName, knowledge.getName());
                setLeftDrawable((TextView) helper.getView(R.id.tvName), 0);
            }
            applyIndent((TextView) helper.getView(R.id.tvName), knowledge.getLevel());
        }
    }

    /**
     * The left margin is (indentUnit + 8dp) × level, so each level shifts the name by one icon
     * width plus a gap. Example: a 48px icon with 8dp converting to 24px gives 72px per level, so
     * level 2 gets 144px and level 0 gets 0. The view's layout params must be MarginLayoutParams,
     * or the cast throws.
     */
    private void applyIndent(TextView text, int level) {
        if (indentUnit == 0) {
            indentUnit = mContext.getDrawable(R.drawable.app_tools_icon_add).getMinimumWidth();
        }
        int margin = (indentUnit + CommonUtils.dpToPx(8.0F)) * level;
        ((ViewGroup.MarginLayoutParams) text.getLayoutParams())
                .setMargins(margin, 0, 0, 0);
    }
}
