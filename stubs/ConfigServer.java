// Stand-in for the app's config server, which can't be had here. JDK only, not compiled into the app:
// java stubs/ConfigServer.java [data file]
// Listens on the loopback port that app_uri_id names and answers POST /New_Wallpaper_and_Keyboards.php with the
// '@'-joined row kept for the posted PName in the data file (a line each: package@field@field...); 404 for others.

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigServer {
    public static void main(String[] args) throws Exception {
        Path data = Path.of(args.length > 0 ? args[0] : "stubs/config.txt");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/New_Wallpaper_and_Keyboards.php", exchange -> {
            String packageName = "";
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (pair.startsWith("PName=")) {
                    packageName = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
            String row = null;
            for (String line : Files.readAllLines(data)) {
                if (line.startsWith(packageName + "@")) {
                    row = line.substring(packageName.length() + 1);
                }
            }
            System.out.println("PName=" + packageName + (row == null ? ": unknown, 404" : ": " + row));
            byte[] answer = (row == null ? "unknown package" : row).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(row == null ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("Config server on 127.0.0.1:8089, rows from " + data);
    }
}
