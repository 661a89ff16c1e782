/*
 * Builds Apache HttpClient instances with fixed timeouts and an optional proxy, and routes request
 * results to a ResponseListener. createClient and notifyListener are protected, for use by
 * subclasses. notifyListener treats message 1 as success and 2 as failure.
 */
package newpackage.tmsdk.common.codec;

import android.os.Bundle;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpRequester {

    protected HttpParams httpParams = null;
    private boolean useProxy = false;
    private String proxyHost = null;
    private int proxyPort = 0;
    protected ResponseListener listener = null;

    public HttpRequester() {
    }

    /**
     * Nothing is delivered without a listener, and any message other than 1 or 2 is ignored.
     */
    protected void notifyListener(int message, Bundle extras) {
        if (this.listener != null) {
            if (message == 1) {
                this.listener.onSuccess(extras);
            } else if (message == 2) {
                this.listener.onFailure(extras);
            }
        }

    }

    public void setUseProxy(boolean isUse) {
        this.useProxy = isUse;
    }

    public void setProxy(String proxyHost, int proxyPort) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    protected HttpClient createClient() {
        // The params object is kept across calls. Settings already placed in httpParams survive,
        // but the fixed values below overwrite any earlier ones.
        if (this.httpParams == null) {
            this.httpParams = new BasicHttpParams();
        }

        // 10 s to connect, a 20 s socket read timeout, a 4096-byte socket buffer, and redirects
        // followed.
        HttpConnectionParams.setConnectionTimeout(this.httpParams, 10000);
        HttpConnectionParams.setSoTimeout(this.httpParams, 20000);
        HttpConnectionParams.setSocketBufferSize(this.httpParams, 4096);
        HttpClientParams.setRedirecting(this.httpParams, true);
        // The client gets a copy of the params, so later changes to httpParams do not reach
        // clients already built.
        DefaultHttpClient httpClient = new DefaultHttpClient(this.httpParams.copy());
        // A proxy is applied only after setUseProxy(true). setProxy alone has no effect.
        if (this.useProxy) {
            HttpHost proxy = new HttpHost(this.proxyHost, this.proxyPort);
            httpClient.getParams().setParameter("http.route.default-proxy", proxy);
        }

        return httpClient;
    }
}
