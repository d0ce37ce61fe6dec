/*
 * Starts the app from an external launch. The launching intent's extras are joined into a query
 * string and sent to SplashPresenter's login. Before that, the launch is marked as third-party,
 * ThirdInitUtils.init runs and the stored account is cleared. The goToMain, goToLogin and
 * goToWeChatBindPhone callbacks each navigate through ARouter and finish this activity.
 */
package com.allalix.hfs.start;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.room.common.impl.AccountDaoImpl;
import com.allalix.hfs.utils.ThirdInitUtils;

import java.util.Set;

public class SiChuanSplashActivity extends BaseActivity implements SplashContract.View{
    private static final String TAG = "SiChuanSplashActivity";

    /**
     * Builds key=value pairs joined by & in keySet order, then appends the fixed appid pair;
     * extras {a=1, b=2} give a=1&b=2 followed by that pair. With no extras it returns an empty
     * string. A value that is not a String is written as null, because getString returns null for
     * it.
     */
    private String getSplashParams(){
        String paramStr = "";
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys!= null&&keys.size()>0) {
                int index = 0;
                for(String key:keys){
                    String value = bundle.getString(key);
                    if(index==0)
                        paramStr+=key+"="+value;
                    else
                        paramStr+="&"+key+"="+value;
                    index++;
                }
                paramStr+="&appid=YOUR_APP_ID";
            }
        }
        return paramStr;
    }


    private void startSplashFlow(){
        // An intent carrying data but no extras passes hasLaunchData yet yields an empty string
        // here, so it ends in the toast-and-finish branch.
        if(!TextUtils.isEmpty(getSplashParams())){
            CommonSPCache.setThirdPartyLaunch(true);
            ThirdInitUtils.init();
            AccountDaoImpl.INSTANCE.clearAccount();
            new SplashPresenter(this).login(getSplashParams());
            BaseActivity.clearTaskExcept(this);
        }
        else{
            Toast.makeText(getApplicationContext(),"获取参数错误", Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    private boolean hasLaunchData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            if (keys != null && keys.size() > 0) {
                return true;
            }
        }
        return (intent.getData() != null);
    }

    @Override
    public void goToMain() {
        ThirdInitUtils.init();
        ARouter.getInstance().build("/app/mainActivity").navigation(this);
        finish();
    }


    @Override
    public void goToLogin() {
        ARouter.getInstance().build("/app/loginActivity").navigation();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With neither extras nor data, the activity sets no layout and starts no flow.
        if(!hasLaunchData()){
            return;
        }
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        setContentView(R.layout.activity_splash);
        startSplashFlow();
    }

    @Override
    public void goToWeChatBindPhone(String session) {
        ARouter.getInstance().build("/user/activity/WeChatBindPhoneActivity")
                .withString("code", "123")
                .withBoolean("fromLancher", true)
                .withString("session", session)
                .navigation(this);
        finish();
    }
}
