/*
 * Glide URL model whose cache key drops signing and expiry query parameters, so one image fetched
 * through re-signed URLs maps to one cache entry while the request itself still uses the full URL.
 * Any parse error falls back to the unchanged key.
 */
package com.allalix.utils.glide;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

import java.net.URL;
import java.util.Set;

public class GlideUrlNoToken extends GlideUrl {
    public GlideUrlNoToken(String url) {
        super(url);
    }

    public GlideUrlNoToken(String url, Headers headers) {
        super(url, headers);
    }

    public GlideUrlNoToken(URL url) {
        super(url);
    }

    public GlideUrlNoToken(URL url, Headers headers) {
        super(url, headers);
    }
    @Override
    public String getCacheKey() {
        String originUrl=super.getCacheKey();
        try{
            Uri uri= Uri.parse(originUrl);
            // With no query there is nothing to strip.
            if(uri.getQuery()==null)return originUrl;
            String baseUrl = originUrl.replace(uri.getEncodedQuery(), "");
            StringBuilder stringBuilder=new StringBuilder(baseUrl);
            Set<String> queries=uri.getQueryParameterNames();
            if(queries!=null&&queries.size()>0){
                String query;
                String value;
                int i=0;
                String newQuery;
                for(String q:queries){
                    // signature/expiry parameters change per request and are left out of the cache key
                    if(q.equals("Expires")||q.equals("authorization")||q.equals("Signature")||q.equals("KSSAccessKeyId")){
                        continue;
                    }
                    query=q;
                    // getQueryParameter returns the decoded first value, so a repeated name keeps
                    // only one value and encoded characters appear decoded in the key.
                    value=uri.getQueryParameter(query);

                    newQuery=query+"="+value;
                    if(i!=0){
                        stringBuilder.append("&");
                        stringBuilder.append(newQuery);

                    }else{
                        stringBuilder.append(newQuery);
                    }
                    i++;

                }
            }
            return stringBuilder.toString();
        }catch (Exception e){
            return originUrl;
        }

    }
}
