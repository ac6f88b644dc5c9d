// Stand-in for the REST Countries web service, which cannot be reached from here: answers
// GET /v3.1/name/{name} from countries.json beside it, matching common or official names.
package restcountries;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import org.json.JSONArray;
import org.json.JSONObject;

public class CountryServer {
	public static HttpServer start(int port) throws Exception {
		JSONArray countries = new JSONArray(Files.readString(Path.of("stubs/restcountries/countries.json")));
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/v3.1/name/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring("/v3.1/name/".length()).toLowerCase();
			JSONArray found = new JSONArray();
			for (Object country : countries) {
				JSONObject names = ((JSONObject) country).getJSONObject("name");
				// Matches common and official names only and ignores fullText; REST Countries also
				// matches native names and honours fullText=true.
				if (names.getString("common").toLowerCase().contains(name) || names.getString("official").toLowerCase().contains(name))
					found.put(country);
			}
			byte[] body = (found.isEmpty() ? "{\"status\":404,\"message\":\"Not Found\"}" : found.toString()).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(found.isEmpty() ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception { start(Integer.parseInt(args[0])); }
}
