/*
 * Shows an answer area made of a text box and one optional image, with an add-picture button and a
 * delete button, in edit mode or view mode. An image is loaded through Glide, and the result is
 * passed through a Handler that stores the url and recalculates which children are visible.
 * refreshVisibility derives all child visibility from editMode, url and the current text, so it
 * must be called again after changing the mode or the text. Deleting goes through a confirmation
 * dialog and then clearImage.
 */
package com.allalix.app_tools.error.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.allalix.app_tools.R;
import com.allalix.hfs.ClientType;
import com.allalix.ui.CustomRoundAngleImageView;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.glide.GlideCropTransform;
import com.allalix.yxdnaui.AfdDialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 如何使用：
 * <p>
 * JieDaView.applyClientStyle(context: Context?, parent: ClientType)
 * jieDaView.setEditMode(JieDaView.MODE_VIEW) jieDaView 为界面上的jieDaView
 * jieDaView.setEtJieDaHitText(hint: String?)
 * jieDaView.loadImage(context: Context, url: Any, width: Int, height: Int) 没有图片不设置
 * jieDaView.setOnChildrenClickListener()//设置点击回掉
 * jieDaView.setEtJieDaText(text: String)//设置解答内容
 * getEtJieDa()获取解答内容
 * getUrl:Object 获取图片引用，可能是 String 和 Uri，调用者需要判断
 * <p>
 * 清除数据：
 * jieDaView.clearImage();
 * jieDaView.setEtJieDaText(" ")
 * 释放资源：
 * jieDaView.releaseHandler()
 * <p>
 * refreshVisibility：在loadImage（加载结束后）和clearImage中进行了处理。
 * <p>
 * 特别注意 loadImage：类内部持有了handler，Glide加载图片成功会调用onResourceReady，此时才会保存url并刷新显示状态。
 */
public class JieDaView extends FrameLayout {

    public static final int MODE_VIEW = 0;//显示模式
    public static final int MODE_EDIT = 1;//编辑模式

    private CustomRoundAngleImageView boundImageView;
    private TextView addPicView;
    private EditText editText;
    private ImageView deleteView;

    //当前的image代表的是 String or Uri
    private Object url;
    /**
     * Starts in edit mode, so a fresh view shows the image box, the add button and an enabled text
     * box.
     */
    private int editMode = MODE_EDIT;
    private ClientType clientType = ClientType.PARENT;

    public JieDaView(@NonNull Context context) {
        super(context, null);
        initViews(context);
    }

