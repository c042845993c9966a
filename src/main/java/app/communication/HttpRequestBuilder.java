/*
 * Builds an Apache HTTP request for an endpoint path relative to the API base URL held in string
 * resources. Callers chain injectIdAsUrlSegment, setOperationType and appendParameter, which
 * change the builder's endpoint, method and parameter map, and then call build. build resolves the
 * base URL and appends the endpoint. It puts parameters in the query string for GET and PUT, or in
 * a JSON body for POST, and then adds authentication, device, version and locale headers.
 */
package app.communication;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.BuildConfig;
import app.CarSharingApplication;
import app.R;
import app.global.LocationDataProvider;
import app.injection.ApplicationModule;
import app.model.UserAccount;

import com.sysarel.fleetapi.common.UrlChangeHandler;
import com.sysarel.lib_logger.WunderLogger;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ByteArrayEntity;
import org.json.JSONObject;

public class HttpRequestBuilder {

    private static final String DEVICE_MODEL = "x-device-model-name";
    private static final String DEVICE_OS = "x-device-os";
    private static final String VERSION_NAME = "x-application-version";
    @Inject
    protected WunderLogger log;
    /**
     * Defaults to GET, so a builder whose method is never set sends its parameters as a query
     * string.
     */
    private HttpRequestOperationType _operationType = HttpRequestOperationType.Get;
    private String _urlSegmentEndPoint = "";
    /**
     * Stays null until the first appendParameter call, and both parameter paths treat null as no
     * parameters. A repeated key overwrites the earlier value.
     */
    private Map<String,Object> _requestParameters = null;

    Context _context;

    public HttpRequestBuilder(String urlSegmentEndPoint, Context context) {
        // Fills the injected logger first, since injectIdAsUrlSegment reports a missing
        // placeholder through it.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        this._urlSegmentEndPoint = urlSegmentEndPoint;
        this._context = context;
    }

    /**
     * Replaces every occurrence of the placeholder with the decimal id: endpoint
     * "reservations/{id}" with placeholder "{id}" and 42 gives "reservations/42". If the
     * placeholder is absent, the endpoint is kept unchanged and an error is logged, so the request
     * still goes to the unreplaced path.
     */
    public HttpRequestBuilder injectIdAsUrlSegment(CharSequence idKeyPlaceholder, Integer id){

        String idString = Integer.toString(id);
        String replacedEndPoint = this._urlSegmentEndPoint.replace(idKeyPlaceholder, idString);

        if(!TextUtils.equals(this._urlSegmentEndPoint, replacedEndPoint)) {
            this._urlSegmentEndPoint = replacedEndPoint;
        }else{
            log.error(this._urlSegmentEndPoint + " does not contain key " + idKeyPlaceholder);
        }

        return this;
    }

    public HttpRequestBuilder setOperationType(HttpRequestOperationType operationType) {
        this._operationType = operationType;
        return this;
    }

    public HttpRequestBuilder appendParameter(String key, Object value){

        if(this._requestParameters == null){
            _requestParameters = new HashMap<>();
        }

        this._requestParameters.put(key, value);

        return this;
    }


    public HttpRequestBase build(){

        final String apiUrl = UrlChangeHandler.INSTANCE.getV3Url(_context.getString(R.string.url_api));
        final String[] apiUrlParts = apiUrl.split("://");

        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(apiUrlParts[0])
                .encodedAuthority(apiUrlParts[1])
                .appendEncodedPath(this._urlSegmentEndPoint);

        // Runs before the request is created. It returns early for POST, whose parameters are
        // written into the body by createRequestPost instead.
        this.appendRequestParametersAsQuery(uriBuilder);

        HttpRequestBase request  = createRequest(uriBuilder.build());

        applyRequestHeaders(request);

        return request;
    }


    private HttpRequestBase createRequest(Uri url){

        String strUrl = url.toString();

        switch(this._operationType){
            case Get:
                return createRequestGet(strUrl);
            case Put:
                return createRequestPut(strUrl);
            case Post:
                return createRequestPost(strUrl);
        }
        return null;
    }

    private HttpGet createRequestGet(String url){
        return new HttpGet(url);
    }

    private HttpPut createRequestPut(String url){
        return new HttpPut(url);
    }

    private HttpPost createRequestPost(String url){
        HttpPost createdRequest = new HttpPost(url);
        this.appendRequestParametersAsEntity(createdRequest);
        return createdRequest;
    }

    private Uri.Builder appendRequestParametersAsQuery(Uri.Builder uriBuilder){

        // if parameters should be appended to request Body skip this method
        if(this._operationType == HttpRequestOperationType.Post){
            return uriBuilder;
        }

        if(_requestParameters != null){
            // HashMap iteration order is unspecified, so query parameters appear in no fixed
            // order. Each value is sent in its toString form.
            for(String key : _requestParameters.keySet()){
                uriBuilder.appendQueryParameter(
                        key,
                        this._requestParameters.get(key).toString());
            }
        }

        return uriBuilder;
    }

    /**
     * Serialises the whole map as one JSON object encoded as UTF-8. With no parameters, the POST
     * has no body.
     */
    private void appendRequestParametersAsEntity(HttpPost request){

        if(this._requestParameters != null){
            // add parameters to request Body
            JSONObject requestBodyParameters = new JSONObject(_requestParameters);
            request.setEntity(new ByteArrayEntity(requestBodyParameters.toString().getBytes(StandardCharsets.UTF_8)));
        }
    }

    private void applyRequestHeaders(HttpRequestBase request){

        // Adds the bearer token first, then the JSON Accept header, the device manufacturer and
        // model, the numeric SDK level, the app version name, the system http.agent value and each
        // locale header pair.
        applyAuthenticationHeader(request);
        request.addHeader("Accept","application/json");
        request.addHeader(DEVICE_MODEL, Build.MANUFACTURER + " " + Build.MODEL);
        request.addHeader(DEVICE_OS, String.valueOf(Build.VERSION.SDK_INT));
        request.addHeader(VERSION_NAME, BuildConfig.VERSION_NAME);
        request.addHeader("http.useragent", System.getProperty("http.agent"));

        // Locale Header params
        Map<String,String> localeHeaderMap = LocationDataProvider.getLocaleHeader();
        for(String key : localeHeaderMap.keySet()){
            request.addHeader(key, localeHeaderMap.get(key));
        }
    }

    private void applyAuthenticationHeader(HttpRequestBase request){

        UserAccount account = CarSharingApplication.userDataProvider().getCurrentUser();
        if (null == account) {
            return;
        }

        // Adds no Authorization header when there is no current user or the token is null or
        // empty. Otherwise the value is "Bearer " followed by the token.
        boolean isAuthenticated = (account != null && !TextUtils.isEmpty(account.getAccessTokenV1()));

        if (isAuthenticated) {
            request.addHeader("Authorization", "Bearer " + account.getAccessTokenV1());
        }
    }

    public enum HttpRequestOperationType {
        Get,
        Put,
        Post
    }
}
