/*
 * Executes CarReservationHandlingRequest objects. The request builds its HTTP call on the caller's
 * thread, and a single worker thread then sends the calls one at a time in submission order.
 * Afterwards the request's onAnswer gets the JSON together with the injected reservation store and
 * EventBus. All calls share one default HttpClient.
 */
package app.communication;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.communication.requests.CarReservationHandlingRequest;
import app.global.ReservationDataProvider;

import com.sysarel.lib_logger.WunderLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Sends the backend requests off the main thread with Apache HttpClient and hands the JSON
 * answer back to the request on the main thread. A failed call is logged.
 */
@Singleton
public class RequestManager {

  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final CloseableHttpClient client = HttpClients.createDefault();
  private final Context context;
  private final ReservationDataProvider reservationDataProvider;
  private final EventBus bus;
  private final WunderLogger log;

  @Inject
  public RequestManager(Context context, ReservationDataProvider reservationDataProvider,
      EventBus bus, WunderLogger log) {
    this.context = context;
    this.reservationDataProvider = reservationDataProvider;
    this.bus = bus;
    this.log = log;
  }

  public void execute(CarReservationHandlingRequest request) {
    HttpRequestBase httpRequest = request.build(context);
    executor.execute(() -> {
      try {
        // BasicResponseHandler returns the body as a string and throws for a status of 300 or
        // above. That lands in the outer catch, so onAnswer is not called.
        String body = client.execute(httpRequest, new BasicResponseHandler());
        // A missing or empty body becomes an empty JSONObject, so onAnswer still runs. A body that
        // is not JSON throws here and is logged below.
        JSONObject answer = body == null || body.isEmpty() ? new JSONObject() : new JSONObject(body);
        mainHandler.post(() -> {
          try {
            request.onAnswer(answer, reservationDataProvider, bus);
          } catch (Exception e) {
            // Exceptions from onAnswer, such as a JSONException while storing, are caught and
            // logged on the main thread.
            log.error(e);
          }
        });
      } catch (Exception e) {
        // Only method, URI and exception are logged, and the request gets no callback for the
        // failure.
        log.error(httpRequest.getMethod() + " " + httpRequest.getURI() + " failed: " + e);
      }
    });
  }
}
