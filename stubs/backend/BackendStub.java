/*
 * Stand-in for the car-sharing backend, which can't be had here. A small HTTP server on a
 * loopback port chosen at start, holding reservations, vehicles, checkpoint surveys, ratings and
 * survey answers in memory, seeded from backend-data.json beside this file. It serves only the
 * calls the app makes, under /api/v3, stores what is posted and answers errors as
 * {"message": "..."}, the body that the app's ErrorHandler reads.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackendStub {

  public static final Path DATA = Path.of("stubs", "backend", "backend-data.json");

  private static final Pattern RESERVATION = Pattern.compile("/api/v3/reservations/(\\d+)");
  private static final Pattern RATING = Pattern.compile("/api/v3/reservations/(\\d+)/rating");
  private static final Pattern USER_RESERVATION =
      Pattern.compile("/api/v3/users/(\\d+)/reservations/(\\d+)");
  private static final Pattern VEHICLE = Pattern.compile("/api/v3/vehicles/(\\d+)");
  private static final Pattern ANSWERS = Pattern.compile("/api/v3/checkpoints/surveys/(\\d+)/answers");

  public final JSONObject configuration;
  public final Map<Long, JSONObject> reservations = new LinkedHashMap<>();
  public final Map<Long, JSONObject> vehicles = new LinkedHashMap<>();
  public final Map<Long, JSONObject> surveys = new LinkedHashMap<>();
  public final Map<Long, Integer> ratings = new LinkedHashMap<>();
  public final Map<Long, JSONObject> answers = new LinkedHashMap<>();
  public final List<String> requests = new ArrayList<>();
  private final HttpServer server;

  public BackendStub(Path data) throws IOException, JSONException {
    JSONObject seed = new JSONObject(Files.readString(data));
    configuration = seed.getJSONObject("configuration");
    index(seed.getJSONArray("reservations"), "id", reservations);
    index(seed.getJSONArray("vehicles"), "vehicleId", vehicles);
    index(seed.getJSONArray("surveys"), "surveyId", surveys);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/api/v3/", this::handle);
    server.start();
  }

  private static void index(JSONArray items, String key, Map<Long, JSONObject> into)
      throws JSONException {
    for (int i = 0; i < items.length(); i++) {
      into.put(items.getJSONObject(i).getLong(key), items.getJSONObject(i));
    }
  }

  /** The base URL to give the app, e.g. as the fleet.baseUrl system property. */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    String method = exchange.getRequestMethod();
    String path = exchange.getRequestURI().getPath();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    requests.add(method + " " + exchange.getRequestURI());
    try {
      Matcher m;
      if (method.equals("GET") && path.equals("/api/v3/configuration")) {
        answer(exchange, 200, configuration);
      } else if (method.equals("GET") && (m = RESERVATION.matcher(path)).matches()) {
        answer(exchange, 200, find(reservations, m.group(1), "reservation"));
      } else if (method.equals("POST") && (m = RATING.matcher(path)).matches()) {
        JSONObject reservation = find(reservations, m.group(1), "reservation");
        int rating = new JSONObject(body).getInt("rating");
        if (rating < 1 || rating > 5) {
          throw new Failure(400, "A rating is 1 to 5 stars");
        }
        ratings.put(reservation.getLong("id"), rating);
        answer(exchange, 200, new JSONObject().put("id", reservation.getLong("id")).put("rating", rating));
      } else if (method.equals("GET") && (m = USER_RESERVATION.matcher(path)).matches()) {
        JSONObject reservation = find(reservations, m.group(2), "reservation");
        if (reservation.getLong("userId") != Long.parseLong(m.group(1))) {
          throw new Failure(404, "Unknown reservation " + m.group(2) + " of user " + m.group(1));
        }
        answer(exchange, 200, reservation);
      } else if (method.equals("GET") && (m = VEHICLE.matcher(path)).matches()) {
        answer(exchange, 200, find(vehicles, m.group(1), "vehicle"));
      } else if (method.equals("GET") && path.equals("/api/v3/checkpoints")) {
        String trigger = exchange.getRequestURI().getQuery().replaceFirst("^trigger=", "");
        for (JSONObject survey : surveys.values()) {
          if (survey.getString("trigger").equals(trigger)
              && !answers.containsKey(survey.getLong("surveyId"))) {
            answer(exchange, 200, survey);
            return;
          }
        }
        answer(exchange, 204, null);
      } else if (method.equals("POST") && (m = ANSWERS.matcher(path)).matches()) {
        JSONObject survey = find(surveys, m.group(1), "survey");
        JSONObject answer = new JSONObject(body);
        int stars = answer.getInt("stars");
        if (stars < 0 || stars > 5) {
          throw new Failure(400, "A rating is 1 to 5 stars");
        }
        if (stars == 0 && answer.optString("comment").trim().isEmpty()) {
          throw new Failure(400, "An answer needs a rating or a comment");
        }
        answers.put(survey.getLong("surveyId"), answer);
        answer(exchange, 200, new JSONObject());
      } else {
        throw new Failure(404, "No such call: " + method + " " + path);
      }
    } catch (Failure failure) {
      fail(exchange, failure.status, failure.getMessage());
    } catch (JSONException e) {
      fail(exchange, 400, "Malformed request: " + e.getMessage());
    }
  }

  private static JSONObject find(Map<Long, JSONObject> items, String id, String what)
      throws Failure {
    JSONObject item = items.get(Long.parseLong(id));
    if (item == null) {
      throw new Failure(404, "Unknown " + what + " " + id);
    }
    return item;
  }

  private static void fail(HttpExchange exchange, int status, String message) throws IOException {
    send(exchange, status, "{\"message\":" + JSONObject.quote(message) + "}");
  }

  private static void answer(HttpExchange exchange, int status, JSONObject json) throws IOException {
    send(exchange, status, json == null ? null : json.toString());
  }

  private static void send(HttpExchange exchange, int status, String json) throws IOException {
    byte[] bytes = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, json == null ? -1 : bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private static class Failure extends Exception {
    final int status;

    Failure(int status, String message) {
      super(message);
      this.status = status;
    }
  }
}
