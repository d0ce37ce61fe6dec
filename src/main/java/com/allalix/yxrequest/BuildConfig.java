package com.allalix.yxrequest;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.allalix.yxrequest";
  @Deprecated
  public static final String APPLICATION_ID = "com.allalix.yxrequest";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String SHENGYA_API_URL = "https://shengya-api.school-portal.example";
  public static final String CBS_API_URL = "https://cbs-api.score-portal.example";
  public static final String HFS_CSQ_URL = "https://score-csq.school-portal.example";
  public static final String APPVM_URL = "https://appvm.school-portal.example";
  public static final String OPEN_AUTH_URL = "https://open.school-portal.example/tpgw/auth/";
  public static final String ZNYX_MKOP_URL = "https://znyx-mkop-serv-wan.score-portal.example";
  public static final boolean MOCK_ENABLED = false;
  public static final String XDBX_API_URL = "https://api.study-service.example/";
  public static final String IMAGE_SERV_URL = "https://image-serv.school-portal.example";
  public static final String SY_M_URL = "https://sy-m.school-portal.example/";
  public static final String M2_URL = "https://m2.school-portal.example/v2/";
  public static final String HFS_WECHAT_URL = "https://score-wechat-be.school-portal.example";
  public static final String YJ_APIGW_URL = "https://yj-apigw.score-portal.example";
}
