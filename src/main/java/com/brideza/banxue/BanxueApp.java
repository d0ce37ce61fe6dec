package com.brideza.banxue;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.di.KodeinConfig;
import com.allalix.hfs.CareerHeaderInterceptor;
import com.allalix.hfs.ClientType;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.IntentHelp;
import com.allalix.hfs.UrlReplaceInterceptor;
import com.allalix.hfs.utils.ReLoginAction;
import com.allalix.hfs.utils.ToLoading;
import com.allalix.okhttp.CustomCacheConfig;
import com.allalix.okhttp.cookie.OkHttpCookieManager;
import com.allalix.okhttp.cookie.PersistentCookieStore;
import com.allalix.okhttp.interceptor.HeadInterceptor;
import com.allalix.okhttp.interceptor.HttpResultInterceptor;
import com.allalix.okhttp.interceptor.YxCacheInterceptor;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.YxServerAPI;
import com.brideza.banxue.impl.IntentHelpImpl;

import java.io.File;
import java.lang.reflect.Method;

/**
 * The parent app ("小多伴学"): builds the Kodein container, the router and the network stack,
 * then hands out the parent intent helper.
 */
public class BanxueApp extends HfsApp {

    /** ARouter module name given to the annotation processor (AROUTER_MODULE_NAME). */
    private static final String AROUTER_MODULE = "banxue";
    private static final String ROUTES_PACKAGE = "com.alibaba.android.arouter.routes.";

    @Override
    public void onCreate() {
        super.onCreate();
        KodeinConfig.setContext(this);
        KodeinInit.INSTANCE.initKodein();
        initRouter();
        initNetwork();
        // the eye-protection overlay (switched from the H5 pages) is added through the app's window manager
        com.allalix.hfs.utils.EyeProtectHelper.getInstance().init(this);
    }

    private void initRouter() {
        // ARouter finds its tables by scanning the installed dex files; where that finds nothing
        // (no dex, as under a JVM host) register the generated tables, ARouter's own and the app's,
        // the way its Gradle plugin does at build time: before init, whose last step looks up
        // the interceptor service in them.
        for (String module : new String[]{"arouterapi", AROUTER_MODULE}) {
            registerRouteTable(ROUTES_PACKAGE + "ARouter$$Root$$" + module);
            registerRouteTable(ROUTES_PACKAGE + "ARouter$$Providers$$" + module);
            registerRouteTable(ROUTES_PACKAGE + "ARouter$$Interceptors$$" + module);
        }
        ARouter.init(this);
    }

    private static void registerRouteTable(String className) {
        try {
            Class.forName(className);
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, className);
        } catch (Exception ignored) {
        }
    }

    private void initNetwork() {
        YxServerAPI.getInstance()
                .setCookieJar(new OkHttpCookieManager(new PersistentCookieStore(this)))
                .setCacheConfig(new CustomCacheConfig(new File(getCacheDir(), "http"), 10L * 1024 * 1024))
                .addInterceptor(new HeadInterceptor(getString(R.string.app_name), getVersionName()))
                .addInterceptor(new HttpResultInterceptor(ReLoginAction::autoReLogin,
                        () -> new ToLoading(this).showBindLoading(),
                        msg -> ToastUtils.showCenter(this, msg)))
                .addInterceptor(new CareerHeaderInterceptor())
                .addInterceptor(new UrlReplaceInterceptor())
                .addNetworkInterceptor(new YxCacheInterceptor())
                .init(this);
    }

    @Override
    protected IntentHelp createIntentHelp() {
        return new IntentHelpImpl();
    }

    @Override
    public ClientType getClientType() {
        return ClientType.PARENT;
    }

    @Override
    public String getWxId() {
        return "YOUR_WX_APP_ID";
    }

    @Override
    public String getWxTemplateId() {
        return "YOUR_WX_TEMPLATE_ID";
    }

    @Override
    public String getUmengAppKey() {
        return "YOUR_UMENG_APP_KEY";
    }

    @Override
    protected String getBuglyAppId() {
        return "YOUR_BUGLY_APP_ID";
    }
}
