/*
 * Stand-in, on 127.0.0.1, for two servers that are not rebuilt here: WeChat Pay's order server
 * (billing) and the game's update server. A POST is a unified order: it answers FAIL when the sign
 * does not match the order's fields under the API key the server was started with, else SUCCESS
 * with a new prepay_id; no payment ever completes. A GET serves the files of a folder, 404 for
 * what it lacks.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class StandInServer implements HttpHandler {
    private final HttpServer server;
    private final File root;
    private final String apiKey;

    public StandInServer(File root, String apiKey) throws IOException {
        this.root = root;
        this.apiKey = apiKey;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The server's address, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 200, unifiedOrder(exchange.getRequestBody().readAllBytes()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                answer(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                answer(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            answer(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String unifiedOrder(byte[] body) throws Exception {
        Map<String, String> fields = new TreeMap<>();
        String sign = null;
        Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(body)).getDocumentElement().getFirstChild();
        for (; node != null; node = node.getNextSibling()) {
            String value = node.getTextContent();
            if (node.getNodeName().equals("sign")) {
                sign = value;
            } else if (node.getNodeType() == Node.ELEMENT_NODE && !value.isEmpty()) {
                fields.put(node.getNodeName(), value);
            }
        }
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            signed.append(field.getKey()).append('=').append(field.getValue()).append('&');
        }
        // Always MD5, even when the order's sign_type names HMAC-SHA256, which WeChat Pay would
        // then check with HMAC-SHA256; sign_type, when present, is still signed as one of the
        // fields.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.append("key=").append(apiKey).toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder expected = new StringBuilder();
        for (byte b : md5) {
            expected.append(String.format("%02X", b));
        }
        if (!expected.toString().equals(sign)) {
            System.out.println("stand-in pay server: order " + fields.get("out_trade_no") + " refused, sign mismatch");
            return "<xml><return_code>FAIL</return_code><return_msg>sign mismatch</return_msg></xml>";
        }
        String prepayId = "wx" + UUID.randomUUID().toString().replace("-", "");
        System.out.println("stand-in pay server: order " + fields.get("out_trade_no") + " of " + fields.get("total_fee") + " gets prepay_id " + prepayId + " (never paid)");
        // Unlike WeChat Pay's reply, this success carries no sign, nonce_str or trade_type, and no
        // field of the order, such as appid or mch_id, is required to be present before an order
        // is accepted.
        return "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><prepay_id>" + prepayId + "</prepay_id></xml>";
    }

    private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
