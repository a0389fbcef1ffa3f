/*
 * Robolectric tests of the feed rules: how getStringUrl fills a template, what a request to a
 * closed port reports, and how a feed with a bad second item is parsed. The two request tests
 * record the callback's values in the fields and wait through TestScreens.awaitRequests before
 * checking them.
 */
package gartebex.telugunewspapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import gartebex.telugunewspapers.app.NewsApplication;
import gartebex.telugunewspapers.app.NewsDetails;
import gartebex.telugunewspapers.utils.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    private String data;
    /**
     * -1 is neither 0 nor 1, so a callback that never ran fails the checks.
     */
    private byte response = -1;

    @Test
    public void getStringUrlFillsEachMarkInOrder() {
        // Two marks and two values: the first "~" gets "2" and the second gets "vaartha".
        assertEquals("http://feed.example/feed.php?page=2&limit=10&site=vaartha",
                AppUtils.getStringUrl("http://feed.example/feed.php?page=~&limit=10&site=~", new String[]{"2", "vaartha"}));
    }

    @Test
    public void anUnreachableServerAnswersFailureWithNoData() throws Exception {
        int closedPort;
        // Binding to port 0 takes a free port, and closing the socket leaves that port with
        // nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        NewsApplication.getInstance().getServicesRequest().getData("http://127.0.0.1:" + closedPort + "/feed.php",
                (data, response) -> {
                    this.data = data;
                    this.response = response;
                });
        TestScreens.awaitRequests();
        assertNull(data);
        // Expects failure code 1 with no data.
        assertEquals(1, response);
    }

    @Test
    public void aMalformedItemKeepsTheItemsParsedBeforeIt() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The second item has no np_image and no np_link.
            byte[] body = ("{\"panda\":[{\"np_id\":1,\"np_title\":\"First\",\"np_image\":\"i\",\"np_link\":\"http://a/\"},"
                    + "{\"np_id\":2,\"np_title\":\"No link\"}]}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            NewsDetails newsDetails = NewsApplication.getInstance().getNewsDetails();
            // Cleared first so that items from other requests do not count.
            newsDetails.getCategoryNewsItemsList().clear();
            // The server's port is the value for the template's one mark.
            newsDetails.getData("http://127.0.0.1:~/feed.php", new String[]{String.valueOf(server.getAddress().getPort())},
                    (data, response) -> this.response = response);
            TestScreens.awaitRequests();
            assertEquals(0, response);
            // Expects success, with only the first item kept and the bad one left out.
            assertEquals(1, newsDetails.getCategoryNewsItemsList().size());
            assertEquals("First", newsDetails.getCategoryNewsItemsList().get(0).getTitle());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            server.stop(0);
        }
    }
}
