/*
 * Inspects each response after the request has gone through. It first shows a toast on a 451 from
 * a GET of the exam list and saves the first set-cookie header. It then buffers the body and, when
 * the body looks like text and is not under the tpgw auth path, parses it as a YxHttpResult. On a
 * GET of user info it caches the data, on code 3001 it retries after a successful re-login, and on
 * code 14 it asks for a loading view. Each of the three listeners may be null, and its step is
 * then skipped.
 */
package com.allalix.okhttp.interceptor;

import android.text.TextUtils;

import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.network.SwitchEnvironmentHelper;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.utils.JsonUtils;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

public class HttpResultInterceptor implements Interceptor {

  /**
   * Used when the response has no content type, when the content type names no charset, or when
   * the named charset is unsupported.
   */
  private static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

  private ReLoginListener reLoginListener;
  private ToLoadingListener toLoadingListener;
  private ToastMsgListener toastMsgListener;

  public HttpResultInterceptor(ReLoginListener reLoginListener,
      ToLoadingListener toLoadingListener,ToastMsgListener toastMsgListener) {
    this.reLoginListener = reLoginListener;
    this.toLoadingListener = toLoadingListener;
    this.toastMsgListener = toastMsgListener;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    String originUrl = chain.request().url().toString();
    Response response = chain.proceed(chain.request());
    ResponseBody responseBody = response.body();
    if (!TextUtils.isEmpty(originUrl) && originUrl.contains("/v3/exam/list")
        && chain.request().method().equals("GET") && (response.code() == 451)) {
      if (toastMsgListener != null){
        toastMsgListener.showToast("成绩查询高峰期，请稍后再试～");
      }
    }
    if (responseBody == null) {
      return response;
    }
    // OkHttp reports -1 when the length is unknown, so only an explicit 0 skips parsing below.
    long contentLength = responseBody.contentLength();
    // Only the first set-cookie header is read, and it is stored whole, attributes included. It is
    // taken only from the app's own hosts, those HeadInterceptor sends it to, or, with the host switch
    // on, from the one server the switch sends every request to.
    String responseCookies = response.header("set-cookie");
    if (!TextUtils.isEmpty(responseCookies) && (HeadInterceptor.isCookieHost(chain.request().url().host())
        || SwitchEnvironmentHelper.isSwitchEnv())) {
      StudentInfoSPCache.saveSessionCookie(responseCookies);
    }

    BufferedSource source = responseBody.source();
    source.request(Long.MAX_VALUE); // Buffer the entire body.
    // Reads below go through a clone of this buffer, which leaves the buffered bytes in place for
    // whoever consumes the returned response.
    Buffer buffer = source.buffer();

    Charset charset = DEFAULT_CHARSET;
    MediaType contentType = responseBody.contentType();
    if (contentType != null) {
      try {
        // An unsupported charset is swallowed, and the UTF-8 default stays in force.
        charset = contentType.charset(DEFAULT_CHARSET);
      } catch (UnsupportedCharsetException e) {
      }
    }

    if (!isTextBuffer(buffer)) {
      return response;
    }

    if (!originUrl.contains("https://open.allalix.com/tpgw/auth/")) {
      if (charset != null && contentLength != 0) {
        String jsonString = buffer.clone().readString(charset);
        YxHttpResult httpResult = JsonUtils.fromJson(jsonString, YxHttpResult.class);
        if (chain.request().method().equals("GET")) {
          cacheUserInfo(originUrl, jsonString);
        }
        if (httpResult != null) {
          // Short-circuiting means reLogin runs only on code 3001 with a listener present. When it
          // returns true, the same request is sent again and that second response is returned
          // instead.
          if (httpResult.getCode() == 3001 && reLoginListener != null && reLoginListener.reLogin()) {
            return chain.proceed(chain.request());
          }
          if (httpResult.getCode() == 14 && toLoadingListener != null) {
            toLoadingListener.showLoading();
          }
        }
      }
    }

    return response;
  }

  /**
   * Saves the "data" member of a /xdbx/user/info response. getString turns a nested object into
   * its JSON text, so the snapshot is a JSON string. Malformed JSON is printed and ignored.
   */
  private void cacheUserInfo(String originUrl, String jsonString) {
    if (!TextUtils.isEmpty(jsonString) && !TextUtils.isEmpty(originUrl) && originUrl
        .endsWith("/xdbx/user/info")) {
      try {
        JSONObject jsonObject = new JSONObject(jsonString);
        if (jsonObject.has("data")) {
          String data = jsonObject.getString("data");
          UserInfoSPCache.setUserSnapshot(data);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Treats the body as text when none of the first 16 code points, taken from at most 64 bytes, is
   * a control character other than whitespace. Tab and newline pass, NUL fails, and an empty
   * buffer returns true. A multi-byte character cut at the 64-byte boundary throws EOFException
   * and counts as binary.
   */
  private static boolean isTextBuffer(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }

  public interface ReLoginListener {

    /**
     * Returning true makes the interceptor resend the original request.
     */
    boolean reLogin();
  }

  public interface ToLoadingListener {

    void showLoading();
  }

  public interface ToastMsgListener{
    void showToast(String msg);
  }

}
