/*
 * Makes an OkHttp Cookie Java-serializable by writing its fields one by one in writeObject and
 * rebuilding a Cookie from them in readObject. A wrapper built in code returns the cookie it was
 * given; one read from a stream returns the rebuilt cookie.
 */
package com.allalix.okhttp.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are transient, so default serialization writes neither; the custom methods below
     * carry the data.
     */
    private transient final Cookie cookies;
    private transient Cookie clientCookies;


    public SerializableHttpCookie(Cookie cookies) {

        this.cookies = cookies;
    }


    /**
     * Returns the cookie read from the stream if there is one, else the wrapped cookie.
     *
     * @return cookie.
     */
    public Cookie getCookie() {
        Cookie bestCookie = cookies;
        if (clientCookies != null) {
            bestCookie = clientCookies;
        }

        return bestCookie;
    }

    /**
     * Values must be read in exactly the order writeObject writes them: name, value, expiry,
     * domain, path, then four booleans.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expireAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value)
                .expiresAt(expireAt);
        // A host-only cookie matches only its exact host, so this flag picks between the two
        // domain setters.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        // The rebuilt cookie goes into clientCookies because the final cookies field cannot be
        // assigned outside the constructor.
        clientCookies = builder.build();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }
}
