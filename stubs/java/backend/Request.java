// Stand-in for the app's backend: one decoded request (its args and uploaded files).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

public class Request {
    /** An uploaded file part. */
    public static class Upload {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        public Upload(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public final JsonObject args;
    public final Map<String, Upload> files;

    public Request(JsonObject args, Map<String, Upload> files) {
        this.args = args;
        this.files = files;
    }

    public boolean has(String key) {
        JsonElement e = args.get(key);
        return e != null && !e.isJsonNull() && !e.getAsString().isEmpty();
    }

    public String str(String key) {
        return has(key) ? args.get(key).getAsString() : null;
    }

    /** A required value: refused with a message when missing. */
    public String need(String key) throws BackendServer.ApiError {
        if (!has(key)) {
            throw new BackendServer.ApiError("缺少参数 " + key);
        }
        return str(key);
    }

    public int num(String key, int fallback) {
        if (!has(key)) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(args.get(key).getAsString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public double dbl(String key, double fallback) {
        try {
            return has(key) ? Double.parseDouble(args.get(key).getAsString()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
