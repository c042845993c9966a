/*
 * Checks the requests HttpRequestBuilder produces against the backend base URL set by AppTestBase.
 * It covers the method, the URL with its api/v3 prefix, id substitution and query, and the fixed
 * headers. It also covers the UTF-8 JSON body of a POST and the Authorization header built from
 * the persisted account's V1 token.
 */
package app.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.AppTestBase;
import app.AppTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

@RunWith(AppTestRunner.class)
public class HttpRequestBuilderTest extends AppTestBase {

  /**
   * Returns the value of the first header with that name, or null when there is none.
   */
  private static String header(HttpRequestBase request, String name) {
    return request.getFirstHeader(name) == null ? null : request.getFirstHeader(name).getValue();
  }

  @Test
  public void getCarriesIdAndParametersAgainstTheApiBase() {
    // The {id} placeholder in the path becomes 42, and the parameter lands in the query of the
    // default GET.
    HttpRequestBase get = new HttpRequestBuilder("cars/{id}/state", context())
        .injectIdAsUrlSegment("{id}", 42)
        .appendParameter("detail", "full")
        .build();

    assertEquals("GET", get.getMethod());
    assertEquals(backend.baseUrl() + "api/v3/cars/42/state?detail=full", get.getURI().toString());
    assertEquals("application/json", header(get, "Accept"));
    assertEquals(Locale.getDefault().toLanguageTag(), header(get, "Accept-Language"));
    assertEquals("2.3.83-849", header(get, "x-application-version"));
    assertNull("nobody is logged in", header(get, "Authorization"));
  }

  @Test
  public void putSendsParametersAsQueryAndPostAsUtf8JsonBodyWithTheUsersToken() throws Exception {
    // Stored before any builder is made; the POST below is expected to carry this token.
    persistAccount("{\"userId\":7,\"accessTokenV1\":\"v1-token\"}");
    HttpRequestBase put = new HttpRequestBuilder("cars", context())
        .setOperationType(HttpRequestBuilder.HttpRequestOperationType.Put)
        .appendParameter("name", "Zoë")
        .build();
    assertEquals("PUT", put.getMethod());
    // The character ë is percent-encoded as its two UTF-8 bytes.
    assertEquals("name=Zo%C3%AB", put.getURI().getRawQuery());

    // A parameter name repeated in a POST keeps the later value, Zoé, in the JSON body, and
    // nothing goes into the query.
    HttpRequestBase post = new HttpRequestBuilder("cars", context())
        .setOperationType(HttpRequestBuilder.HttpRequestOperationType.Post)
        .appendParameter("name", "Zoë")
        .appendParameter("name", "Zoé")
        .build();
    assertNull(post.getURI().getQuery());
    byte[] body = EntityUtils.toByteArray(((HttpEntityEnclosingRequestBase) post).getEntity());
    assertEquals("Zoé", new JSONObject(new String(body, StandardCharsets.UTF_8)).getString("name"));
    assertEquals("Bearer v1-token", header(post, "Authorization"));
  }

  @Test
  public void accountWithoutV1TokenSendsNoAuthorization() {
    // Only accessTokenV1 feeds the header, so an account with just a V4 token gets none.
    persistAccount("{\"userId\":7,\"accessTokenV4\":\"v4-token\"}");
    assertNull(header(new HttpRequestBuilder("cars", context()).build(), "Authorization"));
  }

  @Test
  public void absentPlaceholderLogsAndLeavesThePath() {
    // A placeholder missing from the path leaves the path unchanged and is logged rather than
    // thrown.
    HttpRequestBase get = new HttpRequestBuilder("cars", context())
        .injectIdAsUrlSegment("{id}", 42)
        .build();

    assertEquals(backend.baseUrl() + "api/v3/cars", get.getURI().toString());
    assertTrue(ShadowLog.getLogsForTag("Wunder").stream()
        .anyMatch(l -> l.msg.equals("cars does not contain key {id}")));
  }
}
