/*
 * Keeps track of which KnowledgeChildren are selected and draws a checked or unchecked icon on
 * rows of type 1004 to match. All selections live in one map keyed by getMapKey(). addChild and
 * removeChild change that map, and each calls its listener only when membership actually changes.
 * Neither method refreshes any rows, so the icon changes only when a row is bound again.
 * Subclasses register more item types and call super.convert, so the check icon is still drawn.
 */
package com.allalix.app_tools.error.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.allalix.app_tools.R;
import com.allalix.yxrequest.tikuApi.entity.KnowledgeChildren;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class BaseKnowledgeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    protected HashMap<String, KnowledgeChildren> selectedChildren = new HashMap<>();

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1004: {
                // Any item that reports type 1004 must be a KnowledgeChildren, or this cast throws
                // ClassCastException.
                KnowledgeChildren knowledge = (KnowledgeChildren) item;
                ImageView ivCheck = helper.getView(R.id.ivCheck);
                String id = knowledge.getMapKey();
                if (selectedChildren != null && selectedChildren.containsKey(id)) {
                    ivCheck.setImageResource(R.drawable.app_tools_icon_theme_check);
                } else {
                    ivCheck.setImageResource(R.drawable.popup_choose_available);
                }
                break;
            }
            // Other types get nothing here; subclasses bind them.
            default:
        }
    }

    public BaseKnowledgeAdapter() {
        super(new ArrayList<>());
        addItemType(1004, R.layout.layout_child_three_item);
    }


    public void addChild(KnowledgeChildren child, Function1<KnowledgeChildren, Unit> listener) {
        String key = child.getMapKey();
        // A duplicate key is ignored: the object stored first stays, and the listener is not
        // called.
        if (!selectedChildren.containsKey(key)) {
            selectedChildren.put(key, child);
            if (listener != null) {
                listener.invoke(child);
            }
        }
    }

    /**
     * Builds a new list on each call, which is empty when nothing is selected. The order follows
     * HashMap iteration, not the order of selection.
     */
    public List<KnowledgeChildren> getChildList() {
        List<KnowledgeChildren> list = new ArrayList<>();
        if (selectedChildren != null) {
            list.addAll(selectedChildren.values());
        }
        return list;
    }


    public void removeChild(String id, Function1<String, Unit> listener) {
        // Removing an id that is not present does nothing and skips the listener.
        if (selectedChildren.containsKey(id)) {
            selectedChildren.remove(id);
            if (listener != null) {
                listener.invoke(id);
            }
        }
    }

    public HashMap<String, KnowledgeChildren> getSelectedChildren() {
        // Returns the map itself, so any change made through it affects what convert draws.
        return selectedChildren;
    }

    protected void setLeftDrawable(TextView textView, int drawableId) {
        // Zero means no icon, and clears all four compound drawables.
        if (drawableId == 0) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = mContext.getDrawable(drawableId);
            // setCompoundDrawables draws using the drawable's existing bounds, so they are set to
            // its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }


}
