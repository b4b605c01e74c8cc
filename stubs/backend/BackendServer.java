// Stand-in for the call-back and billing server: an HTTP server on 127.0.0.1 that answers the
// app's requests (RequestSender's protocol), each answer computed from what it was sent. The app
// reaches it unchanged, through the JVM's http.proxyHost / http.proxyPort, which start() sets.
package backend;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {
    /** Every request's values, in the order they came. */
    public static final List<Map<String, String>> RECEIVED = new Vector<>();
    private static final Map<String, Integer> DIALS = new HashMap<>();
    private static final String INCOMPLETE = "3\n充值信息不完整,请检查后重新提交";

    private BackendServer() {
    }

    /** Starts the server on a free port and points the JVM's HTTP proxy at it; returns the port. */
    public static int start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", BackendServer::handle);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.out.println("backend stand-in on 127.0.0.1:" + port);
        return port;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            request.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        RECEIVED.add(request);
        String answer = answer(request);
        System.out.println("backend: " + request + " -> " + answer.replace('\n', '|'));
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String decode(String text) throws IOException {
        return URLDecoder.decode(text, "UTF-8");
    }

    /** The code (0 for success), the message, then what the request asked for; a line each. */
    static String answer(Map<String, String> request) {
        String account = request.getOrDefault("account", "");
        if (account.isEmpty() || request.getOrDefault("password", "").isEmpty()) {
            return "1\n账号或密码为空,请先设置账号和密码";
        }
        boolean forOther = "1".equals(request.get("mode"));
        switch (request.getOrDefault("act", "")) {
            case "dial": {
                String numbers = request.getOrDefault("numbers", "");
                if (numbers.isEmpty()) {
                    return "2\n没有要接通的号码";
                }
                int level = Math.min(5, DIALS.merge(account, 1, Integer::sum));
                return "0\n已为您接通" + numbers.replace(';', '、') + ",请等待回拨\n" + level + "\n"
                        + numbers.replace(';', '\n');
            }
            case "invite":
                return "0\n我在用示例电话,打电话省钱又能多方通话,推荐你也来试试!推荐人账号:" + account;
            case "recharge": {
                String target = forOther ? request.getOrDefault("target", "") : account;
                if (target.isEmpty() || Stream.of("card", "cardpass", "amount").anyMatch(name -> request.getOrDefault(name, "").isEmpty())) {
                    return INCOMPLETE;
                }
                return "0\n已为账号" + target + "充值" + request.get("amount") + "元(卡类型" + request.get("cardtype")
                        + ",卡号" + request.get("card") + ")";
            }
            case "form": {
                String target = account;
                List<String> fields = new ArrayList<>();
                for (Map.Entry<String, String> field : request.entrySet()) {
                    if (field.getKey().startsWith("f")) {
                        if (field.getValue().isEmpty()) {
                            return INCOMPLETE;
                        }
                        if (forOther && fields.isEmpty()) {
                            target = field.getValue();
                        }
                        fields.add(field.getKey().substring(1) + "=" + field.getValue());
                    }
                }
                return fields.isEmpty() ? INCOMPLETE
                        : "0\n已为账号" + target + "提交充值(业务" + request.get("param") + "):" + String.join(",", fields);
            }
            default:
                return "4\n无法识别的请求:" + request.get("act");
        }
    }
}