    public JieDaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        initViews(context);
    }

    public JieDaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflates straight into this FrameLayout, so the child lookups below find the inflated
        // views.
        LayoutInflater.from(context).inflate(R.layout.view_jie_da, this, true);
        addPicView = findViewById(R.id.tvAddPic);
        editText = findViewById(R.id.etJieDa);
        // The text is bound from the question each time: a restored view state (a pager page rebuilt
        // after an edit) would put the old text back over it.
        editText.setSaveEnabled(false);
        deleteView = findViewById(R.id.ivDelete);
        boundImageView = findViewById(R.id.ivBound);
    }


    /**
     * 判断是学生端还是家长端，重新设置样式
     */
    public void applyClientStyle(Context context, ClientType clientType) {
        this.clientType = clientType;
        if (clientType == ClientType.PARENT) {
            addPicView.setBackgroundResource(R.drawable.shap_solid_fffff6e1_corner_100);
            addPicView.setTextColor(Color.parseColor("#FFFFBF00"));
        } else {
            addPicView.setBackgroundResource(R.drawable.bg_solid_fff3f0_corner_100dp);
            addPicView.setTextColor(ContextCompat.getColor(context, R.color.r01));
        }
    }


    /**
     * 加载图片。加载成功后通过handler保存url并刷新显示；加载失败时url被清空。
     */
    public void loadImage(final Context context, final Object url, int width, int height) {
        // The url is not stored on the call; getUrl keeps its old value until the load reports
        // back through the handler.
        GlideUtil.loadCroppedImage(context, url, null, boundImageView, width, height, GlideCropTransform.CropType.TOP, new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // An empty message has a null obj, so a failed load sets url to null.
                handler.sendEmptyMessage(0);
                // Returning false lets Glide go on with its normal handling of the result.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                Message message = handler.obtainMessage();
                // Sends the url the caller asked for, not Glide's model, so getUrl returns the
                // same String or Uri that was passed in.
                message.obj = url;
                handler.sendMessage(message);

                return false;
            }
        });
    }

    /**
     * 用于处理显示和隐藏。
     */

    public void refreshVisibility() {
        // In edit mode the image box is always shown, with either the add button (no url) or the
        // delete button (url set); in view mode only the image box can show, and only when there
        // is a url.
        boundImageView.setVisibility(editMode == MODE_EDIT || url != null ? VISIBLE : GONE);
        addPicView.setVisibility(editMode == MODE_EDIT && url == null ? VISIBLE : GONE);
        deleteView.setVisibility((editMode == MODE_EDIT && url != null) ? VISIBLE : GONE);

        String text = getEtJieDa();
        // In view mode an empty answer hides the text box; for example, MODE_VIEW with no url and
        // no text hides every child.
        editText.setVisibility(editMode == MODE_EDIT || !TextUtils.isEmpty(text) ? VISIBLE : GONE);
        editText.setEnabled(editMode == MODE_EDIT);
    }

    /**
     * 获取解答输入框的内容
     */
    public String getEtJieDa() {
        // Trims the text, so an answer of only spaces counts as empty here and in the visibility
        // checks.
        return editText != null && editText.getText() != null ? editText.getText().toString().trim() : "";
    }


    /**
     * 有图片或解答内容时返回VISIBLE，否则返回GONE，不修改视图本身。
     */
    public int getVisible() {
        String text = getEtJieDa();
        // Visible when there is an image url or non-blank text, whatever the current mode.
        boolean showState = url != null || !TextUtils.isEmpty(text);
        return showState ? VISIBLE : GONE;
    }

    /**
     * 设置当前View的模式（MODE_EDIT 或 MODE_VIEW），不会立即刷新显示状态。
     */
    public void setEditMode(int editMode) {
        this.editMode = editMode;

    }


    /**
     * 设置解答输入框的提示文字
     */
    public void setEtJieDaHitText(String text) {
        editText.setHint(text);
    }

    /**
     * 设置解答输入框的内容
     */
    public void setEtJieDaText(String text) {
        editText.setText(text);
    }


    /**
     * 获取可能是String，可能是Uri。调用者判断
     */
    public Object getUrl() {
        return url;
    }


    /**
     * 这里参数的问题，需要注意一下
     *
     * @param updateListener view1 是当前点击的视图 view2 是JieDaView本身。
     */
    public void setOnChildrenClickListener(Function2<View, View, Unit> updateListener) {
        // The image box and the add button share one listener, so the callback must tell them
        // apart by its first argument.
        View.OnClickListener onClickListener = v -> {
            if (updateListener != null) {
                updateListener.invoke(v, JieDaView.this);
            }
        };
        boundImageView.setOnClickListener(onClickListener);
        addPicView.setOnClickListener(onClickListener);

        deleteView.setOnClickListener(v -> {
            // Rapid repeat taps are dropped before the confirmation dialog is built.
            if (CommonUtils.isFastClick()) {
                return;
            }
            AfdDialogsKt.createDialog(getContext(), view -> {
                view.setDialogTitle("温馨提示");
                view.setContent("确认删除？");
                // Only the positive button clears the image; the negative button just closes the
                // dialog.
                view.setPositiveButton("确认", true, dialog -> {
                    clearImage();
                    return Unit.INSTANCE;
                });
                view.setNegativeButton("取消", true, dialog -> Unit.INSTANCE);
                return Unit.INSTANCE;
            }).show();
        });
    }

    /**
     * 清空图片
     */
    public void clearImage() {
        url = null;
        // Sets a transparent drawable so the old picture stops showing even though the image view
        // stays visible in edit mode.
        boundImageView.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        refreshVisibility();
    }

    public void releaseHandler() {
        if (handler != null) {
            // Drops every pending load result, so none of them can set url or change visibility
            // later.
            handler.removeCallbacksAndMessages(null);
        }
    }

    // 收到图片加载结果后保存url并刷新显示
    private JieDaHandler handler = new JieDaHandler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            setUrl(msg.obj);
            setEditMode(editMode);
            refreshVisibility();
        }
    };

    /**
     * 这里url是String，或者是Uri
     */
    private void setUrl(Object url) {
        this.url = url;
    }


    /**
     * A plain Handler bound to the looper given to it; the view overrides handleMessage in its own
     * instance.
     */
    public static class JieDaHandler extends Handler {
        public JieDaHandler(@NonNull Looper looper) {
            super(looper);
        }
    }
}
