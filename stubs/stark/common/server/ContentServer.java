package stark.common.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the content server behind StkResApi, serving the resources of stubs/content.tsv:
 * /api/tag/getTagResourceList/TAG, paged by the query's page (from 1) and pageSize (a JSON list of
 * name, thumbUrl, url), /page/TAG/I.html (the resource's page) and /img/RRGGBB.png (a solid colour).
 * Run from the project root: {@code java stubs/stark/common/server/ContentServer.java 8765}
 */
public class ContentServer {

    private static HttpServer server;
    private static final Map<String, List<String[]>> tags = new HashMap<>();

    public static void main(String[] args) throws IOException {
        System.out.println("Content server on port " + start(Integer.parseInt(args[0])));
    }

    /** Starts serving on port (0 for a free one) and returns the bound port. */
    public static int start(int port) throws IOException {
        tags.clear();
        for (String line : Files.readAllLines(Paths.get("stubs/content.tsv"), StandardCharsets.UTF_8)) {
            String[] row = line.split("\t");
            if (row.length == 4 && !line.startsWith("#")) {
                tags.computeIfAbsent(row[0], k -> new ArrayList<>()).add(row);
            }
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ContentServer::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        String type = "text/html; charset=utf-8";
        byte[] body = null;
        if (path.matches("/api/tag/getTagResourceList/[^/]+")) {
            String tag = path.substring(path.lastIndexOf('/') + 1);
            List<String[]> rows = tags.getOrDefault(tag, new ArrayList<>());
            Map<String, Integer> query = new HashMap<>();
            for (String pair : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
                String[] kv = pair.split("=");
                if (kv.length == 2) query.put(kv[0], Integer.parseInt(kv[1]));
            }
            int size = query.getOrDefault("pageSize", 20);
            int from = (query.getOrDefault("page", 1) - 1) * size;
            StringBuilder json = new StringBuilder("[");
            for (int i = from; i < Math.min(from + size, rows.size()); i++) {
                String[] row = rows.get(i);
                json.append(i > from ? "," : "").append("{\"name\":\"").append(row[1])
                        .append("\",\"thumbUrl\":\"").append(host).append("/img/").append(row[2])
                        .append(".png\",\"url\":\"").append(host).append("/page/").append(tag).append('/')
                        .append(i).append(".html\"}");
            }
            type = "application/json; charset=utf-8";
            body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
        } else if (path.matches("/page/[^/.]+/\\d+\\.html")) {
            String[] part = path.split("[/.]");
            List<String[]> rows = tags.get(part[2]);
            int index = Integer.parseInt(part[3]);
            if (rows != null && index < rows.size()) {
                String[] row = rows.get(index);
                body = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + row[1]
                        + "</title></head><body><h1>" + row[1] + "</h1><img src=\"/img/" + row[2] + ".png\"><p>"
                        + row[3] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            }
        } else if (path.matches("/img/[0-9a-fA-F]{6}\\.png")) {
            int[] pixels = new int[240 * 160];
            Arrays.fill(pixels, Integer.parseInt(path.substring(5, 11), 16));
            BufferedImage image = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 240, 160, pixels, 0, 240);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            type = "image/png";
            body = png.toByteArray();
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
