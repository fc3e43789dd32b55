// Stand-in for Minecraft 1.19.2's Language: the en_us texts of the loaded namespaces.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * Only en_us texts are read, unlike the Minecraft client, which also loads the chosen language on
 * top of en_us.
 */
public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> texts = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Reads every assets/<namespace>/lang/en_us.json on the classpath. */
    public void load(String namespace, ClassLoader loader) throws IOException {
        Enumeration<URL> files = loader.getResources("assets/" + namespace + "/lang/en_us.json");
        while (files.hasMoreElements()) {
            try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                json.entrySet().forEach(entry -> texts.put(entry.getKey(), entry.getValue().getAsString()));
            }
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }
}
