/*
 * Builds GET requests from GlobalAppConfiguration.mainUrl plus endpoint paths read from the
 * rest.properties asset, and hands each result to a RestCallback. The constructor loads the
 * Properties and sets the networking library's parser factory, so it must complete before any
 * request method runs. Each request method looks up its key, writes the relative path into the
 * shared requestUrl field, adds Auth-Key and Client-Service headers, and sends through
 * getAsJSONObject. A response reaches onSuccess as a parsed JSONObject; a failure reaches onError
 * as ANError's detail string.
 */
package app.rest;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.brinodex.qotivation.global.GlobalAppConfiguration;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.jacksonandroidnetworking.JacksonParserFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.json.JSONObject;

public class RestApiClient {
    /**
     * Holds only the path built by the most recent request method; each method overwrites it
     * before prefixing mainUrl, so after two calls it shows the second call's path.
     */
    public String requestUrl = "";
    /**
     * Needed by addDevice, which reads ANDROID_ID through this context's content resolver.
     */
    public Context context;
    /**
     * Set once by the constructor; see the catch block for what it holds when loading fails.
     */
    public Properties properties;

    /**
     * Reads the properties file synchronously on the calling thread before any request can be
     * built.
     */
    public RestApiClient(Context context) {
        this.context = context;

        Properties properties = null;
        AssetManager assetManager = context.getResources().getAssets();
        try {
            // Looked up by this exact name at the root of the app assets; open throws IOException
            // if the file is absent.
            InputStream inputStream = assetManager.open("rest.properties");
            properties = new Properties();
            properties.load(inputStream);
            inputStream.close();
        } catch (IOException e) {
            // Construction continues after printing to standard error: properties stays null if
            // open failed, or is an empty or partly loaded object if load failed, because it was
            // created before load ran.
            System.err.println("Failed");
            e.printStackTrace();
        }
        this.properties = properties;

        // Runs on each construction, so the shared parser factory is replaced once per client
        // instance, not set once.
        AndroidNetworking.setParserFactory(new JacksonParserFactory());
    }

    /**
     * Sends device and OS details as query parameters; the outcome goes to restCallback.
     */
    public void addDevice(final RestCallback restCallback, String playerId, String timezone, String country) {
        // getProperty returns null for a missing key, and concatenation then puts the text "null"
        // at the start of the path.
        String addDeviceUrl = this.properties.getProperty("add_device");
        // ANDROID_ID is read fresh on every call rather than stored on the client.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // For manufacturer "Maker" and model "M1" this gives "Maker - M1", which Uri.encode turns
        // into "Maker%20-%20M1".
        String device_model = Build.MANUFACTURER
                + " - " + Build.MODEL;
        // Concatenating with an empty string turns a null RELEASE into the text "null" instead of
        // a null reference.
        String os_version = "" + Build.VERSION.RELEASE;
        // Unlike the other values, this one is appended to the query without Uri.encode.
        String app_version = "1.0.7";
        // Values are URL-encoded, so deviceId "a b" yields "...?deviceId=a%20b&token=...".
        this.requestUrl = addDeviceUrl + "?deviceId="+Uri.encode(deviceId)+"&token="+Uri.encode(playerId)+"&timezone="+Uri.encode(timezone)+"&country="+Uri.encode(country)+"&device_type=android&device_model="+Uri.encode(device_model)+"&os_version="+Uri.encode(os_version)+"&app_version="+app_version;

        // Every request method prefixes GlobalAppConfiguration.mainUrl the same way, so changing
        // it affects all endpoints at once.
        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        // The complete URL, query included, goes into the builder; no query parameters are added
        // through the builder itself.
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);

        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        // Only addDevice sends a Content-Type header; the other request methods send just Auth-Key
        // and Client-Service.
        requestBuilder.addHeaders("Content-Type", "application/json");
        // widgetQuote and quoteList use Priority.HIGH; every other method here uses Priority.MEDIUM.
        requestBuilder.setPriority(Priority.MEDIUM);

        // Building the request does not send it; getAsJSONObject below starts it and registers the
        // listener.
        ANRequest request = new ANRequest<>(requestBuilder);
        // The method returns before the reply arrives, so restCallback must stay usable until one
        // of its two methods is called.
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                // The error branch hands only the error detail to onError. The success branch
                // passes the JSONObject through unchanged.
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }

    /**
     * Takes no parameters: the path is exactly the categoryListing property value.
     */
    public void fetchCategoryListing(final RestCallback restCallback) {
        requestUrl = this.properties.getProperty("categoryListing");

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                // ANError's code and body are not forwarded; only the detail string reaches the
                // callback.
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }

    /**
     * listId and listmin become two path segments without encoding; listId "7" and listmin "0"
     * give "<categoryWiseImage value>/7/0".
     */
    public void fetchCategoryImages(final RestCallback restCallback, String listId, String listmin) {
        requestUrl = this.properties.getProperty("categoryWiseImage")+"/"+listId+"/"+listmin;

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
	/**
	 * listId becomes a path segment and segment a query value, both unencoded; listId "3" and
	 * segment "2" give "<category value>/3?segment=2".
	 */
	public void fetchCategory(final RestCallback restCallback, String listId, String segment) {
        requestUrl = this.properties.getProperty("category")+"/"+listId+"?segment="+segment;

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
    /**
     * The key imagecategoryListing is distinct from categoryListing used above; Properties keys
     * are case-sensitive, so the spelling must match the file exactly.
     */
    public void fetchImageCategoryListing(final RestCallback restCallback) {
        requestUrl = this.properties.getProperty("imagecategoryListing");

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
	
	
    /**
     * Same flow as fetchCategoryListing, read from the widgetQuote key.
     */
    public void fetchWidgetQuote(final RestCallback restCallback) {
        requestUrl = this.properties.getProperty("widgetQuote");

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.HIGH);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
	/**
	 * Same flow as fetchCategoryListing, read from the configuration key.
	 */
	public void fetchConfiguration(final RestCallback restCallback) {
        requestUrl = this.properties.getProperty("configuration");

		String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
    /**
     * listId follows the property value directly with no slash or question mark, so that value
     * must already end with whatever separator the endpoint expects; a value ending in "/" plus
     * listId "9" gives ".../9".
     */
    public void fetchQuoteList(final RestCallback restCallback, String listId) {
        requestUrl = this.properties.getProperty("quoteList")+listId;

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.HIGH);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                restCallback.onSuccess(response);
            }
        });
    }
	
	/**
	 * Same flow as fetchCategoryListing, read from the shape key.
	 */
	public void fetchShapes(final RestCallback restCallback) {
        requestUrl = this.properties.getProperty("shape");

        String url = GlobalAppConfiguration.mainUrl + this.requestUrl;
        ANRequest.GetRequestBuilder requestBuilder = new ANRequest.GetRequestBuilder<>(url);
        requestBuilder.addHeaders("Auth-Key", "YOUR_AUTH_KEY");
        requestBuilder.addHeaders("Client-Service", "frontend-client");
        requestBuilder.setPriority(Priority.MEDIUM);

        ANRequest request = new ANRequest<>(requestBuilder);
        request.getAsJSONObject(new JSONObjectRequestListener() {
            // the response is already constructed as a JSONObject!
            @Override
            public void onError(ANError error) {
                restCallback.onError(error.getErrorDetail());
            }

            @Override
            public void onResponse(JSONObject response) {
                // As in every request method, the parsed object is handed over as received, with
                // no check of its contents.
                restCallback.onSuccess(response);
            }
        });
    }
}
