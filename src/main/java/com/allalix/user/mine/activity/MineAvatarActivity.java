/*
 * MineAvatarPresenter drives the page. loadAvatars fills the grid through showAvatars. A tapped
 * picture calls updateAvatar with the current student id, and showAvatarUploaded or
 * showAvatarError answers that call. avatars is the only data the adapter reads, and showAvatars
 * replaces it whole.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.mine.presenter.MineAvatarPresenter;
import com.allalix.user.R;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Choose an avatar among the server's pictures. Returns RESULT_OK with the chosen path as "avatar".
 */
@Route(path = "/user/activity/MineAvatarActivity")
public class MineAvatarActivity extends BaseActivity implements UserCenterContract.MineAvatarView {

    /**
     * Four pictures per grid row.
     */
    private static final int COLUMNS = 4;

    private final List<String> avatars = new ArrayList<>();
    private MineAvatarPresenter presenter;
    private AvatarAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_activity_mine_avatar);
        findViewById(R.id.iv_avatar_back).setOnClickListener(v -> finish());
        RecyclerView list = findViewById(R.id.rv_avatar_list);
        list.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new AvatarAdapter();
        list.setAdapter(adapter);
        presenter = new MineAvatarPresenter();
        // The view is set before loadAvatars, so the presenter has somewhere to deliver the list.
        presenter.setView(this);
        presenter.loadAvatars();
    }

    @Override
    public void showAvatars(List<String> list) {
        avatars.clear();
        // A null list clears the grid rather than keeping the old pictures.
        if (list != null) {
            avatars.addAll(list);
        }
        // The list is replaced whole, so the adapter is refreshed whole.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAvatarUploaded(String relativePath) {
        // The path is written to the local user info before the page closes, so pages that read it
        // show the new avatar.
        UserInfoSPCache.setAvatar(relativePath);
        Intent data = new Intent();
        data.putExtra("avatar", relativePath);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void showAvatarError(String errMsg) {
        // A null message becomes empty text instead of passing null to the toast.
        ToastUtils.showShort(this, errMsg == null ? "" : errMsg);
    }

    /**
     * An inner class, so it reads avatars and the presenter of the activity directly.
     */
    class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_avatar, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            String url = avatars.get(position);
            GlideUtil.loadImage(MineAvatarActivity.this, url, R.drawable.mine_img_avatar_defalt, holder.image);
            // The student id is read at tap time, not when the list was loaded. The page stays
            // open until the presenter calls showAvatarUploaded.
            holder.itemView.setOnClickListener(v -> presenter.updateAvatar(HfsCommonPref.getStudentId(), url));
        }

        @Override
        public int getItemCount() {
            return avatars.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_avatar_item);
            }
        }
    }
}
