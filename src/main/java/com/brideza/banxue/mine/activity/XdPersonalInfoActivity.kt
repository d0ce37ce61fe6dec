/*
 * Lets the signed-in parent change their avatar and nickname. onCreate fills the screen from
 * UserInfoSPCache and HfsCommonPref, then loadAvatars fetches the offered avatars and adds one
 * tappable ImageView for each. A tap only records selectedAvatar and previews it. save sends the
 * trimmed nickname with the chosen or cached avatar; only a successful answer writes both back to
 * UserInfoSPCache, stores the returned login data and closes the screen.
 */
package com.brideza.banxue.mine.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.brideza.banxue.R
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseActivity
import com.allalix.hfs.preference.UserInfoSPCache
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.networkmodule.rx.YxSubscriber
import com.allalix.user.CompanionUserTask
import com.allalix.utils.GlideUtil
import com.allalix.yxrequest.companionUser.entity.AvatarsRespData
import com.allalix.yxrequest.companionUser.entity.LoginRespData
import com.allalix.yxrequest.companionUser.request.UserInfoReqData

/**
 * The parent's profile (opened from the H5 "mine" page): shows the avatar and nickname, lets the
 * user pick one of the offered avatars and change the nickname; changes are saved to the
 * server and to the local profile.
 */
@Route(path = "/app/XdPersonalInfoActivity")
class XdPersonalInfoActivity : BaseActivity() {

    private val task = CompanionUserTask()
    /**
     * Null until an offered avatar is tapped. save then falls back to the cached avatar, so saving
     * without a tap keeps the current one.
     */
    private var selectedAvatar: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_xd_personal_info)
        findViewById<TextView>(R.id.tvPersonalBack).setOnClickListener { finish() }
        val nickEt = findViewById<EditText>(R.id.etPersonalNick)
        nickEt.setText(UserInfoSPCache.getNick())
        findViewById<TextView>(R.id.tvPersonalPhone).text = HfsCommonPref.getPhone()
        showAvatar(UserInfoSPCache.getAvatar())
        findViewById<TextView>(R.id.tvPersonalSave).setOnClickListener { save(nickEt.text.toString().trim()) }
        loadAvatars()
    }

    private fun showAvatar(url: String?) {
        GlideUtil.loadImage(this, url, R.drawable.mine_img_avatar_defalt, findViewById<ImageView>(R.id.ivPersonalAvatar))
    }

    private fun loadAvatars() {
        addDisposable(task.getAvatars().subscribeWith(object : YxSubscriber<YxHttpResult<AvatarsRespData>>() {
            override fun onResult(result: YxHttpResult<AvatarsRespData>) {
                // Null data leaves the avatar choices empty and shows no message.
                val avatars = result.data?.avatars ?: return
                val container = findViewById<LinearLayout>(R.id.llPersonalAvatars)
                // Clearing the container first keeps a repeated load from adding the choices
                // twice.
                container.removeAllViews()
                for (avatar in avatars) {
                    val iv = ImageView(this@XdPersonalInfoActivity)
                    val size = resources.getDimensionPixelSize(R.dimen.core_avatar_choice)
                    // Each choice is a square of the core_avatar_choice size, spaced by a quarter
                    // of that size. A size of 48 px gives a 12 px right margin.
                    iv.layoutParams = LinearLayout.LayoutParams(size, size).apply { rightMargin = size / 4 }
                    GlideUtil.loadImage(this@XdPersonalInfoActivity, avatar.url, iv)
                    iv.setOnClickListener {
                        selectedAvatar = avatar.url
                        showAvatar(avatar.url)
                    }
                    container.addView(iv)
                }
            }
        }))
    }

    private fun save(nick: String) {
        // A nickname that is empty after trimming is refused before any request is sent.
        if (TextUtils.isEmpty(nick)) {
            showToast("昵称不能为空")
            return
        }
        val req = UserInfoReqData(avatar = selectedAvatar ?: UserInfoSPCache.getAvatar(), nick = nick)
        showDefaultProgress()
        addDisposable(task.updateUserInfo(req).subscribeWith(object : YxSubscriber<YxHttpResult<LoginRespData>>() {
            override fun onResult(result: YxHttpResult<LoginRespData>) {
                // The progress shown before the request is hidden on both the result path and the
                // error path.
                hideProgress()
                if (result.isSuccess) {
                    UserInfoSPCache.setNick(nick)
                    // req.avatar is the value stored here, and it is the cached avatar again when
                    // no choice was tapped.
                    UserInfoSPCache.setAvatar(req.avatar)
                    result.data?.let { HfsCommonPref.saveLoginResp(it) }
                    showToast("保存成功")
                    finish()
                } else {
                    showToast(result.message ?: "保存失败")
                }
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                hideProgress()
                showToast("保存失败，请检查网络")
            }
        }))
    }
}
